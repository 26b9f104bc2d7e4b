package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

/**
 * A view binding for the {@code exam_answer_view} layout.
 */
public final class ExamAnswerBinding implements ViewBinding {
  /**
   * This is the parent passed to inflateInto, so getRoot returns a view that can also hold
   * children not bound here.
   */
  @NonNull
  private final View rootView;

  /**
   * A reference to the {@code disTagText} view.
   */
  @NonNull
  public final TextView disTagText;

  /**
   * A reference to the {@code answerDescText} view.
   */
  @NonNull
  public final TextView answerDescText;

  /**
   * A reference to the {@code answerIndexText} view.
   */
  @NonNull
  public final TextView answerIndexText;

  private ExamAnswerBinding(@NonNull View rootView, @NonNull TextView disTagText,
      @NonNull TextView answerDescText, @NonNull TextView answerIndexText) {
    this.rootView = rootView;
    this.disTagText = disTagText;
    this.answerDescText = answerDescText;
    this.answerIndexText = answerIndexText;
  }

  /**
   * Binds the XML layout found at {@code exam_answer_view.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link ExamAnswerBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static ExamAnswerBinding bind(@NonNull View view) {
    // Tracks the current lookup so that the error names the first view missing, in the order
    // tvAnswerDisTag, tvAnwserDesc, tvAnwserIndex.
    int id;
    missingId: {
      id = R.id.tvAnswerDisTag;
      TextView disTagText = ViewBindings.findChildViewById(view, R.id.tvAnswerDisTag);
      if (disTagText != null) {
        id = R.id.tvAnwserDesc;
        TextView answerDescText = ViewBindings.findChildViewById(view, R.id.tvAnwserDesc);
        if (answerDescText != null) {
          id = R.id.tvAnwserIndex;
          TextView answerIndexText = ViewBindings.findChildViewById(view, R.id.tvAnwserIndex);
          if (answerIndexText != null) {
            // The parent is used as the root without a cast, so any ViewGroup works.
            return new ExamAnswerBinding(view, disTagText, answerDescText, answerIndexText);
          }
        }
      }
      // Only reached once a lookup has returned null.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate {@code exam_answer_view.xml} into {@code parent} using {@code inflater}, attach it to
   * {@code parent}, and bind the views found inside it.
   * @param inflater the {@link LayoutInflater} used to inflate the layout .
   * @param parent the {@link ViewGroup} to inflate the layout on.
   * @return the {@link ExamAnswerBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static ExamAnswerBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early on null, since inflating with a null parent would not attach the views and bind
    // would receive null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.exam_answer_view, parent);
    // The search runs over everything in parent. The three IDs must not repeat among its other
    // children, and a second inflateInto on the same parent can bind the earlier copy.
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
