/*
 * Shows a centered dialog with a title, a content text and one button, sized from the screen width
 * and closed only through its button or code, not by tapping outside. Callers fill the texts with
 * the setters and register a listener through onBtnClick or setClickCallback. Every view access
 * goes through viewBinding, which reads and writes the base dialog's binding, so the setters act
 * on whatever binding createBinding stored.
 */
package com.daldelix.littlebee.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.LoginDangerDialogBinding
import com.zenlanex.netrequest.utils.DensityUtils
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback

class MessageDialog(context: Context) : BaseMvvmDialog<LoginDangerDialogBinding>(context, R.style.Bee_Dialog) {

    override fun createBinding(): LoginDangerDialogBinding {
        // Assigning through viewBinding stores the inflated binding in the base dialog's binding
        // as well as returning it.
        viewBinding = LoginDangerDialogBinding.inflate(layoutInflater)
        return viewBinding
    }

    init {
        // Taps outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false)
        // The window's own background is cleared so only the inflated layout draws the dialog's
        // look.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params: WindowManager.LayoutParams = window!!.attributes
        // Leaves 40dp of total horizontal margin; e.g. if dp(40) gives 120 px on a 1080 px screen,
        // the dialog is 960 px wide.
        params.width = DensityUtils.screenWidth - DensityUtils.dp(40)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited attributes must be set back on the window for the new size to take effect.
        window!!.attributes = params
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.dialogSacleAnim)
    }

    fun setButtonTextRes(str:Int){
        viewBinding.btnKnow.setText(str)
    }
    fun setButtonText(str:String){
        viewBinding.btnKnow.setText(str)
    }

    fun setTitleRes(ids: Int){
        // Ids of 0 or less are ignored, leaving the current title unchanged.
        if(ids>0){
            viewBinding.tvTitle.setText(ids)
        }
    }
    fun setTitle(ids: String){
        viewBinding.tvTitle.setText(ids)
    }
    fun setContent(content:String){
        viewBinding.tvContent.setText(content)
    }
    fun setContentRes(content:Int){
        // Unlike setContent, the resource text goes through ZeroPadUtils.fromHtml before display.
        viewBinding.tvContent.text = ZeroPadUtils.fromHtml(context.getString(content))
    }

    override fun initView() {
        viewBinding.btnKnow.setOnClickListener(){
            // The dialog is dismissed before the callback runs; the callback always receives false
            // and is skipped when onBtnClick is null.
            dismiss()
            onBtnClick?.onSuccess(false)
        }
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Settable directly or via setClickCallback; null removes the listener.
     */
    var onBtnClick: ActionCallback<Boolean>? = null

    // the base dialog keeps the binding as `binding`
    private var viewBinding: LoginDangerDialogBinding
        get() = binding
        set(value) { binding = value }

    fun setClickCallback(callback: ActionCallback<Boolean>?) {
        onBtnClick = callback
    }


}
