package com.daldelix.littlebee.login.view;

import android.os.CountDownTimer;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.main.vm.MainViewModel;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.daldelix.littlebee.widget.verificationcodeedittext.VerificationCodeEditText;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.netrequest.catchs.CatchRecorder;

import app.binding.SmsCodeBinding;
import app.session.UserSession;

/**
 * Enters the SMS code sent to "phoneNumber" (with "countryCode") and logs in with it. The code can
 * be sent again after 60 s. A successful login stores the user and its token and returns RESULT_OK.
 */
public class LoginSmscodeActivity extends BaseMvvmTitleAcitvity<MainViewModel, SmsCodeBinding> {
    private static final long RESEND_MILLIS = 60_000;
    private String phone;
    private String countryCode;
    private CountDownTimer timer;

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        return false;
    }

    @Override
    protected SmsCodeBinding createContentBinding() {
        return SmsCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        phone = getIntent().getStringExtra("phoneNumber");
        countryCode = getIntent().getStringExtra("countryCode");
        contentBinding.tvPhoneName.setText(getString(R.string.sms_code_sent, countryCode, phone));
        contentBinding.barLoading.setVisibility(View.GONE);
        contentBinding.ivBack.setOnClickListener(v -> finish());
        contentBinding.tvGetSmsCode.setOnClickListener(v -> resendCode());
        contentBinding.etSmsCode.setOnVerificationCodeChangedListener(new VerificationCodeEditText.OnVerificationCodeChangedListener() {
            @Override
            public void onTextChanged(CharSequence verificationCode, int start, int before, int count) {
            }

            @Override
            public void onCodeComplete(CharSequence verificationCode) {
                login(verificationCode.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // The login page has just sent the first code.
        startCountDown();
    }

    private void startCountDown() {
        contentBinding.tvGetSmsCode.setEnabled(false);
        timer = new CountDownTimer(RESEND_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                contentBinding.tvGetSmsCode.setText(getString(R.string.sms_code_resend, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                contentBinding.tvGetSmsCode.setEnabled(true);
                contentBinding.tvGetSmsCode.setText(R.string.sms_code_get);
            }
        }.start();
    }

    private void resendCode() {
        viewModel.sendVerifyCode(phone, countryCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if ("SUCCESS".equals(result)) {
                    startCountDown();
                } else {
                    showToastText(result);
                }
            }

            @Override
            public void onError(String progress) {
            }
        });
    }

    private void login(String code) {
        contentBinding.barLoading.setVisibility(View.VISIBLE);
        viewModel.api.login(phone, code, countryCode, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                contentBinding.barLoading.setVisibility(View.GONE);
                if (data.isSuccess()) {
                    UserInfoBean user = JSON.parseObject(data.getData(), UserInfoBean.class);
                    CatchRecorder.setAccessToken(user.getAccess_token());
                    UserSession.saveUserInfo(user);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    contentBinding.etSmsCode.setText("");
                    showToastText(data.getNoticeMessage());
                }
            }

            @Override
            public void onError(String message) {
                contentBinding.barLoading.setVisibility(View.GONE);
                showToastText(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
