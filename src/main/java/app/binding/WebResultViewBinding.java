/*
 * Binds the task_web_resultview layout, a LinearLayout whose fourteen named children cover a
 * quality rating block, a circular progress area, a target list and several text labels. inflate
 * builds the tree detached, optionally attaches it, then calls bind. bind resolves the children
 * one by one in a fixed order and stops at the first that is absent. Otherwise it passes all
 * fourteen to the private constructor in matching order. Every field is final and non-null once
 * built, so one binding is tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeBetweenTextView;
import com.daldelix.littlebee.widget.MultiCircleProgressBar;
import com.daldelix.littlebee.widget.ratingbar.BaseRatingBar;

public final class WebResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar infoQualityBar;

  @NonNull
  public final MultiCircleProgressBar progressBar;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final LinearLayout infoQualityLayout;

  @NonNull
  public final RelativeLayout infoQualityContainer;

  @NonNull
  public final RecyclerView targetList;

  @NonNull
  public final RelativeLayout targetContainer;

  @NonNull
  public final TextView infoQualityText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView qualityNumberText;

  @NonNull
  public final BeeBetweenTextView qualityLabel;

  @NonNull
  public final BeeBetweenTextView taggedText;

  @NonNull
  public final TextView targetInfoTitle;

  @NonNull
  public final BeeBetweenTextView tokenText;

  /**
   * The parameter order must match the argument order in bind. Several neighbouring parameters
   * share a type (TextView, RelativeLayout, BeeBetweenTextView), so a swapped pair would still
   * compile but wire the wrong views.
   */
  private WebResultViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar infoQualityBar, @NonNull MultiCircleProgressBar progressBar,
      @NonNull FrameLayout progressContainer, @NonNull LinearLayout infoQualityLayout,
      @NonNull RelativeLayout infoQualityContainer, @NonNull RecyclerView targetList,
      @NonNull RelativeLayout targetContainer, @NonNull TextView infoQualityText,
      @NonNull TextView messageText, @NonNull TextView qualityNumberText,
      @NonNull BeeBetweenTextView qualityLabel, @NonNull BeeBetweenTextView taggedText,
      @NonNull TextView targetInfoTitle, @NonNull BeeBetweenTextView tokenText) {
    this.rootView = rootView;
    this.infoQualityBar = infoQualityBar;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.infoQualityLayout = infoQualityLayout;
    this.infoQualityContainer = infoQualityContainer;
    this.targetList = targetList;
    this.targetContainer = targetContainer;
    this.infoQualityText = infoQualityText;
    this.messageText = messageText;
    this.qualityNumberText = qualityNumberText;
    this.qualityLabel = qualityLabel;
    this.taggedText = taggedText;
    this.targetInfoTitle = targetInfoTitle;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params at inflation. When attachToParent is true, addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.task_web_resultview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebResultViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The label lets every failed lookup leave through one throw. Because id is reassigned before
    // each lookup, it always holds the last one attempted. If rl_target were missing, the first
    // six lookups would succeed, id would be R.id.rl_target at the break, and the message would
    // end in that resource name.
    missingId: {
      id = R.id.bar_info_quality;
      BaseRatingBar infoQualityBar = ViewBindings.findChildViewById(rootView, id);
      if (infoQualityBar == null) {
        break missingId;
      }

      id = R.id.cpb_url_agreestate_dialog;
      MultiCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.ll_info_quality;
      LinearLayout infoQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoQualityLayout == null) {
        break missingId;
      }

      id = R.id.rl_info_quolity;
      RelativeLayout infoQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoQualityContainer == null) {
        break missingId;
      }

      // Declared as RecyclerView, so the view under this id must be a RecyclerView or a subclass.
      // Otherwise the assignment from the generic lookup fails with a ClassCastException.
      id = R.id.rl_taget_list;
      RecyclerView targetList = ViewBindings.findChildViewById(rootView, id);
      if (targetList == null) {
        break missingId;
      }

      id = R.id.rl_target;
      RelativeLayout targetContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetContainer == null) {
        break missingId;
      }

      id = R.id.tv_info_quolity;
      TextView infoQualityText = ViewBindings.findChildViewById(rootView, id);
      if (infoQualityText == null) {
        break missingId;
      }

      id = R.id.tv_message_url_agreestate_dialog;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_quality_number;
      TextView qualityNumberText = ViewBindings.findChildViewById(rootView, id);
      if (qualityNumberText == null) {
        break missingId;
      }

      // The generic lookup casts to the custom BeeBetweenTextView type, so a plain TextView under
      // this id would throw a ClassCastException.
      id = R.id.tvQuilty;
      BeeBetweenTextView qualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (qualityLabel == null) {
        break missingId;
      }

      id = R.id.tvTagged;
      BeeBetweenTextView taggedText = ViewBindings.findChildViewById(rootView, id);
      if (taggedText == null) {
        break missingId;
      }

      id = R.id.tv_target_info_title;
      TextView targetInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvToken;
      BeeBetweenTextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      // Arguments are passed in the same order they were looked up, which is also the
      // constructor's parameter order. The root is cast, not searched, so a root that is not a
      // LinearLayout throws a ClassCastException here.
      return new WebResultViewBinding((LinearLayout) rootView, infoQualityBar, progressBar,
          progressContainer, infoQualityLayout, infoQualityContainer, targetList, targetContainer,
          infoQualityText, messageText, qualityNumberText, qualityLabel, taggedText,
          targetInfoTitle, tokenText);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
