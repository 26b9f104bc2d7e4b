/*
 * Binds the shop_goods_activity layout: a FrameLayout root holding an ad view, a load-more list
 * view and an included empty/error section. bind looks these up in that order and wraps the
 * included section's root in its own EmptyErrorViewBinding. Callers therefore reach that section's
 * children through the nested binding. Lookup stops at the first missing view and throws with its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ads.AdsView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

public final class ShopGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdsView adView;

  @NonNull
  public final BaseLoadmoreView goodsListView;

  /**
   * Holds the nested binding for the included empty/error layout rather than its raw root view.
   */
  @NonNull
  public final EmptyErrorViewBinding viewShopEmpty;

  private ShopGoodsBinding(@NonNull FrameLayout rootView, @NonNull AdsView adView,
      @NonNull BaseLoadmoreView goodsListView, @NonNull EmptyErrorViewBinding viewShopEmpty) {
    this.rootView = rootView;
    this.adView = adView;
    this.goodsListView = goodsListView;
    this.viewShopEmpty = viewShopEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The optional attach happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shop_goods_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_view;
      AdsView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.goodsListView;
      BaseLoadmoreView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.viewShopEmpty;
      // Fetched as a plain View. The null check comes before the nested bind, so an absent include
      // is reported as viewShopEmpty instead of being passed on.
      View viewShopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewShopEmpty == null) {
        break missingId;
      }
      EmptyErrorViewBinding binding_viewShopEmpty = EmptyErrorViewBinding.bind(viewShopEmpty);

      return new ShopGoodsBinding((FrameLayout) rootView, adView, goodsListView,
          binding_viewShopEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
