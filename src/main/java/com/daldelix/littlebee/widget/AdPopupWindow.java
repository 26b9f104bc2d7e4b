/*
 * Shows a small message popup against the right screen edge next to an anchor view, and reports a
 * tap on the message to a ProgressCallback. The constructor inflates the layout and wraps it in an
 * inner focusable PopupWindow. setMessage and setListener configure the popup. showAt measures the
 * content, gets a position from computeLocation and shows the inner window there. Tapping the
 * message passes the tapped view's id to the listener, if one is set, and then dismisses the
 * popup.
 */
package com.daldelix.littlebee.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ProgressCallback;

public class AdPopupWindow extends PopupWindow {

    private PopupWindow popupWindow;
    private View contentView;
    private AppCompatTextView messageView;
    private ProgressCallback listener;
    public AdPopupWindow(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_ad_ppwindow_find,null,false);
        // Showing and dismissing both go through this held PopupWindow, not through the instance
        // itself.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        messageView =  contentView.findViewById(R.id.tv_ad_message_ppwindow);
        View view = contentView.findViewById(R.id.tv_ad_message_ppwindow);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (AdPopupWindow.this.listener != null) {
                    AdPopupWindow.this.listener.onProgress(clickedView.getId());
                }
                AdPopupWindow.this.popupWindow.dismiss();
            }
        });
    }

    // Aligns the popup to the right screen edge, below the anchor or above it when there is no room below
    private int[] computeLocation(View anchor, View popupView) {
        int[] location = new int[2];
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int anchorHeight = anchor.getHeight();
        int screenHeight = DensityUtils.screenHeight;
        int screenWidth = DensityUtils.screenWidth;
        // Measuring with UNSPECIFIED gives the content's natural size before it has ever been
        // shown, so the fit check below has real numbers.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        // Example: on a screen 1920 px high, an anchor whose top is at 1700 and which is 100 px
        // tall leaves 120 px below it. A 200 px popup does not fit there, so its top goes to 1700
        // - 200 = 1500, directly above the anchor.
        if (screenHeight - anchorLocation[1] - anchorHeight < popupHeight) {
            location[0] = screenWidth - popupWidth;
            location[1] = anchorLocation[1] - popupHeight;
        } else {
            location[0] = screenWidth - popupWidth;
            location[1] = anchorLocation[1] + anchorHeight;
        }
        return location;
    }

    public void setMessage(String msg){
        if(messageView != null){
            messageView.setText(msg);
        }
    }

    public void showAt(View anchor,int offsetX, int offsetY) {
        int[] location = computeLocation(anchor, this.contentView);
        // Offsets are subtracted, so positive values move the popup left and up from the computed
        // spot.
        location[0] = location[0] - offsetX;
        location[1] = location[1] - offsetY;
        this.popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    public void setListener(ProgressCallback callback){
        this.listener = callback;
    }

}
