package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

/**
 * A view binding for the {@code task_disput_result_view} layout.
 */
public final class DisputResultBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflateInto, not a layout view, so getRoot returns that parent
   * along with any children it already had.
   */
  @NonNull
  private final View rootView;

  /**
   * A reference to the {@code disputInfoList} view.
   */
  @NonNull
  public final RecyclerView disputInfoList;

  /**
   * A reference to the {@code disputMarkIcon} view.
   */
  @NonNull
  public final AppCompatImageView disputMarkIcon;

  /**
   * A reference to the {@code disputedTitleLayout} view.
   */
  @NonNull
  public final LinearLayout disputedTitleLayout;

  /**
   * A reference to the {@code rewardLayout} view.
   */
  @NonNull
  public final RelativeLayout rewardLayout;

  /**
   * A reference to the {@code rewardTitleText} view.
   */
  @NonNull
  public final AppCompatTextView rewardTitleText;

  /**
   * A reference to the {@code rewardText} view.
   */
  @NonNull
  public final AppCompatTextView rewardText;

  /**
   * A reference to the {@code itemTitleText} view.
   */
  @NonNull
  public final TextView itemTitleText;

  private DisputResultBinding(@NonNull View rootView, @NonNull RecyclerView disputInfoList,
      @NonNull AppCompatImageView disputMarkIcon, @NonNull LinearLayout disputedTitleLayout,
      @NonNull RelativeLayout rewardLayout, @NonNull AppCompatTextView rewardTitleText,
      @NonNull AppCompatTextView rewardText, @NonNull TextView itemTitleText) {
    this.rootView = rootView;
    this.disputInfoList = disputInfoList;
    this.disputMarkIcon = disputMarkIcon;
    this.disputedTitleLayout = disputedTitleLayout;
    this.rewardLayout = rewardLayout;
    this.rewardTitleText = rewardTitleText;
    this.rewardText = rewardText;
    this.itemTitleText = itemTitleText;
  }

  /**
   * Binds the XML layout found at {@code task_disput_result_view.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link DisputResultBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static DisputResultBinding bind(@NonNull View view) {
    // Each ID is stored before its lookup so that the error reports the first missing view. The
    // order is disputInfoList, ivDisputMark, llDisputedTitle, rlDisputReward, tvDisputRewardTitle,
    // tvDisputedReward, tvDistputItemTitle.
    int id;
    missingId: {
      id = R.id.disputInfoList;
      RecyclerView disputInfoList = ViewBindings.findChildViewById(view, R.id.disputInfoList);
      if (disputInfoList != null) {
        id = R.id.ivDisputMark;
        AppCompatImageView disputMarkIcon = ViewBindings.findChildViewById(view, R.id.ivDisputMark);
        if (disputMarkIcon != null) {
          id = R.id.llDisputedTitle;
          LinearLayout disputedTitleLayout = ViewBindings.findChildViewById(view, R.id.llDisputedTitle);
          if (disputedTitleLayout != null) {
            id = R.id.rlDisputReward;
            RelativeLayout rewardLayout = ViewBindings.findChildViewById(view, R.id.rlDisputReward);
            if (rewardLayout != null) {
              id = R.id.tvDisputRewardTitle;
              AppCompatTextView rewardTitleText = ViewBindings.findChildViewById(view, R.id.tvDisputRewardTitle);
              if (rewardTitleText != null) {
                id = R.id.tvDisputedReward;
                AppCompatTextView rewardText = ViewBindings.findChildViewById(view, R.id.tvDisputedReward);
                if (rewardText != null) {
                  // The ID is spelled tvDistputItemTitle and must match the layout exactly, even
                  // though the field is named itemTitleText.
                  id = R.id.tvDistputItemTitle;
                  TextView itemTitleText = ViewBindings.findChildViewById(view, R.id.tvDistputItemTitle);
                  if (itemTitleText != null) {
                    // No cast of the root happens, so any parent type is accepted.
                    return new DisputResultBinding(view, disputInfoList, disputMarkIcon,
                        disputedTitleLayout, rewardLayout, rewardTitleText, rewardText,
                        itemTitleText);
                  }
                }
              }
            }
          }
        }
      }
      // Only reached when a lookup returned null.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate {@code task_disput_result_view.xml} into {@code parent} using {@code inflater}, attach
   * it to {@code parent}, and bind the views found inside it.
   * @param inflater the {@link LayoutInflater} used to inflate the layout .
   * @param parent the {@link ViewGroup} to inflate the layout on.
   * @return the {@link DisputResultBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static DisputResultBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because a null parent would leave the views unattached and pass null to bind.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views directly to parent, so they are looked up under parent.
    inflater.inflate(R.layout.task_disput_result_view, parent);
    // The search covers all of parent, so these IDs must be unique among its other children. A
    // repeated inflateInto can bind views from an earlier copy.
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
