package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * A view binding for the {@code task_result_list} layout.
 */
public final class TaskResultListBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout's root element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the {@code markIcon} view.
   */
  @NonNull
  public final AppCompatImageView markIcon;

  /**
   * A reference to the {@code disputedTitleLayout} view.
   */
  @NonNull
  public final LinearLayout disputedTitleLayout;

  /**
   * A reference to the {@code resultList} view.
   */
  @NonNull
  public final RecyclerView resultList;

  /**
   * A reference to the {@code disputedRewardLayout} view.
   */
  @NonNull
  public final RelativeLayout disputedRewardLayout;

  /**
   * A reference to the {@code disputedRewardText} view.
   */
  @NonNull
  public final AppCompatTextView disputedRewardText;

  /**
   * A reference to the {@code agreeStateText} view.
   */
  @NonNull
  public final AppCompatTextView agreeStateText;

  /**
   * A reference to the {@code listTitleText} view.
   */
  @NonNull
  public final TextView listTitleText;

  private TaskResultListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView markIcon, @NonNull LinearLayout disputedTitleLayout,
      @NonNull RecyclerView resultList, @NonNull RelativeLayout disputedRewardLayout,
      @NonNull AppCompatTextView disputedRewardText, @NonNull AppCompatTextView agreeStateText,
      @NonNull TextView listTitleText) {
    this.rootView = rootView;
    this.markIcon = markIcon;
    this.disputedTitleLayout = disputedTitleLayout;
    this.resultList = resultList;
    this.disputedRewardLayout = disputedRewardLayout;
    this.disputedRewardText = disputedRewardText;
    this.agreeStateText = agreeStateText;
    this.listTitleText = listTitleText;
  }

  /**
   * Binds the XML layout found at {@code task_result_list.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link TaskResultListBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static TaskResultListBinding bind(@NonNull View view) {
    // Set before every lookup so that the thrown message names the first missing view. The check
    // order is iv_mark, ll_disputed_title, result_list, rl_disputed_reward, tv_disputed_reward,
    // tv_disputed_reward_text_agreestate, tv_list_title.
    int id;
    missingId: {
      id = R.id.iv_mark;
      AppCompatImageView markIcon = ViewBindings.findChildViewById(view, R.id.iv_mark);
      if (markIcon != null) {
        id = R.id.ll_disputed_title;
        LinearLayout disputedTitleLayout = ViewBindings.findChildViewById(view, R.id.ll_disputed_title);
        if (disputedTitleLayout != null) {
          id = R.id.result_list;
          RecyclerView resultList = ViewBindings.findChildViewById(view, R.id.result_list);
          if (resultList != null) {
            id = R.id.rl_disputed_reward;
            RelativeLayout disputedRewardLayout = ViewBindings.findChildViewById(view, R.id.rl_disputed_reward);
            if (disputedRewardLayout != null) {
              id = R.id.tv_disputed_reward;
              // disputedRewardText comes from tv_disputed_reward, while agreeStateText comes from
              // tv_disputed_reward_text_agreestate. The two IDs are easy to swap.
              AppCompatTextView disputedRewardText = ViewBindings.findChildViewById(view, R.id.tv_disputed_reward);
              if (disputedRewardText != null) {
                id = R.id.tv_disputed_reward_text_agreestate;
                AppCompatTextView agreeStateText = ViewBindings.findChildViewById(view, R.id.tv_disputed_reward_text_agreestate);
                if (agreeStateText != null) {
                  id = R.id.tv_list_title;
                  TextView listTitleText = ViewBindings.findChildViewById(view, R.id.tv_list_title);
                  if (listTitleText != null) {
                    // If the root element is not a LinearLayout, this cast throws
                    // ClassCastException instead of the NullPointerException documented above.
                    return new TaskResultListBinding((LinearLayout) view, markIcon, disputedTitleLayout, resultList, disputedRewardLayout, disputedRewardText, agreeStateText, listTitleText);
                  }
                }
              }
            }
          }
        }
      }
      // Entered only when one of the seven lookups returned null.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind the {@code task_result_list.xml} layout <p>{@code R.layout.task_result_list}
   * to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @param parent the optional {@link ViewGroup} to inflate the layout on.
   * @param attachToParent whether to attach the inflated layout to the parent.
   * @return the {@link TaskResultListBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static TaskResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false so that inflate returns the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.task_result_list, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate and bind the {@code task_result_list.xml} layout <p>{@code R.layout.task_result_list}
   * to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @return the {@link TaskResultListBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static TaskResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root element give no layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
