package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.CircleTextProgressBar;

import c0.c_2;
import c0.d_2;

/**
 * Holds the views of shop_detail_activity. All of them are looked up once in bind, so every field
 * is non-null after construction, and the root must be a LinearLayout.
 */
public final class ShopDetailBinding implements c_2 {
  @c.h0_2
  private final LinearLayout rootLayout;

  @c.h0_2
  public final CircleTextProgressBar barProgress;

  @c.h0_2
  public final EditText etInput;

  @c.h0_2
  public final CardView inputCardView;

  @c.h0_2
  public final AppCompatImageView ivCheckRule;

  @c.h0_2
  public final ImageView ivLevel;

  @c.h0_2
  public final ImageView ivNotceClick;

  @c.h0_2
  public final NestedScrollView nsView;

  @c.h0_2
  public final AppCompatTextView tvAgree;

  @c.h0_2
  public final AppCompatTextView tvCoinsRecord;

  @c.h0_2
  public final AppCompatTextView tvErrorNotice;

  @c.h0_2
  public final TextView tvExchangeRule;

  @c.h0_2
  public final TextView tvMinus;

  @c.h0_2
  public final TextView tvPlus;

  @c.h0_2
  public final TextView tvSubmmit;

  @c.h0_2
  public final AppCompatTextView tvUsedRecord;

  @c.h0_2
  public final View vLevelLine;

  private ShopDetailBinding(@c.h0_2 LinearLayout rootLayout,
      @c.h0_2 CircleTextProgressBar barProgress, @c.h0_2 EditText etInput,
      @c.h0_2 CardView inputCardView, @c.h0_2 AppCompatImageView ivCheckRule,
      @c.h0_2 ImageView ivLevel, @c.h0_2 ImageView ivNotceClick,
      @c.h0_2 NestedScrollView nsView, @c.h0_2 AppCompatTextView tvAgree,
      @c.h0_2 AppCompatTextView tvCoinsRecord, @c.h0_2 AppCompatTextView tvErrorNotice,
      @c.h0_2 TextView tvExchangeRule, @c.h0_2 TextView tvMinus, @c.h0_2 TextView tvPlus,
      @c.h0_2 TextView tvSubmmit, @c.h0_2 AppCompatTextView tvUsedRecord,
      @c.h0_2 View vLevelLine) {
    this.rootLayout = rootLayout;
    this.barProgress = barProgress;
    this.etInput = etInput;
    this.inputCardView = inputCardView;
    this.ivCheckRule = ivCheckRule;
    this.ivLevel = ivLevel;
    this.ivNotceClick = ivNotceClick;
    this.nsView = nsView;
    this.tvAgree = tvAgree;
    this.tvCoinsRecord = tvCoinsRecord;
    this.tvErrorNotice = tvErrorNotice;
    this.tvExchangeRule = tvExchangeRule;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
    this.tvSubmmit = tvSubmmit;
    this.tvUsedRecord = tvUsedRecord;
    this.vLevelLine = vLevelLine;
  }

  @c.h0_2
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @c.h0_2
  public static ShopDetailBinding inflate(@c.h0_2 LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @c.h0_2
  public static ShopDetailBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.i0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the inflated root, which bind needs. Attaching happens afterwards.
    View root = inflater.inflate(R.layout.shop_detail_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and throws on the first one missing. If both etInput and
   * tvPlus are absent, only etInput is reported.
   */
  @c.h0_2
  public static ShopDetailBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barProgress;
      CircleTextProgressBar barProgress = (CircleTextProgressBar) d_2.a(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) d_2.a(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputCardView;
      CardView inputCardView = (CardView) d_2.a(rootView, id);
      if (inputCardView == null) {
        break missingId;
      }

      id = R.id.ivCheckRule;
      AppCompatImageView ivCheckRule = (AppCompatImageView) d_2.a(rootView, id);
      if (ivCheckRule == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = (ImageView) d_2.a(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivNotceClick;
      ImageView ivNotceClick = (ImageView) d_2.a(rootView, id);
      if (ivNotceClick == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = (NestedScrollView) d_2.a(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = (AppCompatTextView) d_2.a(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCoinsRecord;
      AppCompatTextView tvCoinsRecord = (AppCompatTextView) d_2.a(rootView, id);
      if (tvCoinsRecord == null) {
        break missingId;
      }

      id = R.id.tvErrorNotice;
      AppCompatTextView tvErrorNotice = (AppCompatTextView) d_2.a(rootView, id);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tvExchangeRule;
      TextView tvExchangeRule = (TextView) d_2.a(rootView, id);
      if (tvExchangeRule == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = (TextView) d_2.a(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = (TextView) d_2.a(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvSubmmit;
      TextView tvSubmmit = (TextView) d_2.a(rootView, id);
      if (tvSubmmit == null) {
        break missingId;
      }

      id = R.id.tvUsedRecord;
      AppCompatTextView tvUsedRecord = (AppCompatTextView) d_2.a(rootView, id);
      if (tvUsedRecord == null) {
        break missingId;
      }

      // vLevelLine is kept as a plain View, so any view type under that id passes. The other
      // lookups are cast and throw ClassCastException on a type mismatch.
      id = R.id.vLevelLine;
      View vLevelLine = d_2.a(rootView, id);
      if (vLevelLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new ShopDetailBinding((LinearLayout) rootView, barProgress, etInput, inputCardView,
          ivCheckRule, ivLevel, ivNotceClick, nsView, tvAgree, tvCoinsRecord, tvErrorNotice,
          tvExchangeRule, tvMinus, tvPlus, tvSubmmit, tvUsedRecord, vLevelLine);
    }
    // id still holds the id that failed, because each assignment comes before its lookup.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
