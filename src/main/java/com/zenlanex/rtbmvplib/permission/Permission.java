/*
 * Result of a runtime permission request: a name plus whether it was granted and whether a
 * rationale should be shown. The list constructor merges several results into one. It joins the
 * names with ", ", is granted only when all are granted, and sets the rationale flag when any
 * result has it. For A granted and B denied with rationale this gives "A, B", false, true. equals
 * and hashCode compare all three fields.
 */
package com.zenlanex.rtbmvplib.permission;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import io.reactivex.Observable;

import java.util.List;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    /**
     * The helpers run synchronously via blockingGet; an empty list gives an empty name, granted
     * true and shouldShowRationale false.
     */
    public Permission(List<Permission> permissions) {
        this.name = joinNames(permissions);
        this.granted = allGranted(permissions);
        this.shouldShowRationale = anyShouldShowRationale(permissions);
    }

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    private Boolean allGranted(final List<Permission> permissions) {
        return Observable.fromIterable(permissions)
                .all(new Predicate<Permission>() {
                    @Override
                    public boolean test(Permission permission) throws Exception {
                        return permission.granted;
                    }
                })
                .blockingGet();
    }

    private String joinNames(final List<Permission> permissions) {
        StringBuilder sb = Observable
                .fromIterable(permissions)
                .map(new Function<Permission, String>() {
                    @Override
                    public String apply(Permission permission) throws Exception {
                        return permission.name;
                    }
                })
                .collectInto(new StringBuilder(), (sb2, s) -> appendName(sb2, s))
                .blockingGet();
        return sb.toString();
    }

    private Boolean anyShouldShowRationale(final List<Permission> permissions) {
        return Observable.fromIterable(permissions)
                .any(new Predicate<Permission>() {
                    @Override
                    public boolean test(Permission permission) throws Exception {
                        return permission.shouldShowRationale;
                    }
                })
                .blockingGet();
    }

    /**
     * The separator is added only when text is already present, so no leading comma appears.
     */
    private static void appendName(StringBuilder sb, String s) throws Exception {
        if (sb.length() == 0) {
            sb.append(s);
        } else {
            sb.append(", ").append(s);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // name must be non-null here and in equals, or a NullPointerException follows; with name
        // hash h, granted true and no rationale the result is (31h + 1) * 31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The rationale flag is printed under the label shouldShowRequestPermissionRationale.
        return "Permission{"
                + "name='" + name + '\''
                + ", granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRationale + '}';
    }
}
