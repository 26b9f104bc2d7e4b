/*
 * Binds the task result layout, a LinearLayout root holding two LinearLayouts, a RecyclerView and
 * a TextView. inflate produces the view tree and forwards its root to bind. bind resolves
 * ll_right, ll_wrong, rlv_tag_list and tv_result in that order and constructs the binding only
 * once all four are found. The first missing one ends the search and is reported by resource name
 * in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskRequireResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final RecyclerView rlvTagList;

  @NonNull
  public final TextView tvResult;

  private TaskRequireResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llWrong, @NonNull RecyclerView rlvTagList,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.llWrong = llWrong;
    this.rlvTagList = rlvTagList;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRequireResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRequireResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root for that parent without adding it.
    // The addView below does the adding only if attachToParent is true, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.task_require_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRequireResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every lookup writes its id first, so on a break id names the missing view. If only tv_result
    // is absent, the first three lookups pass and the message names tv_result.
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.rlv_tag_list;
      RecyclerView rlvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rlvTagList == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TaskRequireResultBinding((LinearLayout) rootView, llRight, llWrong, rlvTagList,
          tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
