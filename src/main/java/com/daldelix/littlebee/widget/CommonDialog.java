package com.daldelix.littlebee.widget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The half-screen message dialog with a message text and a listener told on every dismissal.
 */
public class CommonDialog extends HalfScreenDialog {

    public interface TipDismissListener {
        void onDismiss();
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public void setMessage(String message) {
        setMessageText(message);
    }

    public void setDismissListener(TipDismissListener listener) {
        setOnDismissListener(dialog -> listener.onDismiss());
    }
}
