/*
 * Binds the exam result layout: a RelativeLayout root holding a result tag image, a result text
 * and a back-to-study text. inflate builds the tree from R.layout.exam_result_activity and passes
 * it to bind. bind looks up each child by id and throws if any is absent, so callers get either
 * all three views or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ExamResultActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResultTag;

  @NonNull
  public final TextView tvBackToStudy;

  @NonNull
  public final TextView tvResult;

  private ExamResultActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResultTag, @NonNull TextView tvBackToStudy,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivResultTag = ivResultTag;
    this.tvBackToStudy = tvBackToStudy;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, so any parent only shapes layout params
    // and addView attaches on request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.exam_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamResultActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run ivResultTag, tvBackToStudy, tvResult, and id holds the one last tried. For
    // example, if the image is present but tvBackToStudy is not, the message names tvBackToStudy
    // and tvResult is never checked.
    missingId: {
      id = R.id.ivResultTag;
      ImageView ivResultTag = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTag == null) {
        break missingId;
      }

      id = R.id.tvBackToStudy;
      TextView tvBackToStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToStudy == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root cast then throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ExamResultActivityBinding((RelativeLayout) rootView, ivResultTag, tvBackToStudy,
          tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
