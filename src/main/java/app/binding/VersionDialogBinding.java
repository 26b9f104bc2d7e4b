/*
 * Binds the version dialog layout, a RelativeLayout root holding six required children: a plain
 * View, a LinearLayout, three TextViews and an AlignTextView. inflate turns the layout into views
 * and gives the root to bind. bind resolves devider_version, ll_version, tv_cancel_version,
 * tv_confirm_version, tv_desc_version and tv_title_version in that order. It returns a binding
 * only when all six are present; otherwise it throws a NullPointerException naming the first
 * missing id, so every field of an instance refers to a found view.
 */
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

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View deviderVersion;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvCancelVersion;

  @NonNull
  public final TextView tvConfirmVersion;

  @NonNull
  public final AlignTextView tvDescVersion;

  @NonNull
  public final TextView tvTitleVersion;

  private VersionDialogBinding(@NonNull RelativeLayout rootView, @NonNull View deviderVersion,
      @NonNull LinearLayout llVersion, @NonNull TextView tvCancelVersion,
      @NonNull TextView tvConfirmVersion, @NonNull AlignTextView tvDescVersion,
      @NonNull TextView tvTitleVersion) {
    this.rootView = rootView;
    this.deviderVersion = deviderVersion;
    this.llVersion = llVersion;
    this.tvCancelVersion = tvCancelVersion;
    this.tvConfirmVersion = tvConfirmVersion;
    this.tvDescVersion = tvDescVersion;
    this.tvTitleVersion = tvTitleVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added below
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is assigned before its lookup. For example, a layout without tv_desc_version passes
    // the first four lookups and breaks with id equal to R.id.tv_desc_version.
    missingId: {
      id = R.id.devider_version;
      View deviderVersion = ViewBindings.findChildViewById(rootView, id);
      if (deviderVersion == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tv_cancel_version;
      TextView tvCancelVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelVersion == null) {
        break missingId;
      }

      id = R.id.tv_confirm_version;
      TextView tvConfirmVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmVersion == null) {
        break missingId;
      }

      id = R.id.tv_desc_version;
      AlignTextView tvDescVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescVersion == null) {
        break missingId;
      }

      id = R.id.tv_title_version;
      TextView tvTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to pass.
      return new VersionDialogBinding((RelativeLayout) rootView, deviderVersion, llVersion,
          tvCancelVersion, tvConfirmVersion, tvDescVersion, tvTitleVersion);
    }
    // getResourceName converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
