/*
 * Runs the phone-number login screen. A login click passes a chain of local checks, then calls
 * `viewModel.login`. LiveData from `LoginViewModel` then drives the screen: the country code, step
 * text, login step and error state update the button, the progress bar and the
 * `LoginDialogManager` dialogs. `setupListeners` calls `initViews` first, so the network-error
 * receiver and `dialogManager` exist before any observer or click handler uses them.
 * `resetLoginUi` and `showLoadingStep` switch the button between its idle and busy states, and the
 * receiver is unregistered in `onDestroy`.
 */
package com.daldelix.littlebee.login.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.daldelix.littlebee.R
import com.daldelix.littlebee.account.model.LoginNoticeType
import com.daldelix.littlebee.account.model.LoginStep
import com.daldelix.littlebee.account.viewmodel.LoginViewModel
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.model.BuildTypeConfig
import com.daldelix.littlebee.app.model.ErrorStates
import com.daldelix.littlebee.app.model.LoadingStates
import com.daldelix.littlebee.app.util.AdbChecker
import com.daldelix.littlebee.app.util.HintUtils
import com.daldelix.littlebee.app.util.thread.BackgroundExecutor
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.view.DebugPanel
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.databinding.LoginBinding
import com.daldelix.littlebee.login.view.dialog.LoginDialogManager
import com.daldelix.littlebee.main.router.SessionNavigator
import com.daldelix.littlebee.network.NetworkState
import com.zenlanex.netrequest.NetConstants
import com.zenlanex.netrequest.catchs.CatchRecorder as RequestConfig
import com.zenlanex.rtbasiadatacol.RootChecker
import com.zenlanex.netrequest.utils.ZeroPadUtils as StringUtils
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils as DisplayUtils

class LoginActivity : BaseMvvmTitleAcitvity<LoginViewModel, LoginBinding>() {

