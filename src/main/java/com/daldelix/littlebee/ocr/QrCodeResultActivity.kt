/*
 * Shows the result screen for a scanned login code. Close and cancel both just finish, while the
 * start button hands the url extra to LoginViewModel.login, and the screen finishes with a success
 * toast once loginSuccessLiveData emits.
 */
package com.daldelix.littlebee.ocr

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.QrcodeResultActivityBinding
import com.zenlanex.netrequest.utils.DensityUtils
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar

class QrCodeResultActivity : BaseMvvmTitleAcitvity<LoginViewModel, QrcodeResultActivityBinding>() {

    override fun createContentBinding(): QrcodeResultActivityBinding {

        return QrcodeResultActivityBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        applyTopMargin()
        contentBinding.tvClose.setOnClickListener {
            finish()
        }
        contentBinding.tvCancel.setOnClickListener {
            finish()
        }
        contentBinding.tvLoginStart.setOnClickListener {
            // A missing extra becomes the text "null" through toString, and that text is still
            // passed to login.
            val s = intent.getStringExtra("url").toString()
            viewModel.login(s)
        }
        // Any emitted value triggers the toast and finish, not only true.
        viewModel.loginSuccessLiveData.observe(this) {
            showToastText("登录成功")
            finish()
        }
    }

    /**
     * 关闭按钮顶部留出状态栏高度
     */
    fun applyTopMargin() {
        val layoutParams = contentBinding.tvClose.layoutParams as ConstraintLayout.LayoutParams
        // The params object is changed in place, so the close button sits below the status bar
        // plus a 15 dp gap.
        layoutParams.topMargin =
            StatusBarUtils.getStatusBarHeight(this@QrCodeResultActivity) + DensityUtils.dp2px(15)
    }

    override fun initData() {

    }

    override fun setupToolBar(toolBar: BeeToolBar): Boolean {
        return false
    }


}
