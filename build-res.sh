#!/usr/bin/env bash
# Unpacks the AARs and compiles Android resources with Debian's aapt (v1) for Robolectric
# (binary resource mode). Called by maven-antrun-plugin in generate-sources, after
# maven-dependency-plugin:copy-dependencies has copied the AARs to $TARGET/aar-files/{main,test}/.
# In:  APP_PACKAGE, EXTRA_PACKAGES (colon separated), FRAMEWORK_RES, TARGET; cwd = project dir
# Out: $TARGET/aars/{main,test}/<groupId.artifactId-version>/   (exploded AARs)
#      $TARGET/generated-sources/r/**/R.java  (app + every AAR package with res + EXTRA_PACKAGES; final ids)
#      $TARGET/resources.ap_                  (binary manifest + resources.arsc + res/ + assets/)
set -euo pipefail
: "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}" "${TARGET:?}"
EXTRA_PACKAGES="${EXTRA_PACKAGES:-}"
MANIFEST=src/main/AndroidManifest.xml
RDIR="$TARGET/generated-sources/r"
AP="$TARGET/resources.ap_"

command -v aapt >/dev/null || { echo "build-res.sh: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "build-res.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# aapt 1 (Debian, platform 10) cannot read some things that aapt2-era AARs contain:
#  - <id name="x"/>           -> <item type="id" name="x"/>
#  - <attr name="android:x" format="..."/> inside a declare-styleable ("Attribute android:x has
#    already been defined"): drop the format of android: attributes
#  - forward references "@id/x" to an id that the same layout declares later with "@+id/x"
#    ("No resource found that matches the given name"): write every "@id/ as "@+id/ outside values
#  - android:lStar (API 31, in androidx.core >= 1.7) is unknown to the API 29 framework: it is dropped
#    from the styleables here, and R's ColorStateListItem_android_lStar is written after aapt as the
#    index of core's own app:lStar attribute, which core reads in its place
patch_res() { # $1 = exploded aar dir
  [ -d "$1/res" ] || return 0
  find "$1/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d'
}
explode() { # $1 = aar file, $2 = dir
  if [ ! -f "$2/.done" ] || [ "$1" -nt "$2/.done" ]; then
    rm -rf "$2" && mkdir -p "$2"
    if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
    patch_res "$2"
    touch "$2/.done"
  fi
}
for kind in main test; do
  mkdir -p "$TARGET/aars/$kind"
  for f in "$TARGET/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    explode "$(cd "$(dirname "$f")" && pwd)/$(basename "$f")" "$TARGET/aars/$kind/$n"
  done
  # an AAR left from an earlier build (another version) is dropped with its unpacked copy
  for d in "$TARGET/aars/$kind"/*/; do
    d=${d%/}; [ -d "$d" ] || continue
    [ -e "$TARGET/aar-files/$kind/$(basename "$d").aar" ] || rm -rf "$d"
  done
done

res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
pkgs=()
[ -n "$EXTRA_PACKAGES" ] && IFS=: read -r -a pkgs <<<"$EXTRA_PACKAGES"
for d in "$TARGET"/aars/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(tr '\n' ' ' <"$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)

rm -rf "$RDIR" && mkdir -p "$RDIR"
rm -f "$AP"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$RDIR" --extra-packages "$extra" \
  -F "$AP"
set +x
# R.styleable.ColorStateListItem_android_lStar, read by androidx.core's classes (see patch_res)
grep -rlE 'ColorStateListItem_lStar ?=' "$RDIR" | xargs -r sed -i -E \
  's#^(\s*)(public static( final)? int )ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1\2ColorStateListItem_android_lStar = \4;#' || true
