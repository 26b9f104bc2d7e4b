/*
 * Runs a photo capture flow for an activity that is held only weakly. requestPermissionsAndCapture
 * stores the request code, obtains camera and storage permissions, and launches a camera app that
 * writes into a timestamped file. The host activity must forward its onActivityResult and
 * onRequestPermissionsResult calls here. A matching successful result reads the file's EXIF data
 * off the main thread and opens an image page with the file's path. mTempImageFile is state shared
 * across these calls and uploadTempImage sends whatever file it names; once the activity is
 * collected, the permission request, file creation and camera launch do nothing.
 */
package com.daldelix.littlebee.home.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import com.zenlanex.netrequest.utils.FileUtils
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.camera.util.CameraPathUtil
import com.daldelix.littlebee.utils.RxPermission.PermissionRequest
import permission.PermissionHelper
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraUtils constructor(activity: AppCompatActivity){

    /**
     * Set from a background thread in onActivityResult, so main-thread readers may still see null
     * or the previous photo's data just after a result arrives.
     */
    var mExifInterface: ExifInterface? = null

    private var rxPermission: PermissionRequest? = null

    private var actvity: WeakReference<AppCompatActivity> = WeakReference(activity)

    /**
     * Invoked with an empty string on the EXIF worker thread after EXIF loading succeeds, not on
     * the main thread.
     */
    var onImageCallback: ActionCallback<String>? = null

    var mTempImageFile: File? = null

    private val TAG: String = "CameraUtils"

    /**
     * Request code that onRequestPermissionsResult recognises as the camera permission request.
     */
    private val REQUEST_CAMEAR_PERMISSION = 0x6c

    /**
     * Default code until requestPermissionsAndCapture replaces it; onActivityResult accepts only
     * this value, and onRequestPermissionsResult reuses it.
     */
    private var requestCode: Int = 101

    private fun initExifInterface(file: File) {
        mExifInterface = ExifInterface(file.absolutePath)
        onImageCallback?.onSuccess("")
    }

    private fun createTempImageFile() {

        actvity.get()?.let {
            val dir = File(CameraPathUtil.IMAGE_DIR)
            if (!dir.exists() || !dir.isDirectory) {
                dir.mkdirs()
            }

            // The timestamp has one-second resolution, giving names like
            // IMG_yyyyMMdd_HH:mm:ss.jpg, so two captures within the same second share one path.
            val formatter = SimpleDateFormat("yyyyMMdd_HH:mm:ss", Locale.getDefault())
            val fileName: String = String.format("IMG_%s.jpg", formatter.format(Date()))
            val dest = dir.absolutePath + File.separator + fileName
            mTempImageFile = File(dest)
        }
    }

    private fun launchCamera(requestCode: Int) {
        actvity.get()?.apply {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Null when no installed app handles image capture; the user then sees only a short
            // toast and no file is created.
            if (captureIntent.resolveActivity(packageManager) != null) {
                createTempImageFile()
                mTempImageFile?.let {
                    val uri: Uri?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.daldelix.littlebee.provider",
                            it
                        )
                    } else {
                        uri = Uri.fromFile(it)
                    }

                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Started on the activity, so the result arrives in the activity's
                    // onActivityResult and must be forwarded here with the same code.
                    startActivityForResult(captureIntent, requestCode)
                }
            } else {
                Toast.makeText(this, "无法启动相机", Toast.LENGTH_SHORT).show()
            }
        }


    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, location: String?) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Failures inside the worker thread are only logged; this outer catch covers starting
            // the thread, building the URI and navigating, and reports them with a toast.
            try {
                mTempImageFile?.let {
                    Thread {
                        try {
                            initExifInterface(it)
                        } catch (e: Exception) {
                            Log.e(TAG, "initExifInterface failed", e)
                        }
                    }.start()
                    // The page gets the file path wrapped by Uri.parse, not the content URI that
                    // was given to the camera.
                    val parse = Uri.parse(it.absolutePath)
                    PageNavigator.openImagePoint(actvity.get(),parse,"","",0)
                }
            } catch (throwable: Throwable) {
                Toast.makeText(actvity.get(), "保存照片失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun uploadTempImage() {
        // Does nothing before any capture; afterwards it sends the most recent temp file.
        mTempImageFile?.let { FileUtils.uploadFile(it.absolutePath) }
    }


    /***
     * 权限申请
     */

    fun onRequestPermissionsResult(requestCode: Int,
                                   permissions: Array<String>?,
                                   grantResults: IntArray?) {
        // grantResults are not inspected; the capture flow simply runs again and re-checks the
        // permissions itself.
        if (requestCode == REQUEST_CAMEAR_PERMISSION) {
            Log.i(TAG, "onRequestPermissionsResult")
            requestPermissionsAndCapture(this.requestCode)
        }
    }

    fun requestPermissionsAndCapture(requestCode: Int) {
        this.requestCode = requestCode
        actvity.get()?.let {
            val permissions = listOf(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // When all three permissions are held the camera launches at once; launchCamera makes
            // a fresh temp file, replacing the one created just before.
            if (PermissionHelper.hasPermissions(it, permissions)) {
                createTempImageFile()
                launchCamera(requestCode)
            } else {
                // AppCompatActivity extends FragmentActivity, so this cast always holds.
                rxPermission = PermissionRequest(
                    it as FragmentActivity
                )
                // Below Android M, permissions are granted at install time, so capture proceeds
                // without a runtime request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val observable = rxPermission!!.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    // A true value launches the camera; false shows the denial message through
                    // PermissionHelper instead.
                    observable.subscribe { permission ->
                        if (permission) {
                            createTempImageFile()
                            launchCamera(requestCode)
                        } else {
                            PermissionHelper.showPermissionDenied(it)
                        }
                    }
                } else {
                    createTempImageFile()
                    launchCamera(requestCode)
                }
            }
        }
    }

}
