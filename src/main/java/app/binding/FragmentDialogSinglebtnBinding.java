/*
 * Inflates the fragment_dialog_singlebtn layout and binds its three text views: a confirm button,
 * a tip and a title. As with the other bindings, both inflate overloads hand the inflated root to
 * bind. bind fails fast with a NullPointerException carrying the resource name of the first view
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class FragmentDialogSinglebtnBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; if the layout's root changes type, bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmSinglebtn;

  @NonNull
  public final TextView tvTipSinglebtn;

  @NonNull
  public final TextView tvTitleSinglebtn;

  private FragmentDialogSinglebtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmSinglebtn, @NonNull TextView tvTipSinglebtn,
      @NonNull TextView tvTitleSinglebtn) {
    this.rootView = rootView;
    this.tvConfirmSinglebtn = tvConfirmSinglebtn;
    this.tvTipSinglebtn = tvTipSinglebtn;
    this.tvTitleSinglebtn = tvTitleSinglebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSinglebtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSinglebtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; when true is needed, the root is attached
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_singlebtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSinglebtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order confirm, tip, title. If only the title is missing, id ends as
    // R.id.tv_title_singlebtn_dialog, after the first two were found.
    missingId: {
      id = R.id.tv_confirm_singlebtn_dialog;
      TextView tvConfirmSinglebtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSinglebtn == null) {
        break missingId;
      }

      id = R.id.tv_tip_singlebtn_dialog;
      TextView tvTipSinglebtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSinglebtn == null) {
        break missingId;
      }

      id = R.id.tv_title_singlebtn_dialog;
      TextView tvTitleSinglebtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSinglebtn == null) {
        break missingId;
      }

      // The field names drop the "_dialog" suffix that the resource ids carry.
      return new FragmentDialogSinglebtnBinding((LinearLayout) rootView, tvConfirmSinglebtn,
          tvTipSinglebtn, tvTitleSinglebtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
