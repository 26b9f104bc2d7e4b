/*
 * Inflates a city item layout whose root is a LinearLayout and keeps its auto-sizing city text and
 * the city token text. The one-argument inflate makes a detached view. The three-argument form can
 * add that view to a parent afterwards. Both forms end in bind, which finds the two children under
 * the new root and casts the root to LinearLayout for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FriendExtraCityitemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final AutoSizeTextView tvCity;

  @androidx.annotation.NonNull
  public final TextView tvCityToken;

  private FriendExtraCityitemBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull AutoSizeTextView tvCity, @androidx.annotation.NonNull TextView tvCityToken) {
    this.rootLayout = rootLayout;
    this.tvCity = tvCity;
    this.tvCityToken = tvCityToken;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FriendExtraCityitemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so its layout_ attributes
    // have no effect until it is added to one.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FriendExtraCityitemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build the root's layout params from
    // parent, while the actual add is left to the next step.
    View root = inflater.inflate(R.layout.friend_extra_cityitem, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FriendExtraCityitemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_city;
      AutoSizeTextView tvCity = (AutoSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_token;
      TextView tvCityToken = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityToken == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both children have already been found.
      return new FriendExtraCityitemBinding((LinearLayout) rootView, tvCity, tvCityToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
