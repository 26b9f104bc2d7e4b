package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import c.h0_2;
import c.i0_2;
import c0.c_2;
import c0.d_2;

import com.daldelix.littlebee.R;

/**
 * Binding for the find_list_item layout. Every field is set once, in bind, and never reassigned.
 */
public final class FindListItemBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final RelativeLayout cotWeb;

  @h0_2
  public final AppCompatImageView takePhoto;

  @h0_2
  public final AppCompatImageView userIcon;

  @h0_2
  public final AppCompatImageView webPhoto;

  @h0_2
  public final FrameLayout step;

  @h0_2
  public final AppCompatTextView namePhone;

  @h0_2
  public final AppCompatTextView webTitle;

  private FindListItemBinding(@h0_2 LinearLayout rootView, @h0_2 RelativeLayout cotWeb,
      @h0_2 AppCompatImageView takePhoto, @h0_2 AppCompatImageView userIcon,
      @h0_2 AppCompatImageView webPhoto, @h0_2 FrameLayout step,
      @h0_2 AppCompatTextView namePhone, @h0_2 AppCompatTextView webTitle) {
    this.rootView = rootView;
    this.cotWeb = cotWeb;
    this.takePhoto = takePhoto;
    this.userIcon = userIcon;
    this.webPhoto = webPhoto;
    this.step = step;
    this.namePhone = namePhone;
    this.webTitle = webTitle;
  }

  @Override
  @h0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static FindListItemBinding inflate(@h0_2 LayoutInflater inflater) {
    // With no parent the view gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @h0_2
  public static FindListItemBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.find_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static FindListItemBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in this order, and only the first missing one is reported.
    missingId: {
      id = R.id.cot_web;
      RelativeLayout cotWeb = d_2.a(rootView, id);
      if (cotWeb == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView takePhoto = d_2.a(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      AppCompatImageView userIcon = d_2.a(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.iv_web_photo;
      AppCompatImageView webPhoto = d_2.a(rootView, id);
      if (webPhoto == null) {
        break missingId;
      }

      id = R.id.step;
      FrameLayout step = d_2.a(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      AppCompatTextView namePhone = d_2.a(rootView, id);
      if (namePhone == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      AppCompatTextView webTitle = d_2.a(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // This cast runs after all the id checks. A root of another type fails with
      // ClassCastException, not the missing-id error.
      return new FindListItemBinding((LinearLayout) rootView, cotWeb, takePhoto, userIcon,
          webPhoto, step, namePhone, webTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
