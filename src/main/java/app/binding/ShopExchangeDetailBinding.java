/*
 * Binds the exchange detail layout: a RelativeLayout root with fourteen child views, namely a
 * RelativeLayout, twelve AppCompatTextViews and a plain View. inflate produces the tree and passes
 * its root to bind. bind resolves the fourteen ids one by one in a fixed order and constructs the
 * holder only when all of them exist. Each resolved view is stored in a public final field that
 * callers read directly. The only other state is the private root, returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCostExchangeDetail;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvCostValue;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvExchangeCreateTimeText;

  @NonNull
  public final AppCompatTextView tvExchangeFinishTimeText;

  @NonNull
  public final AppCompatTextView tvExchangeNumText;

  @NonNull
  public final AppCompatTextView tvExchangeStateText;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsText;

  @NonNull
  public final AppCompatTextView tvOrderFinishTime;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow the field order exactly. Because most are AppCompatTextView, swapping two of
   * them still compiles, so the argument order in bind must match this list.
   */
  private ShopExchangeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCostExchangeDetail, @NonNull AppCompatTextView tvCost,
      @NonNull AppCompatTextView tvCostValue, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvExchangeCreateTimeText,
      @NonNull AppCompatTextView tvExchangeFinishTimeText,
      @NonNull AppCompatTextView tvExchangeNumText,
      @NonNull AppCompatTextView tvExchangeStateText, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsText, @NonNull AppCompatTextView tvOrderFinishTime,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rlCostExchangeDetail = rlCostExchangeDetail;
    this.tvCost = tvCost;
    this.tvCostValue = tvCostValue;
    this.tvCreateTime = tvCreateTime;
    this.tvExchangeCreateTimeText = tvExchangeCreateTimeText;
    this.tvExchangeFinishTimeText = tvExchangeFinishTimeText;
    this.tvExchangeNumText = tvExchangeNumText;
    this.tvExchangeStateText = tvExchangeStateText;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsText = tvGoodsText;
    this.tvOrderFinishTime = tvOrderFinishTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns this layout's RelativeLayout
    // root, not the parent; bind depends on that.
    View root = inflater.inflate(R.layout.shop_exchangedetail_activity, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopExchangeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Ids are read in the order the fields are declared, and that order decides which id the
      // error reports when several are missing.
      id = R.id.rl_cost_exchangedetail;
      RelativeLayout rlCostExchangeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlCostExchangeDetail == null) {
        break missingId;
      }

      id = R.id.tvCost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostValue;
      AppCompatTextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_exchange_createTime_text_exchangedetail;
      // Each assignment of id comes before its lookup; putting it after would make the error name
      // the id of the previous, present view.
      AppCompatTextView tvExchangeCreateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCreateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_exchange_finishTime_text_exchangedetail;
      AppCompatTextView tvExchangeFinishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeFinishTimeText == null) {
        break missingId;
      }

      id = R.id.tv_exchangeNum_text_exchangedetail;
      AppCompatTextView tvExchangeNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNumText == null) {
        break missingId;
      }

      id = R.id.tv_exchangeState_text_exchangedetail;
      AppCompatTextView tvExchangeStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeStateText == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_text_exchangedetail;
      AppCompatTextView tvGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsText == null) {
        break missingId;
      }

      id = R.id.tvOrderFinishTime;
      AppCompatTextView tvOrderFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinishTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.view_devider_exchangedetail;
      // Declared as plain View, so any view class carrying this id satisfies the lookup; only its
      // presence is checked.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes that root type for whatever view was passed to bind; a
      // view with another root type throws ClassCastException.
      return new ShopExchangeDetailBinding((RelativeLayout) rootView, rlCostExchangeDetail, tvCost,
          tvCostValue, tvCreateTime, tvExchangeCreateTimeText, tvExchangeFinishTimeText,
          tvExchangeNumText, tvExchangeStateText, tvGoodsName, tvGoodsText, tvOrderFinishTime,
          tvOrderNumber, tvOrderStatus, viewDivider);
    }
    // For example, with tvCostValue and tvOrderStatus both absent, the walk stops at tvCostValue,
    // the third lookup. The message then shows the missing-view text followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
