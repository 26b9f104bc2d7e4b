/*
 * Binds the task list layout: a FrameLayout root containing a BarrageView, a RecyclerView and a
 * SmartRefreshHorizontal, each kept in a final field. inflate creates the views and passes the
 * root to bind, which resolves baragedview, viewTaggedList and viewTaggedRefresh in that order. If
 * any lookup comes back null, bind stops there and throws a NullPointerException with that id's
 * resource name, so no binding exists with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.BarrageView;
import com.daldelix.littlebee.widget.herozonalrefresh.SmartRefreshHorizontal;

public final class TaskRecyclerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarrageView baragedview;

  @NonNull
  public final RecyclerView viewTaggedList;

  @NonNull
  public final SmartRefreshHorizontal viewTaggedRefresh;

  private TaskRecyclerListBinding(@NonNull FrameLayout rootView,
      @NonNull BarrageView baragedview, @NonNull RecyclerView viewTaggedList,
      @NonNull SmartRefreshHorizontal viewTaggedRefresh) {
    this.rootView = rootView;
    this.baragedview = baragedview;
    this.viewTaggedList = viewTaggedList;
    this.viewTaggedRefresh = viewTaggedRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater. A true attachToParent calls addView
    // on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.task_recyler_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRecyclerListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before every lookup so that, after a break, it identifies the view that was
    // not found.
    missingId: {
      id = R.id.baragedview;
      BarrageView baragedview = ViewBindings.findChildViewById(rootView, id);
      if (baragedview == null) {
        break missingId;
      }

      id = R.id.viewTaggedList;
      RecyclerView viewTaggedList = ViewBindings.findChildViewById(rootView, id);
      if (viewTaggedList == null) {
        break missingId;
      }

      id = R.id.viewTaggedRefresh;
      SmartRefreshHorizontal viewTaggedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewTaggedRefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the three found views fill the fields in declaration
      // order.
      return new TaskRecyclerListBinding((FrameLayout) rootView, baragedview, viewTaggedList,
          viewTaggedRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
