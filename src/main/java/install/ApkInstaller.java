package install;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer. Where the app may not install packages yet, the
 * callback is asked to explain it; requestInstallPermission then opens the system setting, and the
 * install goes on when the user comes back with it granted.
 */
public class ApkInstaller {
    public static final int REQUEST_INSTALL_PERMISSION = 301;

    public interface PermissionCallback {
        void onPermissionRequired();
    }

    private final AppCompatActivity activity;
    private final PermissionCallback callback;
    private String pendingPath;

    public ApkInstaller(AppCompatActivity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void install(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            pendingPath = filePath;
            callback.onPermissionRequired();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void requestInstallPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_INSTALL_PERMISSION && pendingPath != null
                && activity.getPackageManager().canRequestPackageInstalls()) {
            String path = pendingPath;
            pendingPath = null;
            install(path);
        }
    }
}
