/*
 * Binds seven child views, including a ProgressBar, a RecyclerView and an AutoSizeTextView, of a
 * layout whose contents are inflated directly into a parent supplied by the caller. inflate adds
 * the layout to the parent and binds the parent, so getRoot returns that parent and every lookup
 * is made under it. bind checks each required id in turn and throws a NullPointerException naming
 * the first one not present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import java.util.Objects;

/**
 * View binding for the {@code task_imagetagged_view} layout, which is inflated straight into
 * its parent.
 */
public final class TaskImageTaggedViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent or view was passed in, not a view of this
   * layout's own root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar barLoading;

  @NonNull
  public final AppCompatImageView ivBoardLocationTag;

  @NonNull
  public final LinearLayout picTask;

  @NonNull
  public final AutoSizeTextView picTaskLocation;

  @NonNull
  public final RecyclerView tagListView;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final FrameLayout viewLoading;

  private TaskImageTaggedViewBinding(@NonNull View rootView, @NonNull ProgressBar barLoading,
      @NonNull AppCompatImageView ivBoardLocationTag, @NonNull LinearLayout picTask,
      @NonNull AutoSizeTextView picTaskLocation, @NonNull RecyclerView tagListView,
      @NonNull TextView tvTaskTitle, @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.barLoading = barLoading;
    this.ivBoardLocationTag = ivBoardLocationTag;
    this.picTask = picTask;
    this.picTaskLocation = picTaskLocation;
    this.tagListView = tagListView;
    this.tvTaskTitle = tvTaskTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskImageTaggedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front, because the two-argument inflate attaches the layout to this parent and
    // the binding is then built on that parent.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored; with a non-null parent it is that same parent, which bind
    // receives next.
    inflater.inflate(R.layout.task_imagetagged_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskImageTaggedViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked from bar_loading through viewLoading; if pic_task and tagListView are both
    // absent, the exception names pic_task, since its check comes first and the block exits there.
    missingId: {
      id = R.id.bar_loading;
      ProgressBar barLoading = ViewBindings.findChildViewById(rootView, id);
      if (barLoading == null) {
        break missingId;
      }

      id = R.id.ivBoardLocationTag;
      AppCompatImageView ivBoardLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardLocationTag == null) {
        break missingId;
      }

      id = R.id.pic_task;
      LinearLayout picTask = ViewBindings.findChildViewById(rootView, id);
      if (picTask == null) {
        break missingId;
      }

      id = R.id.picTaskLocation;
      AutoSizeTextView picTaskLocation = ViewBindings.findChildViewById(rootView, id);
      if (picTaskLocation == null) {
        break missingId;
      }

      id = R.id.tagListView;
      RecyclerView tagListView = ViewBindings.findChildViewById(rootView, id);
      if (tagListView == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Any View works as the root here because no cast is made; the parent from inflate is stored
      // as it is.
      return new TaskImageTaggedViewBinding(rootView, barLoading, ivBoardLocationTag, picTask,
          picTaskLocation, tagListView, tvTaskTitle, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
