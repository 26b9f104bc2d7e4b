import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Jetifier for Maven: rewrites, in place, every .aar/.jar in the given directory that still refers to
 * the old support library (android.support.*) to AndroidX, as Gradle's android.enableJetifier does.
 * Files without such references are left alone, so a second run does nothing.
 */
public final class Jetify {
    private static final byte[] NEEDLE = "android/support/".getBytes(StandardCharsets.ISO_8859_1);

    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        File tmp = new File(args[1]);
        File[] files = dir.listFiles((d, n) -> n.endsWith(".aar") || n.endsWith(".jar"));
        if (files == null) return;
        Processor processor = null;
        for (File f : files) {
            // file names are groupId.artifactId-version (copy-dependencies prependGroupId); AndroidX itself
            // legitimately keeps a few android.support.* packages (android.support.v4.media, ...os.ResultReceiver)
            if (f.getName().startsWith("androidx.") || f.getName().startsWith("com.google.android.material.")) continue;
            if (!usesSupportLibrary(f)) continue;
            if (processor == null) {
                // config, reversed, rewritingSupportLib, useFallbackIfTypeIsMissing,
                // allowAmbiguousPackages, stripSignatures, dataBindingVersion
                processor = Processor.Companion.createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
            }
            tmp.mkdirs();
            File out = new File(tmp, f.getName());
            processor.transform2(Collections.singleton(new FileMapping(f, out)), true, false);
            Files.move(out.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + f.getName());
        }
    }

    private static boolean usesSupportLibrary(File f) throws IOException {
        try (ZipFile z = new ZipFile(f)) {
            Enumeration<? extends ZipEntry> e = z.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                try (InputStream in = z.getInputStream(entry)) {
                    if (scan(entry.getName(), in)) return true;
                }
            }
        }
        return false;
    }

    private static boolean scan(String name, InputStream in) throws IOException {
        if (name.endsWith(".jar")) {
            ZipInputStream zin = new ZipInputStream(in);
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (scan(e.getName(), zin)) return true;
            }
            return false;
        }
        if (!name.endsWith(".class") && !name.endsWith(".xml")) return false;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        byte[] b = buf.toByteArray();
        byte[] needle = name.endsWith(".xml") ? "android.support.".getBytes(StandardCharsets.ISO_8859_1) : NEEDLE;
        outer:
        for (int i = 0; i + needle.length <= b.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (b[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
