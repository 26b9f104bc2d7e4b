package com.daldelix.littlebee.login.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.rtbasiadatacol.RootChecker;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.BuildTypeConfig;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.model.ResultType;
import com.daldelix.littlebee.app.util.DeviceUtils;
import com.daldelix.littlebee.app.util.LinkClickSpan;
import com.daldelix.littlebee.login.model.request.LoginTypeConstants;
import com.daldelix.littlebee.login.utils.LoginUtils;
import com.daldelix.littlebee.login.view.dialog.LoginDialogManager;
import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.main.vm.MainViewModel;
import com.daldelix.littlebee.utils.NetworkManager;

import app.binding.LoginBinding;

import app.event.CountryCode;
import app.event.EventMessage;

/**
 * Login screen. It checks consent, device state and network, then verifies the account and chooses
 * one-click login or SMS-code login.
 */
public class LoginFragment extends BaseMvvmFragment<MainViewModel, LoginBinding> {

    private ResultCallback<ReqeustData> loginCallback;
    private ResultCallback<String> verifyCallback;
    private LoginDialogManager loginDialog;
    LoginDialogManager.ConfirmCallback confirmCallback;

    private CountryCode countryCode;
    /**
     * Shifts the view right by 1% of the parent width and back. shakeView sets 80 ms per pass and
     * 10 repeats, so 11 passes take about 0.9 s.
     */
    private Animation shakeAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0.01f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f
    );

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    @Override
    protected LoginBinding createBinding() {
        return LoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.viewBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(activity);

        String hints = getString(R.string.login_hint);
        LinkClickSpan.Companion.setHtmlContent(hints,  binding.tvHints);

        loginDialog = new LoginDialogManager(activity);
        // confirmCallback is assigned in the instance initializer, which runs before this method,
        // so it is already non-null here.
        loginDialog.setConfirmCallback(confirmCallback);

        // The login-type radio group shows only in beta or debug builds. submitPhone relies on its
        // visibility to tell release builds apart.
        if (BuildTypeConfig.isBeta() || BuildTypeConfig.isDebug()) {
            binding.rgLoginType.setVisibility(View.VISIBLE);
        } else {
            binding.rgLoginType.setVisibility(View.GONE);
        }

        binding.rbCode.setChecked(true);
        // Every edit recomputes the button. Its background follows the consent checkbox, while its
        // enabled state follows only whether the trimmed phone is non-empty.
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               
            }

            @Override
            public void afterTextChanged(Editable s) {
                resetLoginButton();
                if (binding.cbRule.isChecked()) {
                    binding.llLoginBtn.setBackgroundResource(R.drawable.bg_btn_primary);
                } else {
                    binding.llLoginBtn.setBackgroundResource(R.drawable.shape_btn_bg_gray);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Clears the stored access token every time this screen loads its data.
        CatchRecorder.setAccessToken("");

        countryCode = AppCatch.getContryCode();
        if (null == countryCode) {
            // Falls back to dialing code "86" with the type_zhn name when nothing was saved.
            countryCode = new CountryCode(R.string.type_zhn, "86");
        }

        viewModel.postCountryCode(countryCode);

        bindListeners();

        // Load state 0 shows the privacy dialog, 1 the adult dialog; any other value shows neither.
        // onLoginClick accepts only 1 or 2.
        if (CatchRecorder.getLoadState() == 0) {
            loginDialog.showPrivacyDialog(false);
        } else if (CatchRecorder.getLoadState() == 1) {
            loginDialog.showAdultDialog();
        }

        initLoginType();
    }

    /**
     * 根据传入的type显示登录异常提示
     */
    private void initLoginType() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // A missing "type" reads as 0, which shows no error dialog.
        int type = bundle.getInt("type");
        if (LoginTypeConstants.TYPE_HIGH_RISK_PHONE == type) {
            loginDialog.showLoginError(false);
        } else if (LoginTypeConstants.TYPE_DEVICE_BLACK == type) {
            loginDialog.showLoginError(true);
        }
    }

    /**
     * 未勾选协议时抖动提示文字
     */
    private void shakeView() {
        shakeAnimation.setDuration(80L);
        shakeAnimation.setRepeatCount(10);
        binding.tvHints.startAnimation(shakeAnimation);
    }

    public boolean isPhoneValid() {
        String phoneNum = binding.etPhoneNumber.getText().toString().trim();
        return ZeroPadUtils.isNotEmpty(phoneNum);
    }

    private void resetLoginButton() {
        binding.llLoginBtn.setEnabled(true);
        String phoneNum = binding.etPhoneNumber.getText().toString().trim();
        // The final enabled state depends only on the trimmed phone being non-empty, not on the
        // consent checkbox.
        binding.llLoginBtn.setEnabled(ZeroPadUtils.isNotEmpty(phoneNum));
        binding.loginLoading.setVisibility(View.GONE);
        binding.tvBtnStr.setText(R.string.login_login);
    }

    private void showStatus(String status) {
        // Disables the button while a status is shown, so repeated taps cannot start a second
        // request until resetLoginButton runs.
        binding.llLoginBtn.setEnabled(false);
        binding.loginLoading.setVisibility(View.VISIBLE);
        binding.tvBtnStr.setText(status);
    }


    /**
     * 绑定监听器
     */
    private void bindListeners() {

        binding.llLoginBtn.setOnClickListener(this::onLoginClick);

        binding.cbRule.setOnCheckedChangeListener(this::onAgreeChecked);

        binding.tvCountryCode.setOnClickListener(this::onCountryCodeClick);

        viewModel.countryCodeEvent.observe(this, this::onLoginEvent);

        // Starts disabled. Only a text edit or ticking the consent box enables it.
        binding.llLoginBtn.setEnabled(false);
    }

    /**
     * 登录按钮
     */
    private void onLoginClick(View view) {
        // Checks run in this order: consent state, rule checkbox, root, network, developer
        // settings, then phone. The first failing check shows its message and stops.
        if (CatchRecorder.getLoadState() != 1 && CatchRecorder.getLoadState() != 2) {
            loginDialog.showPrivacyDialog(false);
            return;
        }

        if (!binding.cbRule.isChecked()) {
            shakeView();
            return;
        }

        if (RootChecker.isRoot()) {
            showToastRes(R.string.login_root);
            return;
        }

        if (!NetworkManager.getInstance().isConnected()) {
            showToastRes(R.string.error_internet);
            return;
        }

        // Developer settings block login only outside debug builds.
        if (DeviceUtils.isDevelopmentSettingsEnabled(activity) && !BuildTypeConfig.isDebug()) {
            showToastRes(R.string.login_adb);
            return;
        }

        String inputPhone = binding.etPhoneNumber.getText().toString().trim();
        if (!ZeroPadUtils.isNotEmpty(inputPhone)) {
            showToastRes(R.string.login_phone_hit);
            return;
        }

        //登录流程开始
        showStatus("正在登录...");
        // The result continues in loginCallback, which may go on to submitPhone.
        viewModel.verifyAccount(inputPhone, countryCode.getCode(), loginCallback);
    }

    /**
     * 同意协议状态改变
     */
    private void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.llLoginBtn.setBackgroundResource(R.drawable.bg_btn_primary);
            binding.llLoginBtn.setEnabled(isPhoneValid());
        } else {
            // Unticking only greys the button and leaves it enabled. A tap then shakes the hint
            // instead of logging in.
            binding.llLoginBtn.setBackgroundResource(R.drawable.shape_btn_bg_gray);
        }
    }

    /**
     * 选择国家或地区按钮
     */
    private void onCountryCodeClick(View view) {
        MainPageActivity mainActivity = (MainPageActivity) activity;
        Log.d("request","tvCountryCode");
        // Flow 0 is started with the current name resource. The chosen code comes back through the
        // "country-code" case in onLoginEvent.
        mainActivity.startLoginFlow(0, countryCode.getNameRes());
    }

    /**
     * 通知
     */
    private void onLoginEvent(EventMessage eventMessage) {
        switch (eventMessage.key) {
            case "key_login_step":
                //登陆回调显示loading
                if (eventMessage.resultType == ResultType.LOADING) {
                    //loading
                    String msg = eventMessage.message;
                    // A loading event with an empty message leaves the button unchanged.
                    if (ZeroPadUtils.isNotEmpty(msg)) {
                        showStatus(msg);
                    }
                }
                break;
            case "country-code":
                //选择国家的回调
                if (eventMessage.resultType == ResultType.RESULT) {
                    countryCode = (CountryCode) eventMessage.data;
                    // The choice is persisted so that initData restores it next time.
                    AppCatch.saveContryCode(countryCode.getCode(), countryCode.getNameRes());
                    binding.tvCountryCode.setText(String.format("+%s", countryCode.getCode()));
                }
                break;

        }
    }

    /**
     * 根据登录方式选择一键登录或发送验证码
     */
    private void submitPhone() {
        String inputPhone = binding.etPhoneNumber.getText().toString().trim();
        // GONE means a release build, as set in initViews.
        if (binding.rgLoginType.getVisibility() == View.GONE) {
            //生产环境
            if ("00000000000".equals(inputPhone) || !"86".equals(countryCode.getCode())) {
                viewModel.sendVerifyCode(inputPhone, countryCode.getCode(), verifyCallback);
            } else {
                sendSmsCode();
            }
        } else {
            if (binding.rbAliyun.isChecked()) {
                sendSmsCode();
            } else {
                viewModel.sendVerifyCode(inputPhone, countryCode.getCode(), verifyCallback);
            }
        }
    }

    public void sendSmsCode() {
        String inputPhone = binding.etPhoneNumber.getText().toString().trim();
        LoginUtils.instance.getHelper().login(activity, inputPhone, "", countryCode.getCode(), new LoginUtils.LoginCallback() {

            private void showError(String msg) {
                resetLoginButton();
                showToastText(msg);
            }

            private void resetButton() {
                resetLoginButton();
            }

            private void showProgress(String msg) {
                showStatus(msg);
            }

            private void goToMain() {
                resetLoginButton();
                ((MainPageActivity) activity).checkLoginAndNavigate();
            }

            @Override
            public void onVerify() {
                // One-click login handed back a verify step, so the button is reset and an SMS
                // code is sent instead. UI work is posted to the UI thread, but the view-model
                // call is made directly on the callback thread.
                activity.runOnUiThread(this::resetButton);
                viewModel.sendVerifyCode(inputPhone, countryCode.getCode(), verifyCallback);
            }

            @Override
            public void onSuccess() {
                activity.runOnUiThread(this::goToMain);
            }

            @Override
            public void onError(@Nullable String msg, boolean fromLoginAuth) {
                activity.runOnUiThread(() -> {
                    showError(msg);
                });
            }

            @Override
            public void onProgress(@Nullable String msg) {
                activity.runOnUiThread(() -> {
                    showProgress(msg);
                });
            }
        }, false);
    }

    {
        // The instance initializer runs before initViews and initData, so these callbacks exist
        // before they are registered.
        confirmCallback = this::submitPhone;

        loginCallback = new ResultCallback<ReqeustData>() {

            @Override
            public void onSuccess(ReqeustData result) {
                resetLoginButton();
                // Both isSuccess() and a "SUCCESS" message lead to submitPhone. Other codes choose
                // a dialog, and other codes toast their notice text.
                if (result.isSuccess()) {
                    submitPhone();
                } else {
                    String loginCode = result.getMsg();
                    switch (loginCode) {
                        case "AUTH_CHANGE_DEVICE":
                            loginDialog.showNotice(result.getData());
                            break;
                        case "DEVICE_BLACK":
                        // Device-block and old-OS codes share the showLoginError(true) dialog;
                        // high-risk numbers get showLoginError(false).
                        case "OS_VERSION_TOO_LOW":
                            loginDialog.showLoginError(true);
                            break;
                        case "SMS_HIGH_RISK_PHONE_NUMBER":
                            loginDialog.showLoginError(false);
                            break;
                        case "SUCCESS":
                            submitPhone();
                            break;
                        default:
                            showToastText(result.getNoticeMessage());
                            break;
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the message replaces the button text, and the button stays disabled
                // with the spinner showing. No reset happens here.
                showStatus(msg);
            }
        };

        verifyCallback = new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                resetLoginButton();
                // "SUCCESS" opens flow 1 with the trimmed phone and the dialing code; anything
                // else is shown as a toast.
                if ("SUCCESS".equals(result)) {
                    ((MainPageActivity) activity).startLoginFlow(
                            1,
                            new String[]{binding.etPhoneNumber.getText().toString().trim(), countryCode.getCode()}
                    );
                } else {
                    showToastText(result);
                }

            }

            @Override
            public void onError(String msg) {
                showStatus(msg);
            }
        };
    }
}
