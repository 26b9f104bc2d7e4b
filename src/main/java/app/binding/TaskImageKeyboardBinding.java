/*
 * Binds the task_image_keyboard layout by inflating it straight into a caller-supplied parent, so
 * the parent itself serves as the root. There is no detached inflate variant: the single inflate
 * attaches the layout's views to parent and then runs bind on parent, which looks up five children
 * by id in order. The binding is returned only when all five are found; otherwise a
 * NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

public final class TaskImageKeyboardBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar bodyViewLoading;

  @NonNull
  public final AppCompatImageView ivTagIconAdFind;

  @NonNull
  public final LinearLayout picTask;

  @NonNull
  public final AutoSizeTextView picTaskLocation;

  @NonNull
  public final RecyclerView taskList;

  private TaskImageKeyboardBinding(@NonNull View rootView,
      @NonNull ProgressBar bodyViewLoading, @NonNull AppCompatImageView ivTagIconAdFind,
      @NonNull LinearLayout picTask, @NonNull AutoSizeTextView picTaskLocation,
      @NonNull RecyclerView taskList) {
    this.rootView = rootView;
    this.bodyViewLoading = bodyViewLoading;
    this.ivTagIconAdFind = ivTagIconAdFind;
    this.picTask = picTask;
    this.picTaskLocation = picTaskLocation;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskImageKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation with a NullPointerException whose message is
    // parent, since the layout has nowhere else to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate attaches the views to parent and returns parent, so the
    // result is not kept and bind searches parent for the children.
    inflater.inflate(R.layout.task_image_keyboard, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskImageKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bodyView_loading;
      ProgressBar bodyViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (bodyViewLoading == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon_ad_find;
      AppCompatImageView ivTagIconAdFind = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIconAdFind == null) {
        break missingId;
      }

      id = R.id.pic_task;
      LinearLayout picTask = ViewBindings.findChildViewById(rootView, id);
      if (picTask == null) {
        break missingId;
      }

      id = R.id.pic_task_location;
      AutoSizeTextView picTaskLocation = ViewBindings.findChildViewById(rootView, id);
      if (picTaskLocation == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new TaskImageKeyboardBinding(rootView, bodyViewLoading, ivTagIconAdFind, picTask,
          picTaskLocation, taskList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
