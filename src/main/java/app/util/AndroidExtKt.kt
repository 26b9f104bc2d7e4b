/*
 * Wraps common Android lookups as top-level functions and Context, Activity, Fragment and View
 * extensions: toasts and process exit, device and app identifiers, package metadata, screen and
 * navigation-bar checks, process importance, SIM, location and battery state, soft-keyboard
 * control and bulk listener wiring. Most lookups catch failures and return a fixed fallback (0,
 * -1, "", null, false, true or a placeholder string) instead of throwing. getDeviceModel shares a
 * cached value through CatchRecorder, and isAppForeground depends on getAppImportance's 1/2/0
 * result codes.
 */
@file:JvmName("AndroidExtKt")

package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.hash.Md5Util
import com.zenlanex.netrequest.NetRequest
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.netrequest.utils.lisenter.KeyboardHeightWatcher
import java.lang.reflect.Method
import kotlin.system.exitProcess

/**
 * Android扩展类
 */

/*** 通用 开始 */
fun Context.showToast(s: String?) {
    val context = this
    // The toast is shown only when ZeroPadUtils.isEmpty reports the text as non-empty; otherwise
    // the call does nothing.
    if (!ZeroPadUtils.isEmpty(s)) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }
}

fun Context.exitApp() {
    val pid = android.os.Process.myPid()
    // exitProcess(0) is reached only if the process is still running after killProcess returns.
    android.os.Process.killProcess(pid)
    exitProcess(0)
}
/*** 通用 结束 */

/*** ID 开始 */
/**
 * 获取Android_id
 */
fun Context.getAndroidId(): String {
    val context = this
    // Any exception during the lookup yields the fixed placeholder string instead of an error.
    return try {
        Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    } catch (e: Exception) {
        "00000000"
    }
}

/**
 * 获取deviceId（将androidId与序列号拼接后使用md5算法加密）
 */
fun Context.getDeviceId(): String {
    val context = this
    return try {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val serial = Build.SERIAL
        // The ANDROID_ID and the build serial are joined with no separator before hashing, so the
        // result changes if either part changes.
        val s = androidId + serial
        Md5Util.md5(s)
    } catch (e: Exception) {
        e.printStackTrace()
        "00000000000"
    }
}
/*** ID 结束 */

/*** 应用信息 开始 */
/**
 * 获取version code
 */
