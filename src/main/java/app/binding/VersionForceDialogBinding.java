package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AlignTextView;

/**
 * A view binding for the {@code dialog_version_force} layout.
 */
public final class VersionForceDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the dialog layout's root element must remain a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the {@code container} view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A reference to the {@code confirmButton} view.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * A reference to the {@code descText} view.
   */
  @NonNull
  public final AlignTextView descText;

  /**
   * A reference to the {@code titleText} view.
   */
  @NonNull
  public final TextView titleText;

  private VersionForceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView confirmButton,
      @NonNull AlignTextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.confirmButton = confirmButton;
    this.descText = descText;
    this.titleText = titleText;
  }

  /**
   * Binds the XML layout found at {@code dialog_version_force.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link VersionForceDialogBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static VersionForceDialogBinding bind(@NonNull View view) {
    // Holds the ID currently being looked up. If several views are missing, only the first in the
    // order container, confirmButton, descText, titleText is reported.
    int id;
    missingId: {
      id = R.id.ll_version_force;
      LinearLayout container = ViewBindings.findChildViewById(view, R.id.ll_version_force);
      if (container != null) {
        id = R.id.tv_confirm_version_force;
        TextView confirmButton = ViewBindings.findChildViewById(view, R.id.tv_confirm_version_force);
        if (confirmButton != null) {
          id = R.id.tv_desc_version_force;
          // The view under this ID must be an AlignTextView. findChildViewById's generic return is
          // cast to that type, so a plain TextView here fails with ClassCastException.
          AlignTextView descText = ViewBindings.findChildViewById(view, R.id.tv_desc_version_force);
          if (descText != null) {
            id = R.id.tv_title_version_force;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_title_version_force);
            if (titleText != null) {
              return new VersionForceDialogBinding((RelativeLayout) view, container, confirmButton,
                  descText, titleText);
            }
          }
        }
      }
      // Only reached after a null lookup. The label exists so the throw below is shared by every
      // failed branch.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind the {@code dialog_version_force.xml} layout <p>{@code
   * R.layout.dialog_version_force} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @param parent the optional {@link ViewGroup} to inflate the layout on.
   * @param attachToParent whether to attach the inflated layout to the parent.
   * @return the {@link VersionForceDialogBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static VersionForceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the dialog layout itself. Attaching, when
    // asked, happens below.
    View root = inflater.inflate(R.layout.dialog_version_force, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate and bind the {@code dialog_version_force.xml} layout <p>{@code
   * R.layout.dialog_version_force} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @return the {@link VersionForceDialogBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static VersionForceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
