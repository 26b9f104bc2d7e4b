/*
 * Binds the amount input layout, rooted at a LinearLayout, to its decrease button, increase button
 * and amount edit field. inflate creates the layout, attaches it to a parent only when asked, and
 * hands the root to bind, which finds all three children by id or throws with the name of the
 * first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ViewAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button decreaseButton;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final EditText amountEdit;

  /**
   * Reached only from bind once all three views are found, so every field is non-null.
   */
  private ViewAmountBinding(@NonNull LinearLayout rootLayout, @NonNull Button decreaseButton,
      @NonNull Button increaseButton, @NonNull EditText amountEdit) {
    this.rootLayout = rootLayout;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.amountEdit = amountEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails inside addView, so callers that attach must
   * pass a real parent.
   */
  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnDecrease, then btnIncrease, then etAmount; if both buttons are missing, the error
   * names btnDecrease because that lookup runs first.
   */
  @NonNull
  public static ViewAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDecrease;
      Button decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewAmountBinding((LinearLayout) rootView, decreaseButton, increaseButton,
          amountEdit);
    }
    // For example, when the two buttons are found but etAmount is not, id is R.id.etAmount at the
    // break, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
