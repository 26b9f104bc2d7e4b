package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import c0.c_2;
import c0.d_2;

/**
 * A row of friend_extra_cityitem: a LinearLayout root holding the city text and its token text.
 */
public final class FriendExtraCityitemBinding implements c_2 {
  @c.h0_2
  private final LinearLayout rootLayout;

  @c.h0_2
  public final AutoSizeTextView tvCity;

  @c.h0_2
  public final TextView tvCityToken;

  private FriendExtraCityitemBinding(@c.h0_2 LinearLayout rootLayout,
      @c.h0_2 AutoSizeTextView tvCity, @c.h0_2 TextView tvCityToken) {
    this.rootLayout = rootLayout;
    this.tvCity = tvCity;
    this.tvCityToken = tvCityToken;
  }

  @c.h0_2
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @c.h0_2
  public static FriendExtraCityitemBinding inflate(@c.h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.h0_2
  public static FriendExtraCityitemBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.i0_2 ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row, not parent. parent is used only for layout params.
    View root = inflater.inflate(R.layout.friend_extra_cityitem, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.h0_2
  public static FriendExtraCityitemBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The layout uses snake_case ids, tv_city and tv_city_token, while the fields are camelCase.
      id = R.id.tv_city;
      // The view under tv_city must be an AutoSizeTextView. A plain TextView there fails the cast.
      AutoSizeTextView tvCity = (AutoSizeTextView) d_2.a(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_token;
      TextView tvCityToken = (TextView) d_2.a(rootView, id);
      if (tvCityToken == null) {
        break missingId;
      }

      return new FriendExtraCityitemBinding((LinearLayout) rootView, tvCity, tvCityToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
