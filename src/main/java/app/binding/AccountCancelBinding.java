/*
 * Holds typed references to the child views of the user_account_cancel_activity layout: a submit
 * text, a VerificationCodeEditText, a phone-name text and a reset-code text, all under a
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind, and
 * bind can also be called on a tree that is already inflated. bind resolves each child by id and
 * fails at once if any is absent, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.verificationcodeedittext.VerificationCodeEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final VerificationCodeEditText smsCode;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView resetCode;

  private AccountCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView submit,
      @NonNull VerificationCodeEditText smsCode, @NonNull TextView phoneName,
      @NonNull TextView resetCode) {
    this.rootView = rootView;
    this.submit = submit;
    this.smsCode = smsCode;
    this.phoneName = phoneName;
    this.resetCode = resetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_account_cancel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order and id is updated before each one. If both etSmscode and
    // tvResetCode are absent, id still holds etSmscode when the break happens, so the message
    // names that id.
    missingId: {
      id = R.id.btnSubmit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.etSmscode;
      VerificationCodeEditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.tvResetCode;
      TextView resetCode = ViewBindings.findChildViewById(rootView, id);
      if (resetCode == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root that is not a LinearLayout
      // passes every lookup and then fails here with a ClassCastException.
      return new AccountCancelBinding((LinearLayout) rootView, submit, smsCode, phoneName,
          resetCode);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
