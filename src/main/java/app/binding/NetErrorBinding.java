package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * A view binding for the {@code view_neterror} layout.
 */
public final class NetErrorBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to this type, so the
   * layout's top element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A reference to the {@code icon} view.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * A reference to the {@code message} view.
   */
  @NonNull
  public final AppCompatTextView message;

  /**
   * A reference to the {@code retry} view.
   */
  @NonNull
  public final AppCompatTextView retry;

  private NetErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView retry) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.retry = retry;
  }

  /**
   * Binds the XML layout found at {@code view_neterror.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link NetErrorBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static NetErrorBinding bind(@NonNull View view) {
    // Tracks the ID being looked up. When a lookup returns null, the exception names the first
    // missing view in the order icon, message, retry.
    int id;
    missingId: {
      id = R.id.iv_icon_neterror;
      AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.iv_icon_neterror);
      if (icon != null) {
        id = R.id.tv_message_neterror;
        AppCompatTextView message = ViewBindings.findChildViewById(view, R.id.tv_message_neterror);
        if (message != null) {
          id = R.id.tv_retry_neterror;
          AppCompatTextView retry = ViewBindings.findChildViewById(view, R.id.tv_retry_neterror);
          if (retry != null) {
            // If the root element is another type, this cast throws ClassCastException rather than
            // NullPointerException.
            return new NetErrorBinding((ConstraintLayout) view, icon, message, retry);
          }
        }
      }
      // Reached only when a lookup returned null. It falls through to report the ID assigned last.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind the {@code view_neterror.xml} layout <p>{@code R.layout.view_neterror} to a
   * new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @param parent the optional {@link ViewGroup} to inflate the layout on.
   * @param attachToParent whether to attach the inflated layout to the parent.
   * @return the {@link NetErrorBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets it supply layout params, but attach stays false so the inflated root
    // is what gets returned and bound.
    View root = inflater.inflate(R.layout.view_neterror, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate and bind the {@code view_neterror.xml} layout <p>{@code R.layout.view_neterror} to a
   * new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @return the {@link NetErrorBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element give no layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
