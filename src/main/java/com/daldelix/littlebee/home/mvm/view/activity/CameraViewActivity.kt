/*
 * Hosts a full-screen camera screen that first checks camera and storage permissions, adds a
 * CameraFragment once they are granted, and otherwise asks through a bottom dialog and a runtime
 * request. Each camera result from CameraViewModel opens the image-point page, but only while
 * LocationHolder reports a valid location. That location comes from the LocationCallback built
 * here, which updates LocationHolder and posts locationReady to the view model. An RxBus
 * subscription on IMAGE_CROP_FINISH closes the activity and is unregistered in onDestroy.
 * Code-only mode in LocationHolder is set just before navigating and cleared again in onResume.
 */
package com.daldelix.littlebee.home.mvm.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.binding.CameraViewActivityBinding
import app.camera.CameraFragment
import com.baidu.location.BDLocation
import com.zenlanex.netrequest.utils.DeviceInfoUtils
import com.zenlanex.netrequest.utils.RxBus
import app.util.getScreenHeight
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.util.DialogFactory
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.home.model.entity.ImagePointResult
import com.daldelix.littlebee.home.mvm.viewmodel.CameraViewModel
import com.daldelix.littlebee.home.utils.LocationHolder
import com.daldelix.littlebee.home.utils.PageNavigator
import com.daldelix.littlebee.location.LocationCallback
import com.daldelix.littlebee.location.LocationError
import com.daldelix.littlebee.location.LocationListenerUtils
import com.daldelix.littlebee.utils.RxPermission.PermissionRequest
import io.reactivex.Observable
import permission.PermissionHelper

class CameraViewActivity : BaseMvvmTitleAcitvity<CameraViewModel, CameraViewActivityBinding>() {

    companion object {
        /**
         * RxBus tag: an ImagePointResult posted under it makes this activity finish.
         */
        const val IMAGE_CROP_FINISH = "image_crop_finish"
    }

    /**
     * Registered when the activity is constructed; this same Observable instance is what onDestroy
     * hands back to unregister.
     */
    private val pointFinish: Observable<ImagePointResult> =
        RxBus.getInstance().register<ImagePointResult>(IMAGE_CROP_FINISH)

    private fun showFragment() {
        // Hides the permission hint, which requestCameraPermission shows on denial.
        contentBinding.tvPermission.visibility = View.GONE
        supportFragmentManager.beginTransaction().add(R.id.container, CameraFragment()).commit()
    }

    private fun requestCameraPermission() {
        val request = PermissionRequest(this)
        // From Android M on, the three permissions are requested at runtime and a single Boolean
        // tells whether all were granted; below M they are granted at install, so the fragment is
        // shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            request
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it) {
                        showFragment()
                    } else {
                        // The visible hint is clickable (see setRetakeClickListener), so the user
                        // can retry the request.
                        contentBinding.tvPermission.visibility = View.VISIBLE
                        PermissionHelper.showPermissionDenied(this)
                    }
                }

        } else {
            showFragment()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkCameraPermission() {
        if (PermissionHelper.hasPermissions(this, listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            showFragment()
        } else if (!AppCatch.needCamera()) {
            DialogFactory.newBottomDialogBuilder()
                .context(this)
                .message("\u9700\u8981\u6388\u4e88\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\u624d\u80fd\u62cd\u6444\u3001\u5904\u7406\u6237\u5916\u5e7f\u544a\u7167\u7247\uff0c\u60a8\u9700\u8981\u7ee7\u7eed\u5417\uff1f")
                .listener { keep ->
                    if (keep) {
                        requestCameraPermission()
                    } else {
                        // Declining skips the runtime request and only calls
                        // AppCatch.setNeedCamera.
                        AppCatch.setNeedCamera()
                    }
                }
                .build().show()
        }
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        setRetakeClickListener()
        viewModel.cameraResult().observe(this) {
            // For the one model matched here, a fixed string is sent in place of the screen
            // height; either value is passed on as text.
            val phone = if ("H8296" == DeviceInfoUtils.getDeviceModel()) {
                "1900"
            } else {
                getScreenHeight()
            }
            // Without a valid location the camera result is dropped and no page opens.
            if (LocationHolder.getInstance().hasValidLocation()) {
                // Set before navigating; onResume sets it back to false when the user returns
                // here.
                LocationHolder.getInstance().setCodeOnly(true)
                PageNavigator.openImagePoint(
                    this,
                    it.uri,
                    phone.toString(),
                    System.currentTimeMillis().toString(),
                    it.rotation
                )
            }
        }
        // The returned Disposable is not kept, hence the CheckResult suppression on this method.
        pointFinish.subscribe {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because Android requires requestWindowFeature before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same Observable that was registered, so the bus can drop this subscriber.
        RxBus.getInstance().unregister(IMAGE_CROP_FINISH, pointFinish)
    }

    override fun onResume() {
        super.onResume()
        LocationHolder.getInstance().setCodeOnly(false)
        // Location restarts on every resume, so a new fix can arrive after returning from the
        // image-point page.
        startLocationSilently()
    }

    fun setRetakeClickListener() {
        contentBinding.tvPermission.setOnClickListener { requestCameraPermission() }
    }

    override fun initData() {
        // Starts the permission flow that leads to showFragment.
        checkCameraPermission()
    }

    override fun createContentBinding(): CameraViewActivityBinding {
        return CameraViewActivityBinding.inflate(layoutInflater)
    }

    override fun setupToolBar(toolbar: BeeToolBar?): Boolean {
        return false
    }

    override fun createLocationConfig(): LocationCallback = object : LocationCallback {
        override fun onError(error: LocationError) {
            // Only GPS and permission errors produce a toast; other errors are ignored.
            if (error == LocationError.ERR_GPS) {
                showToastText("\u8bf7\u6253\u5f00GPS")
            }
            if (error == LocationError.ERR_PERMISSION) {
                showToastText("\u8bf7\u6253\u5f00\u5b9a\u4f4d\u6743\u9650\u624d\u80fd\u6c47\u62a5\u5594")
            }
        }

        override fun onLocationReceived(locationEvt: BDLocation) {
            LocationHolder.getInstance().updateLocation(locationEvt)
            // locationReady is posted only for a valid fix, with postValue so the callback may
            // come from any thread.
            if (LocationHolder.getInstance().hasValidLocation()) {
                viewModel.locationReady().postValue(true)
            }
        }

        override fun onPermissionReady() {
            LocationListenerUtils.consume(this)
        }
    }

    override fun createFooterView(): View? {
        return null
    }
}
