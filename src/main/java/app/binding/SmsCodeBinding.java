/*
 * Binds the fragment_smscode layout, whose root is a ConstraintLayout, exposing seven required
 * child views, one of them a VerificationCodeEditText. inflate creates the tree and calls bind.
 * bind looks up each child id in a fixed order inside a labeled block. The first missing view
 * breaks out, and its id, still held in a local, becomes the resource name in a
 * NullPointerException. Otherwise all views go to the private constructor and stay fixed for the
 * life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.verificationcodeedittext.VerificationCodeEditText;

public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a LinearLayout, so the layout must use a LinearLayout, or a subclass of it,
   * under R.id.bar_loading.
   */
  @NonNull
  public final LinearLayout barLoading;

  @NonNull
  public final VerificationCodeEditText etSmsCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvGetSmsCode;

  @NonNull
  public final AppCompatTextView tvPhoneName;

  @NonNull
  public final AppCompatTextView tvSmsCodeText;

  /**
   * Bound as a plain View, so any view type in the layout satisfies R.id.viewbarCode.
   */
  @NonNull
  public final View viewBarCode;

  private SmsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barLoading,
      @NonNull VerificationCodeEditText etSmsCode, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvGetSmsCode, @NonNull AppCompatTextView tvPhoneName,
      @NonNull AppCompatTextView tvSmsCodeText, @NonNull View viewBarCode) {
    this.rootView = rootView;
    this.barLoading = barLoading;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvPhoneName = tvPhoneName;
    this.tvSmsCodeText = tvSmsCodeText;
    this.viewBarCode = viewBarCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit step below, which
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_smscode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar_loading;
      LinearLayout barLoading = ViewBindings.findChildViewById(rootView, id);
      if (barLoading == null) {
        break missingId;
      }

      // The field etSmsCode is bound from R.id.etSmscode, so the layout id must match that exact
      // casing, not the field's.
      id = R.id.etSmscode;
      // The generic lookup result is cast on assignment, so a different widget type under this id
      // fails with ClassCastException rather than returning null.
      VerificationCodeEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGetSmsCode;
      AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      AppCompatTextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_smscode_text_smscode;
      AppCompatTextView tvSmsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeText == null) {
        break missingId;
      }

      id = R.id.viewbarCode;
      View viewBarCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBarCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // the cast here.
      return new SmsCodeBinding((ConstraintLayout) rootView, barLoading, etSmsCode, ivBack,
          tvGetSmsCode, tvPhoneName, tvSmsCodeText, viewBarCode);
    }
    // Reached only through a break; for example, if ivBack is missing, id is R.id.ivBack, and
    // tvGetSmsCode and the views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