fun Context.getVersionCode(): Int {
    val context = this
    // Stays 0 when the package lookup throws, so 0 means "unknown" to callers.
    var version: Int = 0
    val pm = context.packageManager
    try {
        val info = pm.getPackageInfo(context.packageName, 0)
        version = info.versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return version
}

/**
 * 获取工程的包名
 */
fun Context.getPackageName2(): String {
    return packageName
}

/**
 * 获取当前应用的包信息
 *
 * ## 注：有可能returns null
 */
fun Context.getPackageInfo2(): PackageInfo? {
    return try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (namex: PackageManager.NameNotFoundException) {
        namex.printStackTrace()
        null
    }
}

/**
 * 获取当前App的版本名称
 */
fun getVersionName(): String {
    // Reads the context held by NetRequest, not a receiver, so it returns "" until NetRequest has
    // a context; it also returns "" for an unknown package or a null versionName, while other
    // exceptions propagate.
    return if (NetRequest.getContext() != null) {
        try {
            val packageName = NetRequest.getContext().packageName
            NetRequest.getContext().packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    } else {
        ""
    }
}

/**
 * 根据应用包名获取应用版本号
 *
 * @param pkgName 包名
 * @return [pkgName]对应的应用版本号<br>
 * 无此应用则返回 -1
 *
 *  [pkgName]为空白字符串则返回 -1
 */
fun Context.getPackageVersionCode(pkgName: String = this.packageName): Int {
    val context = this

    // A blank name, such as "" or "  ", returns -1 without asking PackageManager, the same value
    // as an uninstalled package.
    if (pkgName.isBlank()) {
        return -1
    }

    return try {
        context.packageManager.getPackageInfo(pkgName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        -1
    }
}

/**
 * 是否在前台
 */
fun Context.isAppForeground(): Boolean {
    val context = this
    // getAppImportance returns 1 only when this app's process is at foreground importance; 2
    // (background) and 0 (not found) both give false.
    return context.getAppImportance() == 1
}

/**
 * 获取渠道名
 */
@SuppressLint("WrongConstant")
fun Context.getChannel(): String {
    val context = this
    var chn = "zenlanex"

    try {
        val applicationInfo =
            context.packageManager.getApplicationInfo(
                context.packageName,
                @SuppressLint("InlinedApi") PackageManager.GET_META_DATA
            )

        val metaData = applicationInfo.metaData

        // Bundle.getString with a default returns the default when the key is missing, and the
        // elvis covers a null metaData bundle, so every failure path ends at the same default
        // channel.
        chn = metaData?.getString("UMENG_CHANNEL", "zenlanex") ?: "zenlanex"
    } catch (ex: Exception) {
        chn = "zenlanex"
    }

    return chn
}

/**
 * 获取Application属性的String值
 *
 * @param key 要获取的key值
 * @return 值 存在则返回该值<br>
 *  其他：returns null
 */
fun Context.getMetaDataString(key: String): String? {
    val context = this

    return try {
        // Only NameNotFoundException is caught here. A null metaData bundle gives null.
        context.packageManager.getApplicationInfo(context.packageName,
            @SuppressLint("InlinedApi") PackageManager.GET_META_DATA).metaData?.getString(key)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
}
/*** 应用信息 结束 */

/*** Activity相关 开始 */
/**
 * 获取屏幕的高度
 */
fun Context.getScreenHeight(): Int {
    val context = this

    //通过WindowManager获取
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    // The DisplayMetrics object is filled in place by getMetrics; only its heightPixels is read.
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}

/**
 * 是否有虚拟按键
 */
fun Context.hasNavigationBar(): Boolean {
    val context = this
    var hasNavigationBar: Boolean

    try {
        val resources: Resources = context.resources
        // Looks up the framework boolean resource by name; an id of 0 means the resource does not
        // exist on this build.
        val id: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        hasNavigationBar = if (id > 0) {
            //id 存在且大于0 则可以直接调
            resources.getBoolean(id)
        } else {
            false
        }

        // The system property, read through reflection, overrides the resource value: "1" gives
        // false, "0" gives true, and any other value keeps the resource result. If the reflection
        // fails, the exception is swallowed and the resource result stands.
        try {
            val systemPropertiesClass: Class<*> = Class.forName("android.os.SystemProperties")
            val getMethod: Method = systemPropertiesClass.getMethod("get", String::class.java)
            val value =
                getMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String

            hasNavigationBar = when (value) {
                "1" -> {
                    false
                }
                "0" -> {
                    true
                }
                else -> {
                    hasNavigationBar
                }
            }
        } catch (e: Exception) {
        }

    } catch (e: java.lang.Exception) {
        // Only a failure in the outer block, such as reading the resource, forces false.
        hasNavigationBar = false
    }
    return hasNavigationBar
}

/**
 * 获取现在前台应用程序的重要性
 *
 * @return 1：前台，2：后台，0：未找到当前应用进程
 */
fun Context.getAppImportance(): Int {
    var appProcesses: List<ActivityManager.RunningAppProcessInfo>? = null
    var importance = 0
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    activityManager?.let {
        appProcesses = it.runningAppProcesses

        appProcesses?.let {
            // Stops at the first process whose name equals this package name. If the manager or
            // the process list is null, or no process matches, importance stays 0.
            for (runningAppProcessInfo in it) {
                if (runningAppProcessInfo.processName == packageName) {
                    importance = if (runningAppProcessInfo.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        1
                    } else {
                        2
                    }

                    break
                }
            }
        }

    }

    return importance
}
/*** Activity相关 结束 */

/*** 系统相关 开始 */
/**
 * 是否是华为手机
 * @return 是否是华为手机
 */
fun isHuawei(): Boolean {
    // Exact, case-sensitive match against the manufacturer string.
    return Build.MANUFACTURER == "HUAWEI"
}

/**
 * 获取设备型号<br>
 * 获取当前设备相关参数的比较稳定的方案是：依次通过[Build.MODEL]和[Build.BOARD]
 * 来取值，只要有一个不为空字符串（""），则获取成功
 */
fun getDeviceModel(): String {
    var model = com.zenlanex.netrequest.catchs.CatchRecorder.getDeviceModel()
    // A non-empty cached model from CatchRecorder is returned without reading Build. Otherwise
    // MODEL is tried first, then BOARD, and the result is cached. Because an empty BOARD is cached
    // too, the next call runs the lookup again.
    if (!ZeroPadUtils.isNotEmpty(model)) {
        model = Build.MODEL
        if (!ZeroPadUtils.isNotEmpty(model)) {
            model = Build.BOARD
        }

        com.zenlanex.netrequest.catchs.CatchRecorder.setDeviceModel(model)
    }

    return model
}

/**
 * 是否开启可用通知
 */
fun Context.isNotificationEnabled(): Boolean {
    return try {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (e: Exception) {
        e.printStackTrace()
        // An exception is reported as enabled (true), not disabled.
        true
    }
}

// 检测是否有双卡
@RequiresPermission(Manifest.permission.READ_PHONE_STATE)
fun Context.hasDualSim(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        val subscriptionManager = SubscriptionManager.from(this)
        // A null subscription list counts as 0 SIMs. Two or more active subscriptions give true,
        // and API levels below LOLLIPOP_MR1 always give false.
        val simNum =
            subscriptionManager.activeSubscriptionInfoList?.size
                ?: 0

        simNum >= 2
    } else {
        false
    }
}

/**
 * 检测GPS、网络定位是否开启
 */
fun Context?.isLocationEnabled(): Boolean {
    val context = this
    //系统定位服务
    val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager ?: return false
    //判断GPS是否开启
    val isGps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    val isNetwork = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)

    // Either the GPS provider or the network provider being enabled is enough for true.
    return isGps || isNetwork
}

/**
 * 检测应用是否可启动
 *
 * @param pkgName 包名
 */
fun Context.isLaunchable(pkgName: String = this.packageName): Boolean {
    val context = this
    return when {
        pkgName.isBlank() -> {
            false
        }
        // An installed package with no launchable entry has no launch intent, so it gives false
        // just like a missing package.
        context.packageManager.getLaunchIntentForPackage(pkgName) != null -> {
        true
    }
        else -> {
            false
        }
    }
}
/*** 系统相关 结束 */

/*** 内容设置 开始 */
/**
 * 获取电量百分比
 *
 * Api>=21 才支持的
 */
@SuppressLint("NewApi")
fun Context.getBatteryLevel(): Int? {
    val context = this

    val batteryManager =
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole-number percentage.
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}

/**
 * 是否开启开发者模式
 */
fun Context.isDevelopmentSettingsEnabled(): Boolean {
    // A missing setting reads as 0 (disabled); any non-zero value counts as enabled.
    return Settings.Secure.getInt(contentResolver,
        Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED , 0) != 0
}

/**
 * 关闭输入框
 */
fun AppCompatActivity.hideSoftInput() {
    // peekDecorView does not create the decor view; if it does not exist yet, the function does
    // nothing.
    val view = this.window.peekDecorView()

    view?.let {
        val inputmanger =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        inputmanger?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * 关闭输入框，并返回输入法是否处于激活状态且窗口有焦点
 */
fun AppCompatActivity.closeSoftInput(): Boolean {
    val view = this.window.peekDecorView()
    var isActive = false

    view?.let {
        val inputmanger =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        inputmanger?.let { imm ->
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            // Checked after the hide request, so the result describes the input method state right
            // after hiding, and needs a focused view in the window.
            if (imm.isActive && this.window.currentFocus != null) {
                isActive = true
            }
        }
    }

    return isActive
}

/**
 * 关闭输入框
 */
fun Context.hideSoftInputFromView(mEditText: EditText) {
    val context = this

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(mEditText.windowToken, 0) //隐藏键盘
}

/**
 * 显示软键盘
 * @param editText 触发键盘的控件
 */
fun AppCompatActivity.showSoftInput(editText: EditText) {
    val context = this

    val inputMgr =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMgr?.showSoftInput(editText, InputMethodManager.SHOW_FORCED) //强制显示键盘
    inputMgr?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY) //强制键盘显示或隐藏
}
/*** 内容设置 结束 */

/*** 颜色 开始 */
fun Context.getColor(resid: Int): Int {
    return ContextCompat.getColor(this, resid)
}

/*** ListenerSetting  开始 */

/**
 * 设置View的点击事件
 */
fun View.setViewClickListeners(vararg views: View) {
    // The receiver itself must implement View.OnClickListener, otherwise IllegalArgumentException
    // is thrown before any view is touched. Every passed view gets that same listener, and no
    // views means only the check runs.
    val listener = this as? View.OnClickListener
        ?: throw IllegalArgumentException("View未实现OnClickListener方法")

    views.forEach {
        it.setOnClickListener(listener)
    }
}

/**
 * 设置Activity类型的点击监听
 */
fun AppCompatActivity.setActivityClickListeners(vararg views: View) {
    val listener = this as? View.OnClickListener
        ?: throw IllegalArgumentException("Activity未实现OnClickListener方法")

    views.forEach {
        it.setOnClickListener(listener)
    }
}

/**
 * 设置Fragment类型的点击监听
 */
fun Fragment.setFragmentClickListeners(vararg views: View) {
    val listener = this as? View.OnClickListener
        ?: throw IllegalArgumentException("Fragment未实现OnClickListener方法")

    views.forEach {
        it.setOnClickListener(listener)
    }
}

/**
 * 设置Activity类型的Focus点击事件
 */
fun AppCompatActivity.setActivityFocusListeners(vararg views: View) {
    // The Activity must implement View.OnFocusChangeListener; each passed view gets it as its
    // focus listener.
    val listener = (this as? View.OnFocusChangeListener)
        ?: throw IllegalArgumentException("Activity未实现OnClickListener方法")

    views.forEach {
        it.onFocusChangeListener = listener
    }
}
/*** ListenerSetting 结束 */

/*** 键盘 开始 */
/**
 * 组册键盘高度变化监听
 */
fun AppCompatActivity.registerNetworkListener(listence: KeyboardHeightWatcher.KeyboardListener) {
    // A new KeyboardHeightWatcher is created on every call and is not kept by this function.
    KeyboardHeightWatcher(this).setListener(listence)
}
/*** 键盘 结束 */

fun getDeviceBrandModel(): String {
    val brand = android.os.Build.BRAND
    val model = android.os.Build.MODEL

    // Brand and model are joined with no separator, e.g. brand "abc" and model "X1" give "abcX1".
    return "$brand$model"
}
