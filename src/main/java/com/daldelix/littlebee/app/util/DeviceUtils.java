/*
 * Gathers device signals for environment checks: an Android ID gated on a load state, whether any
 * installed app that requests the mock-location permission is allowed to use it, whether developer
 * options are on, and whether the files directory lies outside the usual per-user data path. The
 * two scanning methods walk every installed package looking for ACCESS_MOCK_LOCATION.
 * collectMockLocationAppInfo also sends every such app to the server through reportAppInfos. It
 * returns label#package text in the same shape that findMockLocationApps parses from its list. A
 * failed lookup of a single package is logged and skipped.
 */
package com.daldelix.littlebee.app.util;

import static android.Manifest.permission.ACCESS_MOCK_LOCATION;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.BuildTypeConfig;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.model.request.UserFake;

import java.util.ArrayList;
import java.util.List;

import com.zenlanex.netrequest.callback.ResponseCallback;

public class DeviceUtils {

    /**
     * 获取设备ID
     *
     * @return
     */
    public static String getDeviceId() {
        // Returns the Android ID only when getLoadState() reports 1 or 2. Any other value gives an
        // empty string.
        if (CatchRecorder.getLoadState() == 1 || CatchRecorder.getLoadState() == 2) {
            return DeviceInfo.getInstance().getAndroidId();
        }
        return "";
    }


    /**
     * Plain holder for one installed app's label, icon and package name;
     * collectMockLocationAppInfo fills it through the setters before the list is reported.
     */
    public static class AppInfo {
        Drawable icon;
        String name;
        String packageName;

        public Drawable getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

    /**
     * 判断是否开启模拟定位
     *
     * @return
     */
    public static boolean isMockLocationEnabled() {
        // Starts false, so an empty package list or any exception below reports no mock location.
        boolean isMockLocation = false;
        try {
            //6.0及以上通过AppOpsManager检测模拟定位是否开启
            if (Build.VERSION.SDK_INT >= 23) {
                AppOpsManager opsManager = (AppOpsManager) BeeApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
                PackageManager pm = BeeApplication.getInstance().getPackageManager();
                // GET_PERMISSIONS is needed for requestedPermissions to be filled; without it
                // every package would fall to the null check below.
                for (PackageInfo packageInfo : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                    String[] requestedPermissions = packageInfo.requestedPermissions;
                    // Packages that request no permissions, or have no application info to take a
                    // uid from, cannot be checked through AppOpsManager and are passed over.
                    if (requestedPermissions == null || packageInfo.applicationInfo == null) {
                        continue;
                    }
                    for (String permission : requestedPermissions) {
                        if (ACCESS_MOCK_LOCATION.equals(permission)) {
                            // Requesting the permission is not enough: the mock-location app op
                            // must be MODE_ALLOWED for that uid and package.
                            if (opsManager.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, packageInfo.applicationInfo.uid, packageInfo.packageName) == AppOpsManager.MODE_ALLOWED) {
                                isMockLocation = true;
                            }
                            // Stops scanning this package's permissions after the first match,
                            // whether the op was allowed or not.
                            break;
                        }
                    }
                    // One allowed app is enough, so the outer loop ends without checking the
                    // remaining packages.
                    if (isMockLocation) {
                        break;
                    }
                }
            } else {
                //先判断版本号,如果是6.0以下，使用这个方法
                isMockLocation = !Settings.Secure.getString(BeeApplication.getInstance().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
            }
        } catch (Exception ex) {
            // On pre-23 devices Settings.Secure.getString returns null when the setting is absent.
            // The resulting NullPointerException lands here, and the method answers false. Errors
            // from the package or app-ops services on newer devices end the same way.
            isMockLocation = false;
        }
        return isMockLocation;
    }


