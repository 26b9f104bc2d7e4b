package permission;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.daldelix.littlebee.utils.RxPermission.PermissionUtils;

import java.util.List;

/**
 * Permission checks of the camera pages: whether all of a list are granted, and the notice shown
 * after the user denies them.
 */
public class PermissionHelper {

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return PermissionUtils.hasPermissions(context, permissions.toArray(new String[0]));
    }

    public static void showPermissionDenied(Activity activity) {
        Toast.makeText(activity, "权限被拒绝，请在系统设置中开启相机和存储权限", Toast.LENGTH_SHORT).show();
    }
}
