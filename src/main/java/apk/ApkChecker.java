package apk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Tells whether a downloaded APK is whole: the file exists and reads as a complete archive (a
 * download that stopped midway lacks the archive's directory at its end).
 */
public class ApkChecker {

    public static boolean isComplete(String filePath, Context context) {
        File file = new File(filePath);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        try (ZipFile zip = new ZipFile(file)) {
            return zip.size() > 0;
        } catch (IOException e) {
            return false;
        }
    }
}
