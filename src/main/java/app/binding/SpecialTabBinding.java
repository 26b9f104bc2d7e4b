package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import c.h0_2;
import c.i0_2;
import c0.c_2;
import c0.d_2;

/**
 * Binding for the special_tab layout, with a FrameLayout root.
 */
public final class SpecialTabBinding implements c_2 {
  @h0_2
  private final FrameLayout rootView;

  @h0_2
  public final ImageView icon;

  @h0_2
  public final TextView title;

  private SpecialTabBinding(@h0_2 FrameLayout rootView, @h0_2 ImageView icon,
      @h0_2 TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @h0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static SpecialTabBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static SpecialTabBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R. The ids in bind come from the imported R.
    View root = inflater.inflate(com.daldelix.littlebee.R.layout.special_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static SpecialTabBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = d_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast follows the id checks, so a wrong root type surfaces as ClassCastException.
      return new SpecialTabBinding((FrameLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
