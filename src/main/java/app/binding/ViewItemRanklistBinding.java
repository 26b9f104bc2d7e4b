/*
 * Binds one ranking-list row: a RelativeLayout root with an icon, model, name, rank and score
 * texts, and a divider. Each inflate overload inflates the row and calls bind. bind finds the six
 * children by id and then constructs the binding, or throws a NullPointerException naming the
 * first missing id.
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

public final class ViewItemRanklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemModel;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final View divider;

  private ViewItemRanklistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemModel, @NonNull TextView itemName, @NonNull TextView itemRank,
      @NonNull TextView itemScore, @NonNull View divider) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemModel = itemModel;
    this.itemName = itemName;
    this.itemRank = itemRank;
    this.itemScore = itemScore;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRanklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout parameters built for that
   * parent without adding it. With true, the row is also added right away.
   */
  @NonNull
  public static ViewItemRanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_ranklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRanklistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // tv_item_icon_ranklist must resolve to an ImageView. The variable type drives an implicit
      // cast, so another view class under this id throws ClassCastException at this line.
      id = R.id.tv_item_icon_ranklist;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_model_ranklist;
      TextView itemModel = ViewBindings.findChildViewById(rootView, id);
      if (itemModel == null) {
        break missingId;
      }

      id = R.id.tv_item_name_ranklist;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_item_rank_ranklist;
      TextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.tv_score_ranklist;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      // The divider is the last check, so it is reported only when the icon and every text were
      // found.
      id = R.id.view_devider_ranklist;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewItemRanklistBinding((RelativeLayout) rootView, itemIcon, itemModel, itemName,
          itemRank, itemScore, divider);
    }
    // This is reached only through a break, so id is the first failed lookup. For example, a row
    // missing tv_score_ranklist reports that name even if view_devider_ranklist is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
