/*
 * Binds the tag sheet layout: a RelativeLayout root with eight required descendants, which are a
 * LinearLayout, a BaseRatingBar, a RecyclerView, three TextViews and two plain Views. inflate
 * reads R.layout.fragment_tag_sheet and always goes through bind. bind resolves each id in field
 * order and throws on the first one not found, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.ratingbar.BaseRatingBar;

public final class TagSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCqTag;

  @NonNull
  public final BaseRatingBar rbCqTag;

  @NonNull
  public final RecyclerView rlvTag;

  @NonNull
  public final TextView tvCqTextTag;

  @NonNull
  public final TextView tvSubmitTag;

  @NonNull
  public final TextView tvTitleTag;

  /**
   * Typed as plain View, so any view class under view_divider_tag satisfies the lookup. The same
   * holds for viewToplineTag.
   */
  @NonNull
  public final View viewDividerTag;

  @NonNull
  public final View viewToplineTag;

  private TagSheetFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCqTag, @NonNull BaseRatingBar rbCqTag,
      @NonNull RecyclerView rlvTag, @NonNull TextView tvCqTextTag,
      @NonNull TextView tvSubmitTag, @NonNull TextView tvTitleTag,
      @NonNull View viewDividerTag, @NonNull View viewToplineTag) {
    this.rootView = rootView;
    this.llCqTag = llCqTag;
    this.rbCqTag = rbCqTag;
    this.rlvTag = rlvTag;
    this.tvCqTextTag = tvCqTextTag;
    this.tvSubmitTag = tvSubmitTag;
    this.tvTitleTag = tvTitleTag;
    this.viewDividerTag = viewDividerTag;
    this.viewToplineTag = viewToplineTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView attaches only when asked. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_tag_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSheetFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Eight lookups run in field order and stop at the first miss. For example, if ll_cq_tag
    // exists but rb_cq_tag does not, the error names rb_cq_tag and the remaining six are never
    // looked up.
    missingId: {
      id = R.id.ll_cq_tag;
      LinearLayout llCqTag = ViewBindings.findChildViewById(rootView, id);
      if (llCqTag == null) {
        break missingId;
      }

      id = R.id.rb_cq_tag;
      // The lookup result is cast when assigned. A view under rb_cq_tag that is not a
      // BaseRatingBar throws ClassCastException instead of reaching the missing-id message.
      BaseRatingBar rbCqTag = ViewBindings.findChildViewById(rootView, id);
      if (rbCqTag == null) {
        break missingId;
      }

      id = R.id.rlv_tag;
      // A view under rlv_tag must be a RecyclerView, or the assignment throws ClassCastException.
      RecyclerView rlvTag = ViewBindings.findChildViewById(rootView, id);
      if (rlvTag == null) {
        break missingId;
      }

      id = R.id.tv_cq_text_tag;
      TextView tvCqTextTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCqTextTag == null) {
        break missingId;
      }

      id = R.id.tv_submit_tag;
      TextView tvSubmitTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTag == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      id = R.id.view_divider_tag;
      // No cast beyond View applies here, so only a missing id can fail this step.
      View viewDividerTag = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTag == null) {
        break missingId;
      }

      id = R.id.view_topline_tag;
      View viewToplineTag = ViewBindings.findChildViewById(rootView, id);
      if (viewToplineTag == null) {
        break missingId;
      }

      // All eight children were found. The only failure left is ClassCastException when the root
      // is not a RelativeLayout.
      return new TagSheetFragmentBinding((RelativeLayout) rootView, llCqTag, rbCqTag, rlvTag,
          tvCqTextTag, tvSubmitTag, tvTitleTag, viewDividerTag, viewToplineTag);
    }
    // Maps the id of the first missing child to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
