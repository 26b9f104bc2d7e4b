/*
 * Binds task_result_point_item, whose views are inflated straight into a parent the caller
 * supplies rather than returned as a separate root. inflate therefore requires a parent, inflates
 * into it, and binds against that same parent, so getRoot returns the caller's parent. bind finds
 * the percent and tag TextViews and the point View by id, and fails on the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskResultPointItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPersent;

  @NonNull
  public final TextView tvPointTag;

  @NonNull
  public final View viewPoint;

  private TaskResultPointItemBinding(@NonNull View rootView, @NonNull TextView tvPersent,
      @NonNull TextView tvPointTag, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.tvPersent = tvPersent;
    this.tvPointTag = tvPointTag;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskResultPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, which is why bind is given
    // parent, where the children can be found.
    inflater.inflate(R.layout.task_result_point_item, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskResultPointItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.tvPersent;
      TextView tvPersent = ViewBindings.findChildViewById(rootView, id);
      if (tvPersent == null) {
        break missingId;
      }

      id = R.id.tvPointTag;
      TextView tvPointTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTag == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, since it is whatever parent type the caller
      // passed to inflate.
      return new TaskResultPointItemBinding(rootView, tvPersent, tvPointTag, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
