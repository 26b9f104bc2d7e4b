/*
 * Confirms account cancellation with an SMS code. On load it shows the destination number, has the
 * view model send a code, and a successful send starts a 60-second countdown that keeps resend
 * disabled. Submitting a four-character code asks the view model to verify it. Both results arrive
 * as strings: "true" means success, and anything else is an error message shown as a toast. A
 * verified code logs the user out.
 */
package com.daldelix.littlebee.user.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.user.viewmodel.AccountViewModel;
import com.daldelix.littlebee.utils.AccountUtils;
import com.daldelix.littlebee.widget.verificationcodeedittext.VerificationCodeEditText;

import app.binding.AccountCancelBinding;
import app.util.AndroidExtKt;
import app.event.CountryCode;
import app.session.UserSession;

public class UserAccountCancelActivity extends BaseMvvmTitleAcitvity<AccountViewModel, AccountCancelBinding> {

    @Override
    protected void initViews() {
        // Focuses the code field and opens the soft keyboard as soon as the views exist, so the
        // user can type right away.
        contentBinding.smsCode.setFocusable(true);
        contentBinding.smsCode.setFocusableInTouchMode(true);
        contentBinding.smsCode.requestFocus();
        InputMethodManager imm = (InputMethodManager) contentBinding.smsCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(contentBinding.smsCode, 0);         //强制弹出
        viewModel.sendCodeResult().observe(this, this::onSendCodeResult);
        viewModel.verifyCodeResult().observe(this, this::onVerifyCodeResult);
        contentBinding.submit.setOnClickListener(this::onVerifyClick);
        contentBinding.resetCode.setOnClickListener(this::onResendClick);
        // Both callbacks are left empty, and the code is read only when submit is clicked.
        contentBinding.smsCode.setOnVerificationCodeChangedListener(new VerificationCodeEditText.OnVerificationCodeChangedListener() {
            @Override
            public void onCodeComplete(CharSequence verificationCode) {}

            @Override
            public void onTextChanged(CharSequence verificationCode, int start, int before, int count) {}
        });
    }

    @Override
    protected void initData() {
        CountryCode code = AppCatch.getContryCode();
        // Uses 86 when no country code is cached.
        String contryCode = code == null ? "86" : code.getCode();
        String phone = UserSession.getUserPhone();
        contentBinding.phoneName.setText(String.format("已发送至+%s %s",contryCode, phone));
        // This method also runs on every resend tap, so each tap shows the loading state again and
        // re-sends the code to the same phone.
        showDefaultLoading();
        viewModel.sendVerifyCode(phone);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from updating views after the screen is gone.
        AndroidExtKt.hideSoftInput(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected AccountCancelBinding createContentBinding() {
        return AccountCancelBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitle("注销账号");
        return true;
    }

    private void onVerifyClick(View view){
        String verifyCode = contentBinding.smsCode.getText().toString();
        // Only a code of exactly four characters is sent. Anything else, including empty text,
        // shows a prompt instead.
        if (ZeroPadUtils.isNotEmpty(verifyCode) && verifyCode.length() == 4) {
            showDefaultLoading();
            viewModel.verifyCode(verifyCode);
        } else {
            showToastText("请输入验证码");
        }
    }

    private CountDownTimer countDownTimer;
    private void onResendClick(View view) {
        // Disabled at once so repeated taps cannot start several sends. It is enabled again by
        // resetResendButton, either after a failed send or when the countdown finishes.
        contentBinding.resetCode.setEnabled(false);
        initData();
    }

    private void startCountDown() {
        contentBinding.resetCode.setEnabled(false);
        // Counts down 60 s in 1 s ticks. The label shows whole seconds, rounded down, so 59,500 ms
        // left shows as 59.
        countDownTimer = new CountDownTimer(60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> updateCountdownText(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                resetResendButton();
            }

            private void updateCountdownText(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / 1000);
                contentBinding.resetCode.setText(String.format("%ss  后重新发送", secondsLeft));
                contentBinding.resetCode.setTextColor(ContextCompat.getColor(UserAccountCancelActivity.this, R.color.c_cccccc));
            }
        }.start();
    }

    private void resetResendButton() {
        contentBinding.resetCode.setEnabled(true);
        contentBinding.resetCode.setText("重新发送");
        contentBinding.resetCode.setTextColor(ContextCompat.getColor(UserAccountCancelActivity.this, R.color.colorPrimary));
    }

    private void onSendCodeResult(String result) {
        hideToolBarLoading();
        // On failure, any running countdown is stopped and resend is enabled right away so the
        // user can retry. The message is shown as a toast.
        if ("true".equals(result)) {
            startCountDown();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            showToastText(result);
            resetResendButton();
        }
    }

    private void onVerifyCodeResult(String result) {
        hideToolBarLoading();
        if ("true".equals(result)) {
            AccountUtils.logout();
        } else {
            showToastText(result);
        }
    }
}
