/*
 * Inflates the shop_detail_activity layout and hands back sixteen typed views under a LinearLayout
 * root. These include a circular text progress bar, an input field inside a card, a scroll view,
 * level image views and a line, and text views for plus, minus, submit, agree, rule and record
 * entries. Both inflate forms create a fresh root, add it to parent only when asked, and pass it
 * to bind. bind looks the sixteen ids up one after another and builds the binding only when every
 * lookup succeeds. The first missing id ends the search, and its resource name goes into a
 * NullPointerException.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final CircleTextProgressBar barProgress;

  @androidx.annotation.NonNull
  public final EditText etInput;

  @androidx.annotation.NonNull
  public final CardView inputCardView;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivCheckRule;

  @androidx.annotation.NonNull
  public final ImageView ivLevel;

  @androidx.annotation.NonNull
  public final ImageView ivNotceClick;

  @androidx.annotation.NonNull
  public final NestedScrollView nsView;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvAgree;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvCoinsRecord;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvErrorNotice;

  @androidx.annotation.NonNull
  public final TextView tvExchangeRule;

  @androidx.annotation.NonNull
  public final TextView tvMinus;

  @androidx.annotation.NonNull
  public final TextView tvPlus;

  @androidx.annotation.NonNull
  public final TextView tvSubmmit;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvUsedRecord;

  /**
   * Declared as a plain View, so any view type in the layout satisfies this id.
   */
  @androidx.annotation.NonNull
  public final View vLevelLine;

  /**
   * Each argument is stored unchanged, and bind only ever calls this after all sixteen lookups
   * have returned non-null.
   */
  private ShopDetailBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull CircleTextProgressBar barProgress, @androidx.annotation.NonNull EditText etInput,
      @androidx.annotation.NonNull CardView inputCardView, @androidx.annotation.NonNull AppCompatImageView ivCheckRule,
      @androidx.annotation.NonNull ImageView ivLevel, @androidx.annotation.NonNull ImageView ivNotceClick,
      @androidx.annotation.NonNull NestedScrollView nsView, @androidx.annotation.NonNull AppCompatTextView tvAgree,
      @androidx.annotation.NonNull AppCompatTextView tvCoinsRecord, @androidx.annotation.NonNull AppCompatTextView tvErrorNotice,
      @androidx.annotation.NonNull TextView tvExchangeRule, @androidx.annotation.NonNull TextView tvMinus, @androidx.annotation.NonNull TextView tvPlus,
      @androidx.annotation.NonNull TextView tvSubmmit, @androidx.annotation.NonNull AppCompatTextView tvUsedRecord,
      @androidx.annotation.NonNull View vLevelLine) {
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

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ShopDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a container; it is the caller's job to add
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ShopDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params built from it, while attach stays false so
    // that adding to parent is controlled by attachToParent alone.
    View root = inflater.inflate(R.layout.shop_detail_activity, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true; a null parent then throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShopDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // All sixteen ids are checked in the same order as the constructor's parameters. For example,
    // if ivLevel is missing, the four views before it are found and dropped, the eleven after it
    // are never searched for, and the message ends in "id/ivLevel".
    missingId: {
      id = R.id.barProgress;
      // Each lookup runs under rootView with ViewBindings.findChildViewById, and its result is
      // cast to the field's declared type; a view of another class under the same id throws
      // ClassCastException rather than giving null.
      CircleTextProgressBar barProgress = (CircleTextProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputCardView;
      CardView inputCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (inputCardView == null) {
        break missingId;
      }

      id = R.id.ivCheckRule;
      AppCompatImageView ivCheckRule = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRule == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivNotceClick;
      ImageView ivNotceClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotceClick == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCoinsRecord;
      AppCompatTextView tvCoinsRecord = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsRecord == null) {
        break missingId;
      }

      id = R.id.tvErrorNotice;
      AppCompatTextView tvErrorNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tvExchangeRule;
      TextView tvExchangeRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRule == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvSubmmit;
      TextView tvSubmmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmmit == null) {
        break missingId;
      }

      id = R.id.tvUsedRecord;
      AppCompatTextView tvUsedRecord = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedRecord == null) {
        break missingId;
      }

      id = R.id.vLevelLine;
      // No cast is needed because the field type is View, so this lookup can fail only by
      // returning null.
      View vLevelLine = ViewBindings.findChildViewById(rootView, id);
      if (vLevelLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the cast happens only after every child
      // id has been found.
      return new ShopDetailBinding((LinearLayout) rootView, barProgress, etInput, inputCardView,
          ivCheckRule, ivLevel, ivNotceClick, nsView, tvAgree, tvCoinsRecord, tvErrorNotice,
          tvExchangeRule, tvMinus, tvPlus, tvSubmmit, tvUsedRecord, vLevelLine);
    }
    // The id holds whichever lookup failed last, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
