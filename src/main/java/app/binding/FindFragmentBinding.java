/*
 * Binds the find_fragment layout, whose root is a SmartRefreshLayout holding a RecyclerView list
 * and an empty-state LinearLayout. bind finds the two children by ID and reuses the root itself as
 * refreshLayout. A caller can then switch between the list and the empty view and drive refreshing
 * through a single object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.R;

public final class FindFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView findList;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * This is the same object that getRoot returns; it is not looked up by ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FindFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView findList,
      @NonNull LinearLayout viewEmpty, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.findList = findList;
    this.viewEmpty = viewEmpty;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.find_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.findList;
      RecyclerView findList = ViewBindings.findChildViewById(rootView, id);
      if (findList == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no lookup is needed. If the root is some other
      // type, this cast throws ClassCastException rather than producing a missing-ID message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FindFragmentBinding((SmartRefreshLayout) rootView, findList, viewEmpty,
          refreshLayout);
    }
    // If findList is found but viewEmpty is not, id holds R.id.viewEmpty, and that resource's full
    // name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
