/*
 * Binds the exam list layout: a RelativeLayout root plus two required children, the fl_study_help
 * frame and the tvStartExam text, held in final fields. inflate builds the view tree and hands it
 * to bind, and bind also accepts a tree that is already inflated. bind either returns a binding
 * with every field set or throws, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ExamListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flStudyHelp;

  @NonNull
  public final AppCompatTextView tvStartExam;

  private ExamListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flStudyHelp, @NonNull AppCompatTextView tvStartExam) {
    this.rootView = rootView;
    this.flStudyHelp = flStudyHelp;
    this.tvStartExam = tvStartExam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so any parent only shapes layout
    // params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.exam_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamListActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Checks run in field order and stop at the first miss. If both children are absent, only
    // fl_study_help is reported.
    missingId: {
      id = R.id.fl_study_help;
      FrameLayout flStudyHelp = ViewBindings.findChildViewById(rootView, id);
      if (flStudyHelp == null) {
        break missingId;
      }

      id = R.id.tvStartExam;
      AppCompatTextView tvStartExam = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExam == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a RelativeLayout then throws
      // ClassCastException, so a missing child is always reported first.
      return new ExamListActivityBinding((RelativeLayout) rootView, flStudyHelp, tvStartExam);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
