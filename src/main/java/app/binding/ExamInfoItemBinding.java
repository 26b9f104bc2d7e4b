/*
 * Binds the exam_info_item layout, whose root is an ExamNestScrollView, to its single required
 * child llExamView. inflate builds the tree and calls bind. bind either wraps the child with the
 * root or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.examroom.view.widget.ExamNestScrollView;

public final class ExamInfoItemBinding implements ViewBinding {
  @NonNull
  private final ExamNestScrollView rootView;

  @NonNull
  public final LinearLayout llExamView;

  private ExamInfoItemBinding(@NonNull ExamNestScrollView rootView,
      @NonNull LinearLayout llExamView) {
    this.rootView = rootView;
    this.llExamView = llExamView;
  }

  @Override
  @NonNull
  public ExamNestScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, only on request, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.exam_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamInfoItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llExamView;
      LinearLayout llExamView = ViewBindings.findChildViewById(rootView, id);
      if (llExamView == null) {
        break missingId;
      }

      // The root is cast to ExamNestScrollView, so binding a root of any other type fails with
      // ClassCastException.
      return new ExamInfoItemBinding((ExamNestScrollView) rootView, llExamView);
    }
    // Reached only when llExamView was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
