/*
 * Inflates the load-more layout straight into a caller's parent and keeps typed references to its
 * refresh layout and its RecyclerView. inflate adds the layout's views to parent and then passes
 * parent itself to bind, so the binding's root is the caller's container, not a new view. bind
 * looks up each required child under that root and throws as soon as one is absent, so a finished
 * binding always holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseLoadmoreViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RecyclerView rlListView;

  private BaseLoadmoreViewBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout, @androidx.annotation.NonNull RecyclerView rlListView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlListView = rlListView;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BaseLoadmoreViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and it then becomes the
    // root that bind searches; a null parent fails here with the message "parent" before anything
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.base_loadmore_view, parent);
    // The binding is built over parent itself, so getRoot later returns the same container the
    // caller passed in.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static BaseLoadmoreViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order: if refreshLayout is absent, rlListView is never searched for and
    // the error names refreshLayout.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlListView;
      RecyclerView rlListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlListView == null) {
        break missingId;
      }

      return new BaseLoadmoreViewBinding(rootView, refreshLayout, rlListView);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // "...:id/rlListView" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
