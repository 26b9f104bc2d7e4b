/*
 * Binds the task_image_bord_view layout, whose root is a FrameLayout, to six typed child views.
 * The inflate overloads inflate the layout without attaching it, add it to a parent when asked,
 * and always bind the new root. bind checks the ids in declaration order, stops at the first
 * absent one, and only then casts the root to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

/**
 * A view binding for {@code task_image_bord_view.xml}
 */
public final class TaskImageBordViewBinding implements ViewBinding {
  /**
   * The root is kept apart from the six public child fields and is only reachable through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * {@code @+id/iv_tag_icon_ad_find}, type: {@link AppCompatImageView}.
   */
  @NonNull
  public final AppCompatImageView ivTagIconAdFind;

  /**
   * {@code @+id/pic_task}, type: {@link android.widget.LinearLayout}.
   */
  @NonNull
  public final LinearLayout picTask;

  /**
   * {@code @+id/pic_task_location}, type: {@link com.daldelix.littlebee.widget.AutoSizeTextView}.
   */
  @NonNull
  public final AutoSizeTextView picTaskLocation;

  /**
   * {@code @+id/task_list}, type: {@link androidx.recyclerview.widget.RecyclerView}.
   */
  @NonNull
  public final RecyclerView taskList;

  /**
   * {@code @+id/tv_task_title}, type: {@link android.widget.TextView}.
   */
  @NonNull
  public final TextView tvTaskTitle;

  /**
   * {@code @+id/viewTab}, type: {@link androidx.constraintlayout.widget.ConstraintLayout}.
   */
  @NonNull
  public final ConstraintLayout viewTab;

  /**
   * Called only from bind, after every child has been found, so no field is ever null.
   */
  private TaskImageBordViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTagIconAdFind, @NonNull LinearLayout picTask,
      @NonNull AutoSizeTextView picTaskLocation, @NonNull RecyclerView taskList,
      @NonNull TextView tvTaskTitle, @NonNull ConstraintLayout viewTab) {
    this.rootView = rootView;
    this.ivTagIconAdFind = ivTagIconAdFind;
    this.picTask = picTask;
    this.picTaskLocation = picTaskLocation;
    this.taskList = taskList;
    this.tvTaskTitle = tvTaskTitle;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskImageBordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskImageBordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the attachToParent flag is handled on the next lines
    // instead.
    View root = inflater.inflate(R.layout.task_image_bord_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attaching requested throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskImageBordViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Six lookups run in the order below. If pic_task and viewTab are both absent, the exception
    // names pic_task, since the first break ends the block and leaves id at that value.
    missingId: {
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

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.viewTab;
      ConstraintLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes every lookup and only fails at this cast, with a
      // ClassCastException.
      return new TaskImageBordViewBinding((FrameLayout) rootView, ivTagIconAdFind, picTask,
          picTaskLocation, taskList, tvTaskTitle, viewTab);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