    /**
     * Moves the view right by 1% of the parent width; with the 80 ms duration and repeatCount 10
     * set at start, it runs 11 times, about 880 ms of shaking.
     */
    val translateAni: TranslateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.01f,
        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
    )

    /**
     * Stays null until `initViews` builds it, so the safe calls before that do nothing.
     */
    private var dialogManager: LoginDialogManager? = null

    /**
     * Shakes the hint text to point at the unchecked agreement box.
     */
    private fun startTranslateAnimation() {
        translateAni.duration = 80
        translateAni.repeatCount = 10
        bodyBinding.tvHints.startAnimation(translateAni)
    }

    override fun createBinding() = LoginBinding.inflate(layoutInflater)

    override fun setupListeners() {
        initViews()

        // The checks run in order (agreement, root, network, empty phone, ADB), and the first
        // failure shows a toast and returns without logging in.
        bodyBinding.btnLogin.setOnClickListener {
            if (!bodyBinding.cbAgreement.isChecked) {
                startTranslateAnimation()
            } else {
                /**
                 * 如果设备被ROOT了，登陆时给提示。
                 */
                if (RootChecker.isRoot()) {
                    showToast(R.string.login_root)
                    return@setOnClickListener
                }
                if (!NetworkState.getInstance().isConnected()) {
                    showToast(R.string.error_internet)
                    return@setOnClickListener
                }

                // Trimming with `it <= ' '` strips spaces and control characters from both ends,
                // so " 138 " becomes "138".
                val phone = bodyBinding.etPhone.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.login_phone_hit)
                    return@setOnClickListener
                }

                //是否开启了调试
                if (AdbChecker.isAdbEnabled(this) && !BuildTypeConfig.isDebug()) {
                    showToast(R.string.login_adb)
                    return@setOnClickListener
                }

                // The loading view and the login call are posted back to the main thread.
                BackgroundExecutor.execute {
                    runOnUiThread {
                        showLoading()
                        viewModel.login(phone)
                    }
                }

            }
        }
        // Checking the box enables the button only when the phone field has text; unchecking only
        // greys it and leaves `isEnabled` as it was, so the click handler's own agreement check
        // triggers the shake.
        bodyBinding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bodyBinding.btnLogin.setBackgroundResource(R.drawable.bg_btn_primary)
                bodyBinding.btnLogin.isEnabled = StringUtils.isNotEmpty(bodyBinding.etPhone.text.toString())
            } else {
                bodyBinding.btnLogin.setBackgroundResource(R.drawable.shape_btn_bg_gray)
            }
        }
        /**
         * 调试Tool入口
         */
        bodyBinding.debugEntry.setOnLongClickListener {
            DebugPanel.show(getHostActivity())
            true
        }

        bodyBinding.tvCountryCode.setOnClickListener { view ->
            viewModel.selectCountryCode(view.context)
        }

        // Each emitted code is saved through `AppCatch` and shown with a plus, so code 44 is
        // displayed as "+44".
        viewModel.countryCode.observe(this) { code ->
            AppCatch.saveContryCode(code.code, code.name)
            bodyBinding.tvCountryCode.text = "+${code.code}"
        }

        // Only events tagged "login_step" with non-empty step text change the button label; the
        // cast throws if `data` is not a `LoadingStates`.
        viewModel.loadingState.observe(this) { state ->
            val loadingStates = state.data as LoadingStates
            if (state.tag == "login_step") {
                if (StringUtils.isNotEmpty(loadingStates.stepStr)) {
                    showLoadingStep(loadingStates.stepStr)
                }
            }
        }
        // Every step first returns the button to idle. SMSCODE opens SMS login, ONEPASS goes to
        // the main screen and closes this one, and QUITE just closes it.
        viewModel.loginStep.observe(this) { loginStep ->
            resetLoginUi()
            when (loginStep) {
                LoginStep.SMSCODE -> viewModel.openSmsLogin(this)
                LoginStep.ONEPASS -> {
                    SessionNavigator.toMain(this)
                    finish()
                }

                LoginStep.FAIL -> resetLoginUi()
                LoginStep.QUITE -> finish()
                else -> {}
            }

        }

        // AUTH_CHANGE_DEVICE opens the change-device dialog only under the "login_check" tag;
        // under other tags it shows a text message. The risk dialog gets true for DEVICE_BLACK and
        // false for a high-risk phone number. OS_VERSION_TOO_LOW shows nothing here and is left to
        // `loginReciver`.
        viewModel.errorState.observe(this) { m ->
            resetLoginUi()
            val errorState = m.data as ErrorStates
            if (m.tag == "login_check") {
                if (errorState.msg == "AUTH_CHANGE_DEVICE") {
                    resetLoginUi()
                    dialogManager?.showChangeDeviceDialog()
                    return@observe
                }
            }
            when (errorState.msg) {
                "AUTH_CHANGE_DEVICE" -> {
                    showMessage("检测到您更换设备登陆，请重新参加入门考试")
                    return@observe
                }

                "SMS_HIGH_RISK_PHONE_NUMBER" -> {
                    dialogManager?.showRiskDialog(false)
                    return@observe
                }

                "DEVICE_BLACK" -> {
                    dialogManager?.showRiskDialog(true)
                    return@observe
                }

                "OS_VERSION_TOO_LOW" -> {
                    return@observe
                }

                else -> showMessage(errorState.msg)
            }

        }

        // The button starts disabled until the phone field or the checkbox enables it.
        bodyBinding.btnLogin.isEnabled = false
    }

    /**
     * Reacts only to `ACTION_NET_ERROR` broadcasts whose "msg" extra is OS_VERSION_TOO_LOW.
     */
    private val loginReciver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = intent.action
            if (NetConstants.ACTION_NET_ERROR == type) {
                val errMsg = intent.getStringExtra("msg")
                if ("OS_VERSION_TOO_LOW" == errMsg) {
                    // Appending "" turns a missing extra into the text "null" instead of a null
                    // value.
                    val miniVersion = intent.getStringExtra("miniVersion") + ""
                    dialogManager?.showVersionTooLow(miniVersion)
                }
            }
        }
    }


    /**
     * Clears the stored access token. The request load state then picks a dialog: 0 shows the
     * not-loaded dialog, 1 the loaded one, and any other value shows none.
     */
    override fun initIntentState() {
        RequestConfig.setAccessToken("")
        when (RequestConfig.getLoadState()) {
            0 -> dialogManager?.showNotLoadedDialog(false)
            1 -> dialogManager?.showLoadedDialog()
        }

        /**
         * 处理黑名单情况到这里的
         */
        val type = intent?.getSerializableExtra("type") as LoginNoticeType?
        when (type) {
            LoginNoticeType.DEVICE_BLACK -> {
                dialogManager?.showRiskDialog(true)
            }

            LoginNoticeType.DANGER -> {
                dialogManager?.showRiskDialog(false)
            }

            else -> {}
        }
    }

    /**
     * Idle state: the button is enabled only when the phone field is non-empty, the progress bar
     * is hidden and the label is restored; the agreement box is not consulted.
     */
    override fun resetLoginUi() {
        super.resetLoginUi()
        bodyBinding.btnLogin.isEnabled = StringUtils.isNotEmpty(bodyBinding.etPhone.text.toString())
        bodyBinding.pbLoading.visibility = View.INVISIBLE
        bodyBinding.tvLogin.text = getString(R.string.login_login)
    }

    /**
     * Dialogs are dismissed and the receiver registered in `initViews` is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialogManager?.dismissAll()
        unregisterReceiver(loginReciver)
    }

    /**
     * The check-login flag is cleared before the base class's `onResume` runs.
     */
    override fun onResume() {
        setCheckLogin(false)
        super.onResume()
    }


    /**
     * Busy state shown while the view model reports a login step: the button is disabled and shows
     * the step text.
     */
    override fun showLoadingStep(str: String) {
        bodyBinding.btnLogin.isEnabled = false
        bodyBinding.pbLoading.visibility = View.VISIBLE
        bodyBinding.tvLogin.text = str
    }

    /**
     * Attaches the view model, registers the receiver and creates `dialogManager`, whose cancel
     * action cancels the pending login. It also sizes the status bar spacer to the real status bar
     * height.
     */
    fun initViews() {
        viewModel.attach(this)

        val intentFilter = IntentFilter()
        intentFilter.addAction(NetConstants.ACTION_NET_ERROR)
        registerReceiver(loginReciver, intentFilter)
        dialogManager = LoginDialogManager(this)
        dialogManager!!.setOnCancelListener {
            viewModel.cancelLogin()
        }
        bodyBinding.statusBarView.layoutParams.height = DisplayUtils.getStatusBarHeight(this)
        // Every edit resets the UI, so `isEnabled` follows whether the field has text and the
        // background follows the checkbox.
        bodyBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
               resetLoginUi()
                    if (bodyBinding.cbAgreement.isChecked) {
                        bodyBinding.btnLogin.setBackgroundResource(R.drawable.bg_btn_primary)
                    } else {
                        bodyBinding.btnLogin.setBackgroundResource(R.drawable.shape_btn_bg_gray)
                    }
            }

            override fun beforeTextChanged(
                p0: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })


        HintUtils.setHintText(getString(R.string.login_hint), bodyBinding.tvHints)
        // The login-type choice is visible only in beta and debug builds, but the code option is
        // checked by default in every build.
        if (BuildTypeConfig.isBeta() || BuildTypeConfig.isDebug()) {
            bodyBinding.rgLoginType.visibility = View.VISIBLE
        } else {
            bodyBinding.rgLoginType.visibility = View.GONE
        }
        viewModel.setLoginTypeViews(bodyBinding.rbAliyun, bodyBinding.rbCode, bodyBinding.rgLoginType)
        bodyBinding.rbCode.isChecked = true
    }

    /**
     * This screen has no title view or toolbar, and reload and data loading do nothing.
     */
    override fun createTitleView(): View? = null

    override fun reload() {}

    override fun initData() {}

    override fun initToolBar(toolBar: BeeToolBar?): Boolean = false
}
