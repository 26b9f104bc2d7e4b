/*
 * Binds the views of the exam_rule_activity layout to typed fields. inflate builds the view tree
 * with a LayoutInflater and passes its root to bind. bind looks up each of the five required
 * children by id and returns a binding only when every one is present. The constructor is private
 * and is called only from bind, so each field refers to a view found under the root stored with
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.tbsweb.X5WebView;

public final class ExamRuleActivityBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout. A layout whose top element is some other
   * type makes bind throw ClassCastException after all five lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout csBottomBtn;

  @NonNull
  public final X5WebView examDescWeb;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvStartExam;

  @NonNull
  public final AppCompatTextView tvStartPractice;

  private ExamRuleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout csBottomBtn, @NonNull X5WebView examDescWeb,
      @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvStartExam,
      @NonNull AppCompatTextView tvStartPractice) {
    this.rootView = rootView;
    this.csBottomBtn = csBottomBtn;
    this.examDescWeb = examDescWeb;
    this.tvComplete = tvComplete;
    this.tvStartExam = tvStartExam;
    this.tvStartPractice = tvStartPractice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so inflate returns the layout
    // root itself rather than the parent. A non-null parent only supplies layout params here.
    // Attaching is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exam_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamRuleActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cs_bottom_btn;
      LinearLayout csBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (csBottomBtn == null) {
        break missingId;
      }

      id = R.id.examDescWeb;
      X5WebView examDescWeb = ViewBindings.findChildViewById(rootView, id);
      if (examDescWeb == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvStartExam;
      AppCompatTextView tvStartExam = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExam == null) {
        break missingId;
      }

      // The lookup order decides which id the error names. If both tvComplete and tvStartPrecitce
      // are missing, the block exits at tvComplete, and the message reports that id.
      id = R.id.tvStartPrecitce;
      AppCompatTextView tvStartPrecitce = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrecitce == null) {
        break missingId;
      }

      return new ExamRuleActivityBinding((ConstraintLayout) rootView, csBottomBtn, examDescWeb,
          tvComplete, tvStartExam, tvStartPrecitce);
    }
    // Reached only through a break, with id still holding the last id tried. getResourceName turns
    // that int into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
