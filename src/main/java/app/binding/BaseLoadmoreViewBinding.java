package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.R;

import java.util.Objects;

import c0.c_2;
import c0.d_2;

/**
 * The root is the parent passed to inflate, so getRoot() returns the caller's container, typed as
 * a plain View.
 */
public final class BaseLoadmoreViewBinding implements c_2 {
  @c.h0_2
  private final View rootView;

  @c.h0_2
  public final SmartRefreshLayout refreshLayout;

  @c.h0_2
  public final RecyclerView rlListView;

  private BaseLoadmoreViewBinding(@c.h0_2 View rootView,
      @c.h0_2 SmartRefreshLayout refreshLayout, @c.h0_2 RecyclerView rlListView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlListView = rlListView;
  }

  @c.h0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  @c.h0_2
  public static BaseLoadmoreViewBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.h0_2 ViewGroup parent) {
    // parent receives the views and becomes the root, so null is rejected up front with the name
    // "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.base_loadmore_view, parent);
    // Binds against parent itself, which is also what inflate returns when it attaches to a root.
    return bind(parent);
  }

  @c.h0_2
  public static BaseLoadmoreViewBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // refreshLayout is checked before rlListView, so if both are missing only refreshLayout is
      // reported.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlListView;
      RecyclerView rlListView = (RecyclerView) d_2.a(rootView, id);
      if (rlListView == null) {
        break missingId;
      }

      return new BaseLoadmoreViewBinding(rootView, refreshLayout, rlListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
