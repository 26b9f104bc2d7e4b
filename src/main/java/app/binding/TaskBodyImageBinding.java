/*
 * Binds task_body_image, which holds a BarrageView and a PointImageView. inflate adds the layout
 * into a required parent and then binds that parent. getRoot therefore returns the caller's
 * container rather than a newly created view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.PointImageView;
import com.daldelix.littlebee.widget.BarrageView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskBodyImageBinding implements ViewBinding {
  /**
   * Plain View, since it is the container given to inflate or bind, not a view this layout
   * creates.
   */
  @NonNull
  private final View root;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final PointImageView taskImage;

  private TaskBodyImageBinding(@NonNull View root, @NonNull BarrageView barrageView,
      @NonNull PointImageView taskImage) {
    this.root = root;
    this.barrageView = barrageView;
    this.taskImage = taskImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TaskBodyImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.task_body_image, parent);
    // bind receives parent rather than the inflate result, so both ids must resolve somewhere
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static TaskBodyImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first; if baragedview is absent, the exception names it and ivTaskImage is never
      // searched.
      id = R.id.baragedview;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.ivTaskImage;
      PointImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as root.
      return new TaskBodyImageBinding(rootView, barrageView, taskImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
