package com.daldelix.littlebee.widget.verificationcodeedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a four-digit SMS code; tells its listener each change and when the code is complete.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    private static final int CODE_LENGTH = 4;
    private OnVerificationCodeChangedListener listener;

    public interface OnVerificationCodeChangedListener {
        void onTextChanged(CharSequence verificationCode, int start, int before, int count);

        void onCodeComplete(CharSequence verificationCode);
    }

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                    if (s.length() == CODE_LENGTH) {
                        listener.onCodeComplete(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
