package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * A view binding for the {@code fragment_loading_dialog} layout.
 */
public final class LoadingDialogBinding implements ViewBinding {
  /**
   * Filled from a cast of the bound view, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A reference to the {@code icon} view.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * A reference to the {@code loadingText} view.
   */
  @NonNull
  public final AppCompatTextView loadingText;

  private LoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView loadingText) {
    this.rootView = rootView;
    this.icon = icon;
    this.loadingText = loadingText;
  }

  /**
   * Binds the XML layout found at {@code fragment_loading_dialog.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link LoadingDialogBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static LoadingDialogBinding bind(@NonNull View view) {
    // The ID is assigned before each lookup so that the error names the view that was not found:
    // icon_loading is checked first, then text_loading.
    int id;
    missingId: {
      id = R.id.icon_loading;
      AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.icon_loading);
      if (icon != null) {
        id = R.id.text_loading;
        AppCompatTextView loadingText = ViewBindings.findChildViewById(view, R.id.text_loading);
        if (loadingText != null) {
          // A root of another type makes this cast throw ClassCastException.
          return new LoadingDialogBinding((FrameLayout) view, icon, loadingText);
        }
      }
      // Entered only when a lookup failed.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind the {@code fragment_loading_dialog.xml} layout <p>{@code
   * R.layout.fragment_loading_dialog} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @param parent the optional {@link ViewGroup} to inflate the layout on.
   * @param attachToParent whether to attach the inflated layout to the parent.
   * @return the {@link LoadingDialogBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root and not the parent. Adding to the
    // parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate and bind the {@code fragment_loading_dialog.xml} layout <p>{@code
   * R.layout.fragment_loading_dialog} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @return the {@link LoadingDialogBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root's layout_ attributes give no layout
    // params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
