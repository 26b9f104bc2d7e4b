package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.verificationcodeedittext.VerificationCodeEditText;

import c.h0_2;
import c.i0_2;
import c0.c_2;
import c0.d_2;

/**
 * Binding for user_account_cancel_activity, with a LinearLayout root.
 */
public final class AccountCancelBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final TextView submit;

  @h0_2
  public final VerificationCodeEditText smsCode;

  @h0_2
  public final TextView phoneName;

  @h0_2
  public final TextView resetCode;

  private AccountCancelBinding(@h0_2 LinearLayout rootView, @h0_2 TextView submit,
      @h0_2 VerificationCodeEditText smsCode, @h0_2 TextView phoneName,
      @h0_2 TextView resetCode) {
    this.rootView = rootView;
    this.submit = submit;
    this.smsCode = smsCode;
    this.phoneName = phoneName;
    this.resetCode = resetCode;
  }

  @Override
  @h0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static AccountCancelBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static AccountCancelBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Parent layout params are applied without attaching. The flag controls attachment.
    View root = inflater.inflate(R.layout.user_account_cancel_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static AccountCancelBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in order. The first missing one ends the search.
    missingId: {
      id = R.id.btnSubmit;
      TextView submit = d_2.a(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.etSmscode;
      VerificationCodeEditText smsCode = d_2.a(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView phoneName = d_2.a(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.tvResetCode;
      TextView resetCode = d_2.a(rootView, id);
      if (resetCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only after all four ids are
      // found.
      return new AccountCancelBinding((LinearLayout) rootView, submit, smsCode, phoneName,
          resetCode);
    }
    // The id still holds the value that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
