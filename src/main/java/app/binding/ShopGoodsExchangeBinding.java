/*
 * Binds the shop goods exchange layout, rooted at a LinearLayout, to sixteen typed child views,
 * including the app's own progress bar and amount views. Both inflate overloads create the layout
 * detached, attach it to a parent only when asked, and then delegate to bind. bind resolves each
 * id in turn inside a labeled block; the first lookup that returns null stops the search and
 * becomes the subject of the exception message. An instance therefore exists only when every view
 * was found and the root cast succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.shop.view.AmountView;
import com.daldelix.littlebee.widget.CircleTextProgressBar;

public final class ShopGoodsExchangeBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind obtains by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Custom progress bar from the app's widget package, found under the barProgress id.
   */
  @NonNull
  public final CircleTextProgressBar progressBar;

  @NonNull
  public final CardView inputCardView;

  @NonNull
  public final CheckBox checkRule;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final LinearLayout styleLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView backToStudyText;

  @NonNull
  public final AppCompatTextView coinsRecordText;

  @NonNull
  public final AppCompatTextView errorNoticeText;

  @NonNull
  public final TextView exchangeRuleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final AppCompatTextView usedRecordText;

  @NonNull
  public final View levelLine;

  @NonNull
  public final View levelLineError;

  /**
   * Custom amount widget from the app's shop view package; its concrete class must match what the
   * layout declares, or the assignment from the generic lookup fails at run time with a
   * ClassCastException.
   */
  @NonNull
  public final AmountView amountView;

  /**
   * Stores the references unchecked; bind calls this only after all lookups succeed, so the
   * NonNull annotations hold for every instance.
   */
  private ShopGoodsExchangeBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleTextProgressBar progressBar, @NonNull CardView inputCardView,
      @NonNull CheckBox checkRule, @NonNull ImageView levelImage,
      @NonNull ImageView noticeImage, @NonNull LinearLayout styleLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView backToStudyText,
      @NonNull AppCompatTextView coinsRecordText, @NonNull AppCompatTextView errorNoticeText,
      @NonNull TextView exchangeRuleText, @NonNull TextView submitText,
      @NonNull AppCompatTextView usedRecordText, @NonNull View levelLine,
      @NonNull View levelLineError, @NonNull AmountView amountView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.inputCardView = inputCardView;
    this.checkRule = checkRule;
    this.levelImage = levelImage;
    this.noticeImage = noticeImage;
    this.styleLayout = styleLayout;
    this.scrollView = scrollView;
    this.backToStudyText = backToStudyText;
    this.coinsRecordText = coinsRecordText;
    this.errorNoticeText = errorNoticeText;
    this.exchangeRuleText = exchangeRuleText;
    this.submitText = submitText;
    this.usedRecordText = usedRecordText;
    this.levelLine = levelLine;
    this.levelLineError = levelLineError;
    this.amountView = amountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Creates the layout with no parent, so the root gets no layout parameters from a container
   * until the caller adds it to one.
   */
  @NonNull
  public static ShopGoodsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it with no
   * check.
   */
  @NonNull
  public static ShopGoodsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the attachment happens only
    // through the explicit addView step, which attachToParent controls.
    View root = inflater.inflate(R.layout.shop_goods_exchange_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView in the order listed, from barProgress to viewAount, and
   * leaves id set to whichever lookup is currently running.
   */
  @NonNull
  public static ShopGoodsExchangeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the return and falls through to the error code, with id still
    // naming the view that could not be found.
    missingId: {
      id = R.id.barProgress;
      CircleTextProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.inputCardView;
      CardView inputCardView = ViewBindings.findChildViewById(rootView, id);
      if (inputCardView == null) {
        break missingId;
      }

      id = R.id.ivCheckRule;
      CheckBox checkRule = ViewBindings.findChildViewById(rootView, id);
      if (checkRule == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.ivNotceClick;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.llsty;
      LinearLayout styleLayout = ViewBindings.findChildViewById(rootView, id);
      if (styleLayout == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBackToStudy;
      AppCompatTextView backToStudyText = ViewBindings.findChildViewById(rootView, id);
      if (backToStudyText == null) {
        break missingId;
      }

      id = R.id.tvCoinsRecord;
      AppCompatTextView coinsRecordText = ViewBindings.findChildViewById(rootView, id);
      if (coinsRecordText == null) {
        break missingId;
      }

      id = R.id.tvErrorNotice;
      AppCompatTextView errorNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (errorNoticeText == null) {
        break missingId;
      }

      id = R.id.tvExchangeRule;
      TextView exchangeRuleText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRuleText == null) {
        break missingId;
      }

      id = R.id.tvSubmmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvUsedRecord;
      AppCompatTextView usedRecordText = ViewBindings.findChildViewById(rootView, id);
      if (usedRecordText == null) {
        break missingId;
      }

      id = R.id.vLevelLine;
      View levelLine = ViewBindings.findChildViewById(rootView, id);
      if (levelLine == null) {
        break missingId;
      }

      id = R.id.vLevelLineError;
      View levelLineError = ViewBindings.findChildViewById(rootView, id);
      if (levelLineError == null) {
        break missingId;
      }

      id = R.id.viewAount;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails this cast even when all
      // sixteen children are present.
      return new ShopGoodsExchangeBinding((LinearLayout) rootView, progressBar, inputCardView,
          checkRule, levelImage, noticeImage, styleLayout, scrollView, backToStudyText,
          coinsRecordText, errorNoticeText, exchangeRuleText, submitText, usedRecordText,
          levelLine, levelLineError, amountView);
    }
    // For example, if the first nine lookups succeed but tvExchangeRule is missing, the loop
    // breaks with id equal to R.id.tvExchangeRule, and the NullPointerException message ends with
    // that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
