/*
 * Holds direct references to the eleven child views of the feedback layout, whose root is a
 * ScrollView, so callers reach them without repeated lookups. Both inflate overloads turn the
 * layout into views and hand the root to bind. bind looks up each child id in a fixed order and
 * builds the instance only when every lookup succeeds; otherwise it throws with the name of the
 * first missing id. The fields are final and set once in the private constructor, so an instance
 * always points at the views found in that single bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class FeedbackFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than the
   * plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etDescFeedback;

  @NonNull
  public final RecyclerView feedTypeList;

  @NonNull
  public final RecyclerView imageSelectList;

  @NonNull
  public final RelativeLayout rlDescFeedback;

  @NonNull
  public final RelativeLayout rlDescTextFeedback;

  @NonNull
  public final RelativeLayout rlTypeFeedback;

  @NonNull
  public final TextView tvDescTextFeedback;

  @NonNull
  public final TextView tvImageSelectNum;

  @NonNull
  public final TextView tvSubmitFeedback;

  @NonNull
  public final TextView tvTypeTextFeedback;

  private FeedbackFragmentBinding(@NonNull ScrollView rootView, @NonNull EditText etDescFeedback,
      @NonNull RecyclerView feedTypeList, @NonNull RecyclerView imageSelectList,
      @NonNull RelativeLayout rlDescFeedback, @NonNull RelativeLayout rlDescTextFeedback,
      @NonNull RelativeLayout rlTypeFeedback, @NonNull TextView tvDescTextFeedback,
      @NonNull TextView tvImageSelectNum, @NonNull TextView tvSubmitFeedback,
      @NonNull TextView tvTypeTextFeedback) {
    this.rootView = rootView;
    this.etDescFeedback = etDescFeedback;
    this.feedTypeList = feedTypeList;
    this.imageSelectList = imageSelectList;
    this.rlDescFeedback = rlDescFeedback;
    this.rlDescTextFeedback = rlDescTextFeedback;
    this.rlTypeFeedback = rlTypeFeedback;
    this.tvDescTextFeedback = tvDescTextFeedback;
    this.tvImageSelectNum = tvImageSelectNum;
    this.tvSubmitFeedback = tvSubmitFeedback;
    this.tvTypeTextFeedback = tvTypeTextFeedback;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and false keeps the
    // inflater from attaching; attaching is done below instead. When attachToParent is true,
    // parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id still naming
    // the missing view. For example, if the first three views exist but rl_desc_feedback does not,
    // id holds R.id.rl_desc_feedback at the throw.
    missingId: {
      id = R.id.et_desc_feedback;
      EditText etDescFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etDescFeedback == null) {
        break missingId;
      }

      id = R.id.feedTypeList;
      RecyclerView feedTypeList = ViewBindings.findChildViewById(rootView, id);
      if (feedTypeList == null) {
        break missingId;
      }

      id = R.id.imageSelectList;
      RecyclerView imageSelectList = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectList == null) {
        break missingId;
      }

      id = R.id.rl_desc_feedback;
      RelativeLayout rlDescFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlDescFeedback == null) {
        break missingId;
      }

      id = R.id.rl_desc_text_feedback;
      RelativeLayout rlDescTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlDescTextFeedback == null) {
        break missingId;
      }

      id = R.id.rl_type_feedback;
      RelativeLayout rlTypeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeFeedback == null) {
        break missingId;
      }

      id = R.id.tv_desc_text_feedback;
      TextView tvDescTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTextFeedback == null) {
        break missingId;
      }

      id = R.id.tvImageSelectNum;
      TextView tvImageSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_submit_feedback;
      TextView tvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.tv_type_text_feedback;
      TextView tvTypeTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTextFeedback == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the bound view to be a
      // ScrollView; any other root type fails with a ClassCastException instead of the
      // missing-view message.
      return new FeedbackFragmentBinding((ScrollView) rootView, etDescFeedback, feedTypeList,
          imageSelectList, rlDescFeedback, rlDescTextFeedback, rlTypeFeedback, tvDescTextFeedback,
          tvImageSelectNum, tvSubmitFeedback, tvTypeTextFeedback);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
