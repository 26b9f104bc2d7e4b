package com.daldelix.littlebee.user.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import app.session.UserSession
import app.user.presenter.UserEditPresenter
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener
import com.daldelix.littlebee.app.clipphoto.PhotoPicker
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.util.DialogFactory
import com.daldelix.littlebee.home.utils.CameraUtils
import com.daldelix.littlebee.user.model.UserFlagEntity
import com.daldelix.littlebee.user.model.UserInfoBean
import com.daldelix.littlebee.user.utils.UserNavigator
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.netrequest.http.exception.RTBRequestException
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 编辑资料：载入本人信息与资料完整标记，头像经拍照或相册再裁剪得到，提交昵称、签名和新头像。
 */
class UserInfoViewModel(application: Application) : LoadingModel<UserEditPresenter>(application) {
    val userInfo = MutableLiveData<UserInfoBean?>()
    val userFlags = MutableLiveData<UserFlagEntity>()
    /** 1 让昵称获得焦点，其它值打开头像选择。 */
    val nameFocusEvent = MutableLiveData<Int?>()
    /** 裁剪好的新头像文件。 */
    val avatarFileEvent = MutableLiveData<String>()
    val uploadResult = MutableLiveData<Boolean>()
    val avatarInvalid = MutableLiveData<Boolean>()
    var cameraUtils: CameraUtils? = null
    private var avatarPath: String? = null
    private var name = ""
    private var signature = ""

    val nameWatcher = watcher { name = it }
    val signatureWatcher = watcher { signature = it }

    private fun watcher(onText: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onText(s?.toString()?.trim() ?: "")
        }
    }

    fun loadUserInfo() {
        postLoadingResult(true, "")
        presenter.getUserInfo(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                val bean = if (data.isSuccess) JSON.parseObject(data.data, UserInfoBean::class.java) else null
                userInfo.value = bean
                if (bean != null) {
                    loadUserFlags()
                }
            }

            override fun onError(msg: String?) {
                userInfo.value = null
            }
        })
    }

    private fun loadUserFlags() {
        presenter.getUserFlags(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    userFlags.value = JSON.parseObject(data.data, UserFlagEntity::class.java)
                }
            }

            override fun onError(msg: String?) {}
        })
    }

    /** 头像还必须上传：资料标记说没有头像，也还没有选新头像。 */
    fun isUploading(): Boolean = userFlags.value?.avatarFlag == 0 && avatarPath == null

    fun isChanged(): Boolean {
        val bean = userInfo.value ?: return avatarPath != null
        return avatarPath != null || name != bean.user_name.trim() || signature != bean.user_signature.trim()
    }

    fun openAvatarChooser(activity: AppCompatActivity) {
        AlertDialog.Builder(activity)
            .setItems(arrayOf("拍照", "从相册选择")) { _, which ->
                if (which == 0) {
                    val camera = cameraUtils ?: CameraUtils(activity)
                    cameraUtils = camera
                    camera.requestPermissionsAndCapture(REQUEST_CAMERA)
                } else {
                    PhotoPicker.pickPhoto(activity, false, true, object : PhotoPicker.PickCallback {
                        override fun onError(reason: String) {
                            dispatchError("avatar", RTBRequestException(reason))
                        }

                        override fun onSuccess(filePath: String) {}
                    })
                }
            }
            .show()
    }

    /** 拍照结果先去裁剪；裁剪结果（PhotoPicker.REQUEST_CODE）成为新头像。 */
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CAMERA) {
            cameraUtils?.mTempImageFile?.let {
                UserNavigator.openHeaderImageCrop(activity, it.absolutePath, PhotoPicker.REQUEST_CODE)
            }
        } else if (requestCode == PhotoPicker.REQUEST_CODE) {
            val path = data?.getStringExtra("imagepath") ?: return
            avatarPath = path
            avatarInvalid.value = false
            avatarFileEvent.value = path
        }
    }

    /** focusName：确认后让昵称获得焦点；否则打开头像选择。 */
    fun showTipDialog(title: String, message: String, focusName: Boolean = false, activity: Activity? = null) {
        DialogFactory.newMessageDialogBuilder()
            .attach(activity)
            .title(title)
            .message(message)
            .positiveText(R.string.user_edit_confirm)
            .onPositiveClick(object : DebouncedClickListener() {
                override fun onValidClick(view: View?) {
                    nameFocusEvent.value = if (focusName) 1 else 0
                }
            })
            .build().show()
    }

    fun submit(userName: String, userSignature: String) {
        val avatar = avatarPath?.let { path -> ByteArrayOutputStream().also { it.write(File(path).readBytes()) } }
        postLoadingResult(true, "")
        presenter.modifyUser(userName, userSignature, avatar, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    val bean = JSON.parseObject(data.data, UserInfoBean::class.java)
                    UserSession.getUserInfo()?.let {
                        it.user_name = bean.user_name
                        it.user_signature = bean.user_signature
                        it.user_avatar = bean.user_avatar
                        UserSession.saveUserInfo(it)
                    }
                    avatarPath = null
                    postLoadingResult(false, "")
                } else {
                    dispatchError("submit", RTBRequestException(data.noticeMessage))
                }
                uploadResult.value = data.isSuccess
            }

            override fun onError(msg: String?) {
                dispatchError("submit", RTBRequestException(msg ?: ""))
                uploadResult.value = false
            }
        })
    }

    companion object {
        const val REQUEST_CAMERA = 104
    }
}
