/*
 * Runs a profile edit screen whose data and rules live in UserInfoViewModel. initData disables the
 * submit button and asks the view model to load the user. initViews observes the view model's
 * LiveData to fill the avatar, phone, nickname and signature, and to switch the form between
 * editable and read-only. Click handlers here check the input before handing avatar picking and
 * submission to the view model. Activity and permission results go back to the view model, and
 * closing the screen posts "find_list" on the shared event bus.
 */
package com.daldelix.littlebee.user.activity

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.zenlanex.image.ImageLoader
import com.zenlanex.netrequest.utils.RxBus as EventCenter
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener
import com.daldelix.littlebee.app.util.DialogFactory
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.user.viewmodel.UserInfoViewModel
import com.daldelix.littlebee.utils.DoubleClickGuard

import app.binding.EditInfoBinding
import app.session.UserSession
import com.zenlanex.netrequest.callback.RequestCallback

import java.io.File

/** 用户信息编辑页（MVVM：业务逻辑由 [UserInfoViewModel] 持有）。 */
class UserInfoEditActivity : BaseMvvmTitleAcitvity<UserInfoViewModel, EditInfoBinding>() {

    override fun createContentBinding(): EditInfoBinding = EditInfoBinding.inflate(layoutInflater)

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        toolBar?.setTitle(R.string.user_edit_title)
        return true
    }

    override fun getPageName(): String = UserInfoEditActivity::class.java.simpleName

    override fun initViews() {
        setListeners()

        // The toolbar loading is hidden before the null check, so a null result still stops the
        // spinner.
        viewModel.userInfo.observe(this) { bean ->
            hideToolBarLoading()
            bean ?: return@observe
            ImageLoader.builder()
                .attach(this)
                .transform(2)
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon)
                .into(contentBinding.ivUserAvatar)
                .build()
                .loadIntoView(UrlConfig.toAbsoluteUrl(bean.user_avatar))
            contentBinding.tvUserPhone.text = bean.user_phone.toString()
            contentBinding.etNickName.setText(bean.user_name)
            contentBinding.etSignNature.setText(
                if (ZeroPadUtils.isNotBlank(bean.user_signature)) bean.user_signature else ""
            )
            // The form stays editable unless audit_state is exactly "0". For example, null or "1"
            // gives the upload label, while "0" locks both fields and shows the verify label.
            val showBtn = bean.audit_state == null || !"0".contentEquals(bean.audit_state)
            setEditable(showBtn)
        }

        // A flag of 0 clears that item: the avatar gets no image (resource 0) or the nickname is
        // emptied. Any other value keeps the loaded data.
        viewModel.userFlags.observe(this) { bean ->
            if (bean.avatarFlag == 0) {
                contentBinding.ivUserAvatar.setImageResource(0)
            }
            if (bean.nameFlag == 0) {
                contentBinding.etNickName.setText("")
            }
        }

        // Null or any value other than 1 runs the avatar row's click handler. That handler does
        // nothing while the submit button is disabled. A value of 1 moves focus to the nickname
        // field.
        viewModel.nameFocusEvent.observe(this) { flag ->
            if (flag == null || flag != 1) {
                contentBinding.rlIconEditinfo.callOnClick()
            } else {
                contentBinding.etNickName.requestFocus()
            }
        }

        // Shows the chosen local file at once, with the same transform and placeholder as the
        // remote avatar.
        viewModel.avatarFileEvent.observe(this) { path ->
            ImageLoader.builder()
                .attach(this)
                .transform(2)
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon)
                .into(contentBinding.ivUserAvatar)
                .build()
                .loadFile(File(path))
        }

        // Any upload result, whatever its value, stops the loading and locks the form.
        viewModel.uploadResult.observe(this) {
            hideToolBarLoading()
            setEditable(false)
        }
        // Every edit of both fields also goes to the view model's own watchers.
        contentBinding.etNickName.addTextChangedListener(viewModel.nameWatcher)
        contentBinding.etSignNature.addTextChangedListener(viewModel.signatureWatcher)
    }

    override fun initData() {
        // Submit stays disabled until userInfo arrives. The avatar row checks this button's
        // enabled state, so it is blocked too until then.
        contentBinding.btnSubmitModify.isEnabled = false
        viewModel.loadUserInfo()
    }

    fun setListeners() {
        contentBinding.rlIconEditinfo.setOnClickListener { v ->
            if (DoubleClickGuard.isDoubleClick(v)) return@setOnClickListener
            // The submit button's enabled state also acts as the edit permission for the avatar.
            if (!contentBinding.btnSubmitModify.isEnabled) return@setOnClickListener
            viewModel.openAvatarChooser(this)
        }
        // The checks run in order and each one returns early: upload still running, blank name
        // when nameFlag is 0, name that fails isValidName, then no changes. A blank name with any
        // other nameFlag is still rejected here by isValidName only if that check fails for blank
        // input.
        contentBinding.btnSubmitModify.setOnClickListener { v ->
            if (DoubleClickGuard.isDoubleClick(v)) return@setOnClickListener
            val userName = contentBinding.etNickName.text.toString().trim()

            // 上传中直接拦截，触发头像提示事件。
            if (viewModel.isUploading()) {
                viewModel.avatarInvalid.value = true
                return@setOnClickListener
            }

            // 昵称为空且 nameFlag 为 0 时提示昵称规则，阻止提交。
            if (!ZeroPadUtils.isNotBlank(userName)) {
                // When userFlags has no value yet, this branch is skipped and the blank name goes
                // on to the isValidName check.
                val current = viewModel.userFlags.value
                if (current != null && current.nameFlag == 0) {
                    viewModel.showTipDialog(
                        getString(R.string.user_edit_name_error),
                        getString(R.string.user_edit_name_rule),
                        true,
                        this
                    )
                    return@setOnClickListener
                }
            }

            // 非法昵称：提示昵称规则，阻止提交。
            if (!ZeroPadUtils.isValidName(userName)) {
                viewModel.showTipDialog(
                    getString(R.string.user_edit_name_error),
                    getString(R.string.user_edit_name_rule),
                    true,
                    this
                )
                return@setOnClickListener
            }

            // 未修改任何信息：toast 提示，不走提交。
            if (!viewModel.isChanged()) {
                showToastRes(R.string.user_edit_unchange)
                return@setOnClickListener
            }

            // The confirmation dialog appears only when user info has loaded and the session's
            // modify_pass is "1". A null session user or field counts as "", so the info is
            // submitted directly.
            if (viewModel.userInfo.value != null &&
                (UserSession.getUserInfo()?.modify_pass ?: "") == "1"
            ) {
                showConfirmDialog()
            } else {
                submitInfo()
            }
        }

        // 头像提示事件由 ViewModel 发出，在这里弹框。
        viewModel.avatarInvalid.observe(this) { invalid ->
            if (invalid == true) {
                viewModel.showTipDialog(
                    "头像不符合要求",
                    "蜂友，上传个帅气靓丽的头像吧，头像不能不传哦!",
                    false,
                    this
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after super.onDestroy, so the page listening on "find_list" is told each time
        // this screen closes, whether or not anything was saved.
        EventCenter.getInstance().post("find_list", true)
    }

    /**
     * Switches the button label between upload and verify, sets the enabled and focusable state of
     * both text fields, and sets their text color to dark or grey.
     */
    private fun setEditable(editable: Boolean) {
        contentBinding.btnSubmitModify.isEnabled = editable
        if (editable) {
            contentBinding.btnSubmitModify.setText(R.string.user_edit_upload)
            contentBinding.etNickName.isEnabled = true
            contentBinding.etNickName.isFocusable = true
            contentBinding.etNickName.setTextColor(
                ContextCompat.getColor(this, R.color.c_171717)
            )
            contentBinding.etSignNature.isEnabled = true
            contentBinding.etSignNature.isFocusable = true
            contentBinding.etSignNature.setTextColor(
                ContextCompat.getColor(this, R.color.c_171717)
            )
        } else {
            contentBinding.btnSubmitModify.setText(R.string.user_edit_verify)
            contentBinding.etNickName.isEnabled = false
            contentBinding.etNickName.isFocusable = false
            contentBinding.etNickName.setTextColor(
                ContextCompat.getColor(this, R.color.text_grey)
            )
            contentBinding.etSignNature.isEnabled = false
            contentBinding.etSignNature.isFocusable = false
            contentBinding.etSignNature.setTextColor(
                ContextCompat.getColor(this, R.color.text_grey)
            )
        }
    }

    private fun showConfirmDialog() {
        DialogFactory.newMessageDialogBuilder()
            .attach(this)
            .title(R.string.user_edit_msg_title)
            .message(ZeroPadUtils.formatMessage(getString(R.string.user_edit_msg)))
            .negativeText(R.string.user_edit_cancel)
            .positiveText(R.string.user_edit_confirm)
            .onPositiveClick(object : DebouncedClickListener() {
                // Submits only from the positive button. Cancel closes the dialog without
                // submitting.
                override fun onValidClick(view: View?) {
                    submitInfo()
                }
            })
            .build().show()
    }

    /**
     * Both fields are read again at submit time and trimmed, so " Bee " is sent as "Bee".
     */
    private fun submitInfo() {
        val userName = contentBinding.etNickName.text.toString().trim()
        val signature = contentBinding.etSignNature.text.toString().trim()
        viewModel.submit(userName, signature)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When cameraUtils is null, the permission result is not forwarded.
        viewModel.cameraUtils?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getObserverConfig(): RequestCallback {
        // For the "loading" tag, code 1 shows the default loading and any other code hides it.
        // Every other tag hides the loading and shows the response message as a toast.
        return RequestCallback { tag, response ->
            if ("loading" == tag) {
                if (response.code == 1) {
                    showDefaultLoading()
                } else {
                    hideToolBarLoading()
                }
            } else {
                hideToolBarLoading()
                showToastText(response.message)
            }
        }
    }
}
