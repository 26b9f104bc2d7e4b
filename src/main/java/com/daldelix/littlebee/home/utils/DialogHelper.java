/*
 * Builds and caches confirmation dialogs per DialogType for the home screen. A caller gets a
 * PopupBuilder from newBuilder, sets the Context and DialogListener, calls prepareDialog for each
 * type it needs, and later calls showDialog to display one. Dialogs come from DialogFactory's
 * message builder and live in the builder's map, so each builder creates a given type once. Button
 * presses report back through DialogListener.
 */
package com.daldelix.littlebee.home.utils;

import android.content.Context;
import android.view.View;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.home.model.entity.Exclusive;

import java.util.HashMap;
import java.util.Map;

import dialog.DialogType;

public class DialogHelper {

    /**
     * Returns a new builder on every call, so prepared dialogs are never shared between builders.
     */
    public static synchronized PopupBuilder newBuilder() {
        return new PopupBuilder();
    }

    public static class PopupBuilder {

        /**
         * Holds one dialog per type; prepareDialog fills it and showDialog reads it.
         */
        private Map<DialogType, BaseMvvmDialog> dialogMap = new HashMap<>();
        private DialogFactory.MessageDialogBuilder dialogManager;
        private DialogFactory.HalfDialogBuilder dialogStyle;
        private Exclusive exclusive;
        private DialogListener listener;
        private Context context;

        public PopupBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public PopupBuilder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing for a type not yet prepared, and skips show while the dialog is already on
         * screen.
         */
        public void showDialog(DialogType type) {
            final BaseMvvmDialog dialog = dialogMap.get(type);
            if (dialog == null) {
                return;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * Builds a dialog only when the map has none for the type, so repeat calls reuse the first
         * one. setContext must come first because the context is passed to create. Click handlers
         * read the listener field at click time, so a later setListener still applies.
         */
        public PopupBuilder prepareDialog(DialogType type) {
            final BaseMvvmDialog dialog = dialogMap.get(type);
            if (dialog == null) {
                dialogManager = DialogFactory.newMessageDialogBuilder()
                        .create(context);
                // GPS, LOCATION and WIFI differ only in the resources passed to setMessageRes,
                // setColorRes and, for WIFI, setButtonTextRes. A type outside the four cases still
                // gets a bare message dialog cached.
                switch (type) {
                    case GPS:
                        dialogManager.setGravity(R.string.text_notice)
                                .setMessageRes(R.string.permission_gps)
                                .setColorRes(R.string.btn_ok)
                                .setCancelable(false)
                                .setNegativeCallback(new DebouncedClickListener() {
                                    @Override
                                    public void onValidClick(View v) {
                                        // In these three dialogs the negative callback reports
                                        // onDialogConfirmed and the positive one reports cancel;
                                        // both first go through showDialog.
                                        showDialog(type);
                                        if (listener != null) {
                                            listener.onDialogConfirmed(type);
                                        }
                                    }
                                }).setPositiveCallback(new DebouncedClickListener() {
                            @Override
                            public void onValidClick(View v) {
                                showDialog(type);
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        });
                        break;
                    case LOCATION:
                        dialogManager.setGravity(R.string.text_notice)
                                .setMessageRes(R.string.permission_location)
                                .setColorRes(R.string.btn_ok)
                                .setCancelable(false)
                                .setNegativeCallback(new DebouncedClickListener() {
                                    @Override
                                    public void onValidClick(View v) {
                                        showDialog(type);
                                        if (listener != null) {
                                            listener.onDialogConfirmed(type);
                                        }
                                    }
                                }).setPositiveCallback(new DebouncedClickListener() {
                            @Override
                            public void onValidClick(View v) {
                                showDialog(type);
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        });
                        break;
                    case WIFI:
                        dialogManager.setGravity(R.string.text_notice)
                                .setMessageRes(R.string.home_photo_open_wlan)
                                .setColorRes(R.string.btn_rightnow)
                                .setButtonTextRes(R.string.btn_think)
                                .setCancelable(false)
                                .setNegativeCallback(new DebouncedClickListener() {
                                    @Override
                                    public void onValidClick(View v) {
                                        showDialog(type);
                                        if (listener != null) {
                                            listener.onDialogConfirmed(type);
                                        }
                                    }
                                }).setPositiveCallback(new DebouncedClickListener() {
                            @Override
                            public void onValidClick(View v) {
                                showDialog(type);
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        });
                        break;
                    case EXAM:
                        // EXAM also ignores outside touches. Its negative callback notifies the
                        // listener before showDialog, and its positive callback only calls
                        // showDialog without notifying anyone.
                        dialogManager.setGravity(R.string.error_study)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setColorRes(R.string.btn_immediately)
                                .setNegativeCallback(new DebouncedClickListener() {
                                    @Override
                                    public void onValidClick(View v) {
                                        if (listener != null) {
                                            listener.onDialogConfirmed(type);
                                        }
                                        showDialog(type);
                                    }
                                })
                                .setPositiveCallback(new DebouncedClickListener() {
                                    @Override
                                    public void onValidClick(View v) {
                                        showDialog(type);
                                    }
                                })
                                .setMessageRes(R.string.tips_study);

                        break;
                }
                // dialogManager is replaced on each new build, so only the map keeps earlier
                // dialogs.
                dialogMap.put(type, dialogManager.getDialog());
            }
            return this;
        }


        public PopupBuilder setExclusive(Exclusive exclusive) {
            this.exclusive = exclusive;
            return this;
        }
    }

    /**
     * onDialogConfirmed comes from each dialog's negative callback; cancel comes from the positive
     * callback of GPS, LOCATION and WIFI.
     */
    public interface DialogListener {

        void onDialogConfirmed(DialogType type);

        void cancel();

    }
}
