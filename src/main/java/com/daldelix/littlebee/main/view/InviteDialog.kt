/*
 * Shows a full-screen, bottom-anchored sheet for sharing an invite to WeChat chat, WeChat Moments
 * or QQ. The caller sets homeInvite before a share button is tapped. Each share click fills a
 * blank title, built from the logged-in user's name, and a blank description from string
 * resources. It then dismisses the sheet and passes the entity's fields to the matching share
 * helper. findActivity unwraps the dialog's context to reach an Activity for toasts and for QQ
 * sharing.
 */
package com.daldelix.littlebee.main.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.InviteSheetBinding
import app.session.UserSession
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.util.showShortToast
import com.daldelix.littlebee.home.model.entity.InviteEntity
import com.daldelix.littlebee.share.qq.QqShareHelper
import com.daldelix.littlebee.share.wx.WxScene
import com.daldelix.littlebee.share.wx.WxShareHelper
import com.daldelix.littlebee.utils.DoubleClickGuard

class InviteDialog(context: Context) :
    BaseMvvmDialog<InviteSheetBinding>(context, R.style.Bee_Dialog) {

    /**
     * While this is null, invite_url reads as empty, so every share click returns before
     * dismissing.
     */
    var homeInvite: InviteEntity? = null

    init {
        // With a transparent background and a window that fills the screen, the layout's own
        // container covers the screen, so taps outside the sheet land on it and dismiss.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialogSlideAnim)
    }

    override fun initView() {
        // 关闭弹窗
        binding.container.setOnClickListener { dismiss() }
        // All three buttons share one handler that branches on the clicked view's id.
        binding.wechatSheet.setOnClickListener { onShareClick(it) }
        binding.momentsSheet.setOnClickListener { onShareClick(it) }
        binding.qqShare.setOnClickListener { onShareClick(it) }
    }

    /**
     * 获取activity
     */
    private fun findActivity(context: Context?): Activity? {
        // Recurses down the ContextWrapper chain; for example, a ContextThemeWrapper around an
        // Activity yields that Activity, and a chain ending in a plain Context yields null.
        return when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    private fun onShareClick(view: View) {
        // Rapid repeat taps are dropped here, before any state changes.
        if (DoubleClickGuard.isDoubleClick(view)) return
        val userInfo = UserSession.getUserInfo()
        if (TextUtils.isEmpty(homeInvite?.invite_title)) {
            val format = context.getString(R.string.invite_title_text)
            // Needs a logged-in user whenever the title is blank, because user_name is the format
            // argument.
            homeInvite?.invite_title = String.format(format, userInfo!!.user_name)
        }
        if (TextUtils.isEmpty(homeInvite?.invite_desc)) {
            homeInvite?.invite_desc = context.getString(R.string.invite_desc)
        }
        // Checked after the defaults are filled, so a missing URL leaves the sheet open, but the
        // filled title and description stay on the entity.
        if (TextUtils.isEmpty(homeInvite?.invite_url)) return
        // Dismissal comes before the WeChat install check, so if WeChat is missing only the toast
        // remains.
        dismiss()
        when (view.id) {
            R.id.llWechatInvitesheet -> {
                if (!WxShareHelper.isWxInstalled()) {
                    // the message shows only on the activity, not the dialog's themed context
                    findActivity(context)?.showShortToast(
                        context.getString(R.string.wechat_uninstall_message)
                    )
                    return
                }
                // homeInvite is a mutable var, so let captures one non-null value for the whole
                // call.
                homeInvite?.let {
                    WxShareHelper.shareWebpage(
                        WxScene.FRIEND, it.invite_url, it.invite_title,
                        it.invite_desc, R.drawable.ic_bee_share
                    )
                }
            }
            R.id.llMomentsInvitesheet -> {
                if (!WxShareHelper.isWxInstalled()) {
                    // the message shows only on the activity, not the dialog's themed context
                    findActivity(context)?.showShortToast(
                        context.getString(R.string.wechat_uninstall_message)
                    )
                    return
                }
                homeInvite?.let {
                    WxShareHelper.shareWebpage(
                        WxScene.FRIENDCICLE, it.invite_url, it.invite_title,
                        it.invite_desc, R.drawable.ic_bee_share
                    )
                }
            }
            R.id.llQQShare -> {
                homeInvite?.let {
                    // QQ sharing needs an Activity; if none is found, nothing is shared and no
                    // message appears.
                    findActivity(context)?.apply {
                        QqShareHelper.share(
                            this, it.invite_url, it.invite_title, it.invite_desc,
                            context.getString(R.string.app_name)
                        )
                    }
                }
            }
        }
    }

    override fun createBinding(): InviteSheetBinding {
        //隐藏导航栏
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        return InviteSheetBinding.inflate(layoutInflater)
    }

    /**
     * 窗口属性重置
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // Fills the window in both directions, matching the window size set in init.
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
