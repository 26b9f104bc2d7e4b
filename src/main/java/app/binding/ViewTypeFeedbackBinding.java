/*
 * Binds a feedback item layout, a RelativeLayout root holding an ImageView and a TextView. bind
 * finds both by id and either constructs the binding or throws a NullPointerException naming the
 * first missing id. inflate builds the layout and binds its root, optionally adding it to a
 * parent.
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

/**
* 反馈项
*/
public final class ViewTypeFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed ImageView, not a checkable widget, so it holds no checked state of its own. The view
   * under ckb_recycler_item_type_feedback must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView feedbackText;

  private ViewTypeFeedbackBinding(@NonNull RelativeLayout root, @NonNull ImageView checkBox,
      @NonNull TextView feedbackText) {
    this.root = root;
    this.checkBox = checkBox;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTypeFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup; the check-box image is looked up before the text, so it is
    // the one named when both are missing.
    int id;
    missingId: {
      id = R.id.ckb_recycler_item_type_feedback;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_type_feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewTypeFeedbackBinding((RelativeLayout) rootView, checkBox, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTypeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against one and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the
    // RelativeLayout. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_type_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
