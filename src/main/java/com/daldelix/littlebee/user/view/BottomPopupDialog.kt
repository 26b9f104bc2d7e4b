/*
 * A bottom-anchored dialog with two option rows and a cancel row. Picking an option reports 1 or 2
 * through onSelectClick and closes the dialog; cancel or a tap on the root only closes it. System
 * UI flags are set once while the binding is created. After show they are forced back to one fixed
 * value whenever visibility changes.
 */
package com.daldelix.littlebee.user.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import app.binding.PhotopickDialogBinding

class BottomPopupDialog(context: Context) :
    BaseMvvmDialog<PhotopickDialogBinding>(context, R.style.Bee_Dialog) {
    /**
     * Receives 1 for the first option and 2 for the second; when null, the options just close the
     * dialog.
     */
    var onSelectClick: ActionCallback<Int>? = null

    init {
        // Window attributes are set in init, before any show: bottom gravity plus a slide
        // animation.
        val attributes = window?.attributes
        attributes?.width = -1
        attributes?.height = -1
        attributes?.gravity = Gravity.BOTTOM
        window?.attributes = attributes
        window?.setWindowAnimations(R.style.dialogSlideAnim)
    }

    private fun onFirstOptionClick(view: View?) {
        // The callback runs before dismiss, so the listener sees the dialog still showing.
        onSelectClick?.onSuccess(1)
        dismiss()
    }

    private fun onSecondOptionClick(view: View?) {
        onSelectClick?.onSuccess(2)
        dismiss()
    }

    private fun onRootClick(view: View?) {
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onSystemUiVisibilityChanged(i: Int) {
        // The incoming visibility value is ignored; every change resets the flags to the same
        // constant.
        window!!.decorView.systemUiVisibility = 5890
    }

    override fun initView() {
        // A tap on the root outside the option rows closes the dialog without notifying
        // onSelectClick.
        binding.root.setOnClickListener { v: View ->
            this.onRootClick(
                v
            )
        }
        binding.tvTakePhoto.setOnClickListener { v: View ->
            this.onFirstOptionClick(
                v
            )
        }
        binding.tvAlbum.setOnClickListener { v: View ->
            this.onSecondOptionClick(
                v
            )
        }
        binding.tvCancel.setOnClickListener { v: View ->
            this.onCloseClick(
                v
            )
        }
    }

    override fun createBinding():PhotopickDialogBinding  {
        // The initial flag value is applied before inflation; the listener installed in show later
        // overrides it on every visibility change.
        window!!.decorView.systemUiVisibility = 2
        return PhotopickDialogBinding.inflate(layoutInflater)
    }

    override fun show() {
        // The listener is registered on each show, before super.show, so the first visibility
        // change is already caught.
        window!!.decorView.setOnSystemUiVisibilityChangeListener { i: Int ->
            this.onSystemUiVisibilityChanged(
                i
            )
        }
        super.show()
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-1, -1)
    }
}
