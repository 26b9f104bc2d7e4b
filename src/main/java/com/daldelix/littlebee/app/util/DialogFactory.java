/*
 * Groups several fluent builders, each wrapping one app dialog type. A static factory returns a
 * fresh builder, and create(Context) or one of its aliases constructs the dialog. Chained setters
 * forward values to that dialog, and getDialog, build or create() hands it back for the caller to
 * show. Every builder setter dereferences the wrapped dialog, so it must come after the create
 * call on the same builder or it throws NullPointerException. Instances of the outer class are a
 * second path: with, setListener, setMessage, message and callback store values that create() and
 * build() then feed into a sheet or a popup.
 */
package com.daldelix.littlebee.app.util;

import android.content.Context;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.daldelix.littlebee.app.widget.BottomChoiceDialog;
import com.daldelix.littlebee.app.widget.MessageDialog;
import com.daldelix.littlebee.app.widget.ScaleDialog;
import com.daldelix.littlebee.app.widget.UserInfoDialog;
import com.daldelix.littlebee.widget.CommonDialog;
import com.daldelix.littlebee.widget.HalfScreenDialog;
import com.daldelix.littlebee.widget.LoadingDialog;

/**
 * [提示弹框] 工具类
 */
public class DialogFactory {
    /**
     * Each call returns a new builder, so no dialog is shared between callers; the same holds for
     * every static factory below.
     */
    public static MessageDialogBuilder messageDialog() {
        return new MessageDialogBuilder();
    }

    public static OptionDialogBuilder optionDialog() {
        return new OptionDialogBuilder();
    }


    /**
     * Both newActionSheetBuilder and the outer create() reach this factory, so each gets its own
     * ScaleDialog.
     */
    public static ActionSheetBuilder actionSheet() {
        return new ActionSheetBuilder();
    }

    public static SimpleDialogBuilder simpleDialog() {
        return new SimpleDialogBuilder();
    }

    public static PopupDialogBuilder popupDialog() {
        return new PopupDialogBuilder();
    }


    public static HalfDialogBuilder halfDialog() {
        return new HalfDialogBuilder();
    }

    public static BottomDialogBuilder bottomDialog() {
        return new BottomDialogBuilder();
    }

    // The callers name the builders newXBuilder(); each hands back the builder above.
    public static MessageDialogBuilder newMessageDialogBuilder() {
        return messageDialog();
    }

    public static MessageDialogBuilder newHalfScreenBuilder() {
        return messageDialog();
    }

    public static OptionDialogBuilder newOptionDialogBuilder() {
        return optionDialog();
    }

    public static ActionSheetBuilder newActionSheetBuilder() {
        return actionSheet();
    }

    public static HalfDialogBuilder newHalfDialogBuilder() {
        return halfDialog();
    }

    public static BottomDialogBuilder newBottomDialogBuilder() {
        return bottomDialog();
    }

    /** A builder for the clear-cache sheet (create) or the logout notice (build). */
    public static DialogFactory getInstance() {
        return new DialogFactory();
    }

    /**
     * State for the outer-class path. Fields that are never set stay null or 0 and are passed on
     * as they are by create() and build().
     */
    private Context context;
    private ScaleDialog.OnActionListener listener;
    private int messageRes;
    private String message;
    private ActionCallback<Boolean> callback;

    /**
     * Each setter here overwrites the stored value and returns this, so in a chain the last call
     * wins.
     */
    public DialogFactory with(Context context) {
        this.context = context;
        return this;
    }