    /**
     * 判断是否开启开发者选项（beta包不检测）
     *
     * @param context
     * @return
     */
    public static boolean isDevelopmentSettingsEnabled(Context context) {
        // Beta builds always report developer options as off, whatever the device setting is.
        if (BuildTypeConfig.isBeta()) {
            return false;
        }
        // Reads the development-settings flag with a default of 0, so a device that never stored
        // it counts as disabled; any non-zero value counts as enabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * 获取模拟位置应用名称
     *
     * @param ctx
     * @param locationAppList
     * @return
     */
    public static String findMockLocationApps(Context ctx, List<String> locationAppList) {
        // Returns those entries of locationAppList whose package part names an installed app
        // requesting ACCESS_MOCK_LOCATION, concatenated in package scan order. The result is an
        // empty string when nothing matches or when the list is null or empty.
        PackageManager pm = ctx.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        StringBuilder captureLocationApp = new StringBuilder();
        for (ApplicationInfo applicationInfo : packages) {
            try {
                // A package that disappears between listing and lookup throws
                // NameNotFoundException, which is logged and skips only that package.
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);
                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (ACCESS_MOCK_LOCATION.equals(requestedPermissions[i])) {
                            if (locationAppList != null && locationAppList.size() > 0) {
                                for (int j = 0; j < locationAppList.size(); j++) {
                                    String locationAppInfo = locationAppList.get(j);
                                    // Entries must have the form label#package. One without '#',
                                    // or one that splits into other than two parts such as
                                    // 'a#b#c', is ignored.
                                    if (locationAppInfo.contains("#")) {
                                        String[] appInfoArr = locationAppInfo.split("#");
                                        if (appInfoArr.length == 2) {
                                            String packagename = appInfoArr[1];
                                            if (packageInfo.packageName.equals(packagename)) {
                                                // The separator goes before a matched entry whenever
                                                // its index is not the last of the list. With
                                                // entries [A#p1, B#p2] and both installed, scanning
                                                // p1 then p2 yields '、A#p1B#p2'.
                                                if (j < locationAppList.size() - 1) {
                                                    captureLocationApp.append("、");
                                                }
                                                captureLocationApp.append(locationAppInfo);
                                            }
                                        }
                                    }
                                }
                            }
                            // Once the permission is found, the rest of this package's permissions
                            // are skipped, so the list is matched at most once per package.
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return captureLocationApp.toString();

    }

    /**
     * 检查定位应用
     *
     * @return
     */
    public static String collectMockLocationAppInfo(AppCompatActivity context) {
        // Get System PackageManager
        StringBuffer captureLocationApp = new StringBuffer();
        // Builds two results in one pass. One is a text of label#package lines for apps whose
        // label contains any of the three keywords. The other is a list of every app requesting
        // ACCESS_MOCK_LOCATION, keyword or not.
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        List<DeviceUtils.AppInfo> appInfoList = new ArrayList<DeviceUtils.AppInfo>();
        for (ApplicationInfo applicationInfo : packages) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);
                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (ACCESS_MOCK_LOCATION.equals(requestedPermissions[i])) {
                            String appName = applicationInfo.loadLabel(pm).toString();
                            // The keyword test is a plain substring check on the loaded label,
                            // which loadLabel returns in the current locale.
                            if (appName.contains("位置") || appName.contains("定位") || appName.contains("摩尼")) {
                                captureLocationApp.append(appName);
                                captureLocationApp.append("#");
                                captureLocationApp.append(packageInfo.packageName);
                                captureLocationApp.append("\n");
                            }
                            // An AppInfo is added for every app with the permission, so the
                            // reported list can be longer than the returned text.
                            AppInfo appInfo = new AppInfo();
                            appInfo.setName(packageInfo.applicationInfo.loadLabel(pm).toString());
                            appInfo.setIcon(packageInfo.applicationInfo.loadIcon(pm));
                            appInfo.setPackageName(packageInfo.packageName);
                            appInfoList.add(appInfo);
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The report is sent before the text is returned, and its outcome does not affect what is
        // returned.
        reportAppInfos(appInfoList, context);
        return captureLocationApp.toString();
    }

    /**
     * 检查是否处于沙盒环境之中
     *
     * @param context 上下文对象
     * @return true 在应用数据目录之外, false 默认
     */
    public static boolean isRunningOutsideDataDir(Context context) {
        // 正常情况下，获取到的路径应该是/data/user/0/com.xxx.xxx/files
        String path = context.getFilesDir().getAbsolutePath();
        // Any path not under this prefix counts as outside. For package com.a.b, files dir
        // /data/user/0/com.a.b/files gives false, while /data/user/10/com.a.b/files gives true.
        String defaultPathPrefix = String.format("/data/user/0/%s", context.getPackageName());
        return !path.toLowerCase().startsWith(defaultPathPrefix);
    }

    /**
     * 上报应用信息
     *
     * @param appInfoList
     * @param context
     */
    private static void reportAppInfos(List<AppInfo> appInfoList, LifecycleOwner context) {
        // Wraps the collected apps in a UserFake payload and sends it as request 2 through
        // RequestManager; both callbacks are empty, so success and failure are dropped silently.
        UserFake apiParams = new UserFake();
        apiParams.setAppInfos(appInfoList);
        RequestManager.getInstance().request(2, context, apiParams,
                null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {

            }

            @Override
            public void onError(String message) {

            }

        });
    }
}
