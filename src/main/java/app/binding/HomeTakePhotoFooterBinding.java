/*
 * Binds the home_take_photo_footerview layout, whose views are inflated straight into a
 * caller-supplied parent. There is no parentless inflate here, and the binding's root is that
 * parent itself. inflate attaches the views first and then calls bind on the parent. bind collects
 * a RecyclerView, a FrameLayout and two text views, and throws a NullPointerException naming the
 * first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

public final class HomeTakePhotoFooterBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was passed to bind. It is not a view created
   * from the layout, so getRoot returns a container the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView pointList;

  @NonNull
  public final FrameLayout tdLoading;

  @NonNull
  public final AppCompatTextView tvPriceTips;

  @NonNull
  public final AppCompatTextView tvSubmmit;

  private HomeTakePhotoFooterBinding(@NonNull View rootView, @NonNull RecyclerView pointList,
      @NonNull FrameLayout tdLoading, @NonNull AppCompatTextView tvPriceTips,
      @NonNull AppCompatTextView tvSubmmit) {
    this.rootView = rootView;
    this.pointList = pointList;
    this.tdLoading = tdLoading;
    this.tvPriceTips = tvPriceTips;
    this.tvSubmmit = tvSubmmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTakePhotoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it directly, and bind then
    // searches that same parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent at once.
    // It returns parent, which is why its result is not kept.
    inflater.inflate(R.layout.home_take_photo_footerview, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeTakePhotoFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order pointList, td_loading, tvPriceTips, tvSubmmit. A layout lacking only
    // tvSubmmit fails after three successful lookups.
    missingId: {
      id = R.id.pointList;
      RecyclerView pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
        break missingId;
      }

      id = R.id.td_loading;
      FrameLayout tdLoading = ViewBindings.findChildViewById(rootView, id);
      if (tdLoading == null) {
        break missingId;
      }

      id = R.id.tvPriceTips;
      AppCompatTextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tvSubmmit;
      AppCompatTextView tvSubmmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmmit == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new HomeTakePhotoFooterBinding(rootView, pointList, tdLoading, tvPriceTips, tvSubmmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
