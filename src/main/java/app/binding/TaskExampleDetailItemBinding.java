/*
 * Binds the task_example_detail_item layout, a CardView root holding an image view and a text
 * view. inflate builds the views and calls bind. bind requires ivImageExample and tvExampleDes and
 * throws with the name of whichever is missing first. Because the constructor is private and is
 * called only from bind, a binding never exists with a missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskExampleDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivImageExample;

  @NonNull
  public final TextView tvExampleDes;

  private TaskExampleDetailItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivImageExample, @NonNull TextView tvExampleDes) {
    this.rootView = rootView;
    this.ivImageExample = ivImageExample;
    this.tvExampleDes = tvExampleDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskExampleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExampleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the CardView itself reaches bind. A non-null parent only
    // contributes layout params unless attachToParent is true, in which case addView needs that
    // parent.
    View root = inflater.inflate(R.layout.task_example_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskExampleDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivImageExample;
      // The image view is looked up first. If it and tvExampleDes are both missing, only the image
      // view's id is reported.
      AppCompatImageView ivImageExample = ViewBindings.findChildViewById(rootView, id);
      if (ivImageExample == null) {
        break missingId;
      }

      id = R.id.tvExampleDes;
      TextView tvExampleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleDes == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed. Any other root type throws
      // ClassCastException.
      return new TaskExampleDetailItemBinding((CardView) rootView, ivImageExample, tvExampleDes);
    }
    // The id left in id is the one that failed, and getResourceName expands it to its full
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
