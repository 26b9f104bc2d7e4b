/*
 * Binds the task_media_board layout, which is inflated into a caller's container, and exposes its
 * single RecyclerView child. inflate attaches the content to parent and then binds parent, so
 * getRoot returns that container. bind needs the view with id mediaList and throws if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

public final class TaskMediaBoardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mediaList;

  private TaskMediaBoardBinding(@NonNull View rootView, @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMediaBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // A non-null root with no attach flag means the content is attached to parent; the returned
    // view is dropped.
    inflater.inflate(R.layout.task_media_board, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskMediaBoardBinding bind(@NonNull View rootView) {
    // Resolves the required child; a missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mediaList;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as root.
      return new TaskMediaBoardBinding(rootView, mediaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