    public DialogFactory setListener(ScaleDialog.OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores a resource id that only create() uses. message(String) below feeds build() instead,
     * so the two are not interchangeable.
     */
    public DialogFactory setMessage(int res) {
        this.messageRes = res;
        return this;
    }

    public DialogFactory message(String message) {
        this.message = message;
        return this;
    }

    public DialogFactory callback(ActionCallback<Boolean> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Builds a new ScaleDialog through ActionSheetBuilder with the stored context and listener,
     * then sets the stored message resource directly on it.
     */
    public ScaleDialog create() {
        ActionSheetBuilder sheet = actionSheet().create(context).setListener(listener);
        sheet.getSheet().setMessageRes(messageRes);
        return sheet.getSheet();
    }

    /**
     * Builds a CommonDialog with the stored message. The stored callback, when non-null, receives
     * onSuccess(false) once the dialog is dismissed.
     */
    public CommonDialog build() {
        return popupDialog().create(context).setMessage(message).setDismissCallback(callback).getDialog();
    }

    /**
     * Wraps a LoadingDialog; getDialog returns null until create has run.
     */
    public static class SimpleDialogBuilder {
        private LoadingDialog loadingDialog;

        public LoadingDialog getDialog() {
            return loadingDialog;
        }

        public SimpleDialogBuilder create(Context context) {
            loadingDialog = new LoadingDialog(context);
            return this;
        }
    }


    /**
     * Builder over HalfScreenDialog. Many differently named methods below forward to the same few
     * setters, so callers can use whichever name they have.
     */
    public static class MessageDialogBuilder {
        private HalfScreenDialog tipDialog;

        public MessageDialogBuilder create(Context context) {
            // 确保销毁
            if (tipDialog != null && tipDialog.isShowing()) {
                // This only matters when create runs twice on the same builder, because the static
                // factories hand out builders with no dialog. A previous dialog that is not
                // showing is simply replaced without a dismiss call.
                tipDialog.dismiss();
                tipDialog = null;
            }
            tipDialog = new HalfScreenDialog(context);
            return this;
        }

        public HalfScreenDialog getDialog() {
            return tipDialog;
        }

        /**
         * setConfirmListener, setPositiveListener, onPositiveClick, setOnPositiveClick and
         * setOnClickListener all end here.
         */
        public MessageDialogBuilder setPositiveCallback(DebouncedClickListener proxy) {
            tipDialog.setConfirmListener(proxy);
            return this;
        }

        /**
         * setCancelListener, setNegativeListener, setOnNegativeClick and setOnClickListener all
         * end here.
         */
        public MessageDialogBuilder setNegativeCallback(DebouncedClickListener callback) {
            tipDialog.setCancelListener(callback);
            return this;
        }

        public MessageDialogBuilder setTitleRes(int res) {
            tipDialog.setTitleTextRes(res);
            return this;
        }


        public MessageDialogBuilder setMessage(CharSequence title) {
            tipDialog.setMessageText(title);
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            tipDialog.setCancelableByUser(cancelable);
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            tipDialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public MessageDialogBuilder setSize(float width, float height) {
            tipDialog.setLineSpacing(width, height);
            return this;
        }

        public MessageDialogBuilder setGravity(int gravity) {
            tipDialog.setTitleTextRes(gravity);
            return this;
        }

        public MessageDialogBuilder setButtonText(String text) {
            tipDialog.setConfirmText(text);
            return this;
        }

        public MessageDialogBuilder setButtonTextRes(int res) {
            tipDialog.setConfirmTextRes(res);
            return this;
        }

        public MessageDialogBuilder setCancelText(String text) {
            tipDialog.setCancelText(text);
            return this;
        }

        public MessageDialogBuilder setColorRes(int res) {
            tipDialog.setCancelTextRes(res);
            return this;
        }
        public MessageDialogBuilder setSubtitle(String subtitle){
            tipDialog.setCancelText(subtitle);
           return this;
        }

        /**
         * attach, with, setContext and context all call create. Each of them builds a new dialog,
         * and values set before the call stay on the dropped dialog.
         */
        public MessageDialogBuilder attach(Context context) {
            return create(context);
        }

        public MessageDialogBuilder with(Context context) {
            return create(context);
        }

        public MessageDialogBuilder setContext(Context context) {
            return create(context);
        }

        public MessageDialogBuilder context(Context context) {
            return create(context);
        }

        /**
         * Returns the same object as getDialog, or null if no create call has happened.
         */
        public HalfScreenDialog build() {
            return tipDialog;
        }

        public MessageDialogBuilder title(int res) {
            tipDialog.setTitleTextRes(res);
            return this;
        }

        public MessageDialogBuilder title(String title) {
            return setTitle(title);
        }

        public MessageDialogBuilder setTitle(String title) {
            tipDialog.setTitle(title);
            return this;
        }

        public MessageDialogBuilder message(CharSequence message) {
            return setMessage(message);
        }

        /**
         * Overload of setMessage that takes a string resource id; setMessageRes delegates here,
         * while message(CharSequence) goes to the text form.
         */
        public MessageDialogBuilder setMessage(int res) {
            tipDialog.setMessageTextRes(res);
            return this;
        }

        public MessageDialogBuilder setMessageRes(int res) {
            return setMessage(res);
        }

        public MessageDialogBuilder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public MessageDialogBuilder setCancelOnTouchOutside(boolean cancelable) {
            tipDialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public MessageDialogBuilder setLineSpacing(float add, float mult) {
            tipDialog.setLineSpacing(add, mult);
            return this;
        }

        /**
         * Resource form of the confirm text. setPositiveText(int) and setConfirmTextRes delegate
         * here, while the String forms end in setPositiveText(String).
         */
        public MessageDialogBuilder positiveText(int res) {
            tipDialog.setConfirmTextRes(res);
            return this;
        }

        public MessageDialogBuilder setPositiveText(int res) {
            return positiveText(res);
        }

        public MessageDialogBuilder setConfirmTextRes(int res) {
            return positiveText(res);
        }

        public MessageDialogBuilder setPositiveText(String text) {
            tipDialog.setConfirmText(text);
            return this;
        }

        public MessageDialogBuilder setConfirmText(String text) {
            return setPositiveText(text);
        }

        public MessageDialogBuilder confirmText(String text) {
            return setPositiveText(text);
        }

        /**
         * Resource form of the cancel text; setCancelTextRes delegates here.
         */
        public MessageDialogBuilder negativeText(int res) {
            tipDialog.setCancelTextRes(res);
            return this;
        }

        public MessageDialogBuilder setCancelTextRes(int res) {
            return negativeText(res);
        }

        public MessageDialogBuilder setNegativeText(String text) {
            tipDialog.setCancelText(text);
            return this;
        }

        public MessageDialogBuilder setCancelVisible(boolean visible) {
            tipDialog.setCancelVisible(visible);
            return this;
        }

        public MessageDialogBuilder setConfirmListener(DebouncedClickListener listener) {
            return setPositiveCallback(listener);
        }

        public MessageDialogBuilder setPositiveListener(DebouncedClickListener listener) {
            return setPositiveCallback(listener);
        }

        public MessageDialogBuilder onPositiveClick(DebouncedClickListener listener) {
            return setPositiveCallback(listener);
        }

        public MessageDialogBuilder setOnPositiveClick(DebouncedClickListener listener) {
            return setPositiveCallback(listener);
        }

        public MessageDialogBuilder setCancelListener(DebouncedClickListener listener) {
            return setNegativeCallback(listener);
        }

        public MessageDialogBuilder setNegativeListener(DebouncedClickListener listener) {
            return setNegativeCallback(listener);
        }

        public MessageDialogBuilder setOnNegativeClick(DebouncedClickListener listener) {
            return setNegativeCallback(listener);
        }

        /** A one-action notice: either button runs the listener. */
        public MessageDialogBuilder setOnClickListener(DebouncedClickListener listener) {
            return setPositiveCallback(listener).setNegativeCallback(listener);
        }
    }


    /**
     * Builder over CommonDialog, also used by build() of the outer class. create must run before
     * setMessage or setDismissCallback.
     */
    public static class PopupDialogBuilder{
        private CommonDialog tipDialog;

        public CommonDialog getDialog() {
            return tipDialog;
        }

        /**
         * The callback is captured in the listener and may be null. On dismiss a non-null callback
         * gets onSuccess(false); with a null callback the dismissal triggers nothing here.
         */
        public PopupDialogBuilder setDismissCallback(ActionCallback<Boolean> callback) {
            tipDialog.setDismissListener(new CommonDialog.TipDismissListener() {
                @Override
                public void onDismiss() {
                    if(callback!=null){
                        callback.onSuccess(false);
                    }
                }
            });
            return this;
        }
        public PopupDialogBuilder setMessage(String message ) {
            tipDialog.setMessage(message);
            return this;
        }

        public PopupDialogBuilder create(Context context) {
            tipDialog = new CommonDialog(context);
            return this;
        }

    }

    /**
     * Builder over MessageDialog. create(Context) and with build the dialog; the no-argument
     * create() only returns it.
     */
    public static class OptionDialogBuilder {
        private MessageDialog tipDialog;

        public OptionDialogBuilder setTitleRes(int title) {
            tipDialog.setTitleRes(title);
            return this;
        }

        public OptionDialogBuilder setTitle(String title) {
            tipDialog.setTitle(title);
            return this;
        }

        public MessageDialog getDialog() {
            return tipDialog;
        }

        public OptionDialogBuilder setResultCallback(ActionCallback<Boolean> callback) {
            tipDialog.setClickCallback(callback);
            return this;
        }

        public OptionDialogBuilder setMessageRes(int messageRes) {
            tipDialog.setContentRes(messageRes);
            return this;
        }


        public OptionDialogBuilder setMessage(String message) {
            tipDialog.setContent(message);
            return this;
        }

        public OptionDialogBuilder setButtonRes(int res) {
            tipDialog.setButtonTextRes(res);
            return this;
        }

        public OptionDialogBuilder setButtonText(String text) {
            tipDialog.setButtonText(text);
            return this;
        }

        public OptionDialogBuilder create(Context context) {
            tipDialog = new MessageDialog(context);
            return this;
        }

        public OptionDialogBuilder with(Context context) {
            return create(context);
        }

        /**
         * Overload that builds nothing. It returns the dialog made by the last create(Context), or
         * null if there was none.
         */
        public MessageDialog create() {
            return tipDialog;
        }
    }

    /**
     * Builder over ScaleDialog. The outer create() uses it through setListener and then sets the
     * message resource on getSheet() directly.
     */
    public static class ActionSheetBuilder {
        private ScaleDialog sheet;

        public ScaleDialog getSheet() {
            return sheet;
        }

        public ActionSheetBuilder setListener(ScaleDialog.OnActionListener listener) {
            sheet.setListener(listener);
            return this;
        }

        public ActionSheetBuilder setHeight(int height) {
            sheet.setMessageRes(height);
            return this;
        }
        /**
         * setMessage delegates here, so title and message text both end in the same
         * ScaleDialog.setMessage call.
         */
        public ActionSheetBuilder setTitle(String title) {
            sheet.setMessage(title);
            return this;
        }

        public ActionSheetBuilder create(Context context) {
            sheet = new ScaleDialog(context);
            return this;
        }

        public ActionSheetBuilder setContext(Context context) {
            return create(context);
        }

        public ActionSheetBuilder setOnActionListener(ScaleDialog.OnActionListener listener) {
            return setListener(listener);
        }

        public ActionSheetBuilder setMessage(String message) {
            return setTitle(message);
        }

        public ScaleDialog build() {
            return sheet;
        }
    }

    /**
     * Builder over UserInfoDialog in the half-screen style. createHalf and createHalfCancelable
     * differ only in the boolean given to the dialog's constructor, false and true.
     */
    public static class HalfDialogBuilder {
        private UserInfoDialog dialog;

        /**
         * Sex codes: 1 gives 男性, 0 gives 未知, and any other value, negatives included, gives 女性.
         * The label and the address are joined by a space, so sex 2 with address "A" shows "女性 A".
         * The name is set with an empty second part.
         */
        public HalfDialogBuilder setGenderInfo(String name, int sex, String address){
            dialog.setUserName(name,"");
            String sexstr="未知";
            if(sex==1){
                sexstr="男性";
            }else if(sex!=0){
                sexstr="女性";
            }
            dialog.setLocation(sexstr+" "+address);
            return this;
        }
        public HalfDialogBuilder setSubtitleInfo(String sub,String subinfo){
            dialog.setUserName(sub,"");
            dialog.setLocation(subinfo);
            return this;
        }
        public HalfDialogBuilder createHalf(Context context) {
            // Dismisses a dialog that is still showing from an earlier create on this builder
            // before replacing it. attach delegates to createHalf and so always builds the form
            // that passes false.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new UserInfoDialog(context, R.style.Bee_Dialog_Half,false);

            return this;
        }
        public HalfDialogBuilder createHalfCancelable(Context context) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new UserInfoDialog(context, R.style.Bee_Dialog_Half,true);

            return this;
        }

        public UserInfoDialog getDialog() {
            return dialog;
        }

        public HalfDialogBuilder setPositiveCallback(DebouncedClickListener proxy) {
            dialog.setConfirmListener(proxy);
            return this;
        }

        /**
         * Goes to the dialog's user-click listener, not its cancel listener. setUserClickListener
         * delegates here, while setCancelListener and setActionCallback both set the cancel
         * listener.
         */
        public HalfDialogBuilder setNegativeCallback(DebouncedClickListener callback) {
            dialog.setUserClickListener(callback);
            return this;
        }

        public HalfDialogBuilder setTitleRes(int res) {
            dialog.setTitleRes(res);
            return this;
        }


        public HalfDialogBuilder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }
        /**
         * Returns false before any create call, since a null dialog counts as not showing.
         */
        public boolean isShowing(){

            if (dialog != null && dialog.isShowing()) {
                return true;
            }
            return false;
        }

        public HalfDialogBuilder setCancelable(boolean cancelable) {
            dialog.setDismissible(cancelable);
            return this;
        }
        /**
         * The string goes to the dialog's loadAvatar; setAvatar delegates here.
         */
        public HalfDialogBuilder setContent(String content ) {
            dialog.loadAvatar(content);
            return this;
        }

        /**
         * Both strings go to the dialog's setUserName. This builder's setUserName delegates here,
         * while setGenderInfo and setSubtitleInfo call the dialog with an empty second value.
         */
        public HalfDialogBuilder setHeaderAndContent(String title,String second) {
            dialog.setUserName(title,second);
            return this;
        }
        public HalfDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }


        public HalfDialogBuilder setMessageRes(int res) {
            dialog.setContentRes(res);
            return this;
        }


        public HalfDialogBuilder setMessage(String title) {
            dialog.setContent(title);
            return this;
        }

        public HalfDialogBuilder setSubtitle(String subtitle) {
            dialog.setCancelText(subtitle);
            return this;
        }
        public HalfDialogBuilder setIconRes(int res) {
            dialog.setConfirmTextRes(res);
            return this;
        }
        public HalfDialogBuilder setIconText(String title) {
            dialog.setConfirmText(title);
            return this;
        }

        public HalfDialogBuilder setActionCallback(DebouncedClickListener proxy){
            dialog.setCancelListener(proxy);
           return this;
        }

        public HalfDialogBuilder attach(Context context) {
            return createHalf(context);
        }

        public UserInfoDialog build() {
            return dialog;
        }

        public HalfDialogBuilder setAvatar(String avatar) {
            return setContent(avatar);
        }

        public HalfDialogBuilder setUserName(String name, String userId) {
            return setHeaderAndContent(name, userId);
        }

        public HalfDialogBuilder setUserInfo(String name, int sex, String address) {
            return setGenderInfo(name, sex, address);
        }

        public HalfDialogBuilder setContentRes(int res) {
            return setMessageRes(res);
        }

        public HalfDialogBuilder setCancelVisible(boolean visible) {
            dialog.setCancelVisible(visible);
            return this;
        }

        public HalfDialogBuilder setCancelText(String text) {
            dialog.setCancelText(text);
            return this;
        }

        public HalfDialogBuilder setConfirmTextRes(int res) {
            dialog.setConfirmTextRes(res);
            return this;
        }

        public HalfDialogBuilder setConfirmListener(DebouncedClickListener listener) {
            return setPositiveCallback(listener);
        }

        public HalfDialogBuilder setCancelListener(DebouncedClickListener listener) {
            dialog.setCancelListener(listener);
            return this;
        }

        public HalfDialogBuilder setUserClickListener(DebouncedClickListener listener) {
            return setNegativeCallback(listener);
        }

    }

    /**
     * Builder over BottomChoiceDialog. setActivity, setContext and context are aliases of
     * create(Context); build() and create() both return the dialog, and message and setMessage
     * both set the title.
     */
    public static class BottomDialogBuilder {
        private BottomChoiceDialog dialog;

        public BottomChoiceDialog getDialog() {
            return dialog;
        }
        /**
         * setCallback and listener delegate here; the listener is handed to the dialog's
         * setListener.
         */
        public BottomDialogBuilder setOnConfirmListener(BottomChoiceDialog.OnChoiceListener listener){
            dialog.setListener(listener);
            return this;
        }

        public BottomDialogBuilder setTitle(String title){
            dialog.setTitle(title);
            return this;
        }

        public BottomDialogBuilder create(Context context) {
            dialog = new BottomChoiceDialog(context);
            return this;
        }

        public BottomDialogBuilder setActivity(Context context) {
            return create(context);
        }

        public BottomDialogBuilder setContext(Context context) {
            return create(context);
        }

        public BottomDialogBuilder context(Context context) {
            return create(context);
        }

        public BottomDialogBuilder setCallback(BottomChoiceDialog.OnChoiceListener listener) {
            return setOnConfirmListener(listener);
        }

        public BottomDialogBuilder listener(BottomChoiceDialog.OnChoiceListener listener) {
            return setOnConfirmListener(listener);
        }

        public BottomDialogBuilder setMessage(String message) {
            return setTitle(message);
        }

        public BottomDialogBuilder message(String message) {
            return setTitle(message);
        }

        public BottomChoiceDialog build() {
            return dialog;
        }

        public BottomChoiceDialog create() {
            return dialog;
        }
    }
}
