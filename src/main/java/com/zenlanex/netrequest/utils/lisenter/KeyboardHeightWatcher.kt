/*
 * Reports soft keyboard show and hide by checking, on every global layout pass of the activity's
 * decor view, how much of the window is still visible. Only a change of the visible flag since the
 * previous pass reaches the listener, and nothing is delivered before setListener is called.
 */
package com.zenlanex.netrequest.utils.lisenter

import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class KeyboardHeightWatcher(activity: AppCompatActivity) {
    private var activity: AppCompatActivity? = null
    private var listener: KeyboardListener? = null
    /**
     * Starts false, so the first pass that finds the keyboard up counts as a change.
     */
    private var keyboardVisibleLast = false

    interface KeyboardListener {
        fun onKeyboardHeightChanged(keyboardHeight: Int)
        fun onKeyboardHidden()
    }

    companion object {
        private fun checkKeyboardState(view: View, watcher: KeyboardHeightWatcher) {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom - rect.top
            val decorViewHeight = view.height
            //键盘高度
            val keyboardHeight =
                decorViewHeight - visibleHeight - StatusBarUtils.getStatusBarHeight(watcher.activity) - StatusBarUtils.getNavigationBarHeight(watcher.activity)
            //键盘是否可见
            val keyboardVisible = visibleHeight.toDouble() / decorViewHeight < 0.8
            // Example: decor height 2000 and visible frame 1400 give a ratio of 0.7, which is
            // under 0.8, so the keyboard counts as visible; subtracting a status bar of 60 and a
            // navigation bar of 100 gives a height of 2000 − 1400 − 60 − 100 = 440, which is above
            // 50, so the height callback fires.
            if (keyboardVisible != watcher.keyboardVisibleLast) {
                //键盘状态改变
                if (keyboardHeight > 50) {
                    //键盘显示状态
                    watcher.listener?.onKeyboardHeightChanged(keyboardHeight)
                } else {
                    //键盘隐藏
                    val handler = Handler()
                    // When a flip yields a height of 50 or less, hiding is reported 250 ms later
                    // on the looper of the calling thread.
                    handler.postDelayed({ notifyKeyboardHidden(watcher) }, 250)
                }
            }
            //记录状态，下一轮做比较
            watcher.keyboardVisibleLast = keyboardVisible
        }

        private fun notifyKeyboardHidden(watcher: KeyboardHeightWatcher) {
            watcher.listener?.onKeyboardHidden()
        }
    }


    init {
        this.activity = activity
        registerLayoutListener()
    }

    private fun registerLayoutListener() {
        val rootView = activity?.window?.decorView
        if (rootView != null) {
            rootView.viewTreeObserver?.addOnGlobalLayoutListener {
                checkKeyboardState(rootView, this)
            }
        }
    }

    fun setListener(listence: KeyboardListener) {
        this.listener = listence
    }
}
