/*
 * Binds the exam_singer_selection_item layout, a LinearLayout root holding one ImageView and two
 * TextViews, to typed fields. inflate creates the views and hands the root to bind. bind requires
 * all three children and throws with the name of the first one it cannot find. Instances come only
 * from bind, so the fields hold views found under the root they were built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ExamSingerSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectArea;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSelectDesc;

  private ExamSingerSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectArea, @NonNull TextView tvIndex,
      @NonNull TextView tvSelectDesc) {
    this.rootView = rootView;
    this.ivSelectArea = ivSelectArea;
    this.tvIndex = tvIndex;
    this.tvSelectDesc = tvSelectDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamSingerSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamSingerSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false gives the root layout params computed from that
    // parent but leaves it unattached, so a container can add it later.
    View root = inflater.inflate(R.layout.exam_singer_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamSingerSelectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivSelectArea;
      ImageView ivSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArea == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvSelectDesc;
      TextView tvSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDesc == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed. A root of the wrong
      // type therefore surfaces as ClassCastException, not as a missing-view error.
      return new ExamSingerSelectionItemBinding((LinearLayout) rootView, ivSelectArea, tvIndex,
          tvSelectDesc);
    }
    // Example: if tvIndex is absent, id still holds R.id.tvIndex when the block exits, and the
    // message ends with that id's name, such as ":id/tvIndex". tvSelectDesc is never searched in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
