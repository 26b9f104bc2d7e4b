/*
 * Holds typed references to six children of the dialog_disputed_daily layout, so callers get them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and creates the instance only when all six are present. A caller
 * that already holds the tree can call bind directly. Once built, the object only stores the
 * references, and getRoot returns the RelativeLayout at the top of the tree.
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

public final class DialogDisputedDailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View deviderDisputeddaily;

  @NonNull
  public final LinearLayout llDisputeddaily;

  @NonNull
  public final TextView tvCancelDisputeddaily;

  @NonNull
  public final TextView tvConfirmDisputeddaily;

  @NonNull
  public final AlignTextView tvDescDisputeddaily;

  @NonNull
  public final TextView tvTitleVersion;

  private DialogDisputedDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull View deviderDisputeddaily, @NonNull LinearLayout llDisputeddaily,
      @NonNull TextView tvCancelDisputeddaily, @NonNull TextView tvConfirmDisputeddaily,
      @NonNull AlignTextView tvDescDisputeddaily, @NonNull TextView tvTitleVersion) {
    this.rootView = rootView;
    this.deviderDisputeddaily = deviderDisputeddaily;
    this.llDisputeddaily = llDisputeddaily;
    this.tvCancelDisputeddaily = tvCancelDisputeddaily;
    this.tvConfirmDisputeddaily = tvConfirmDisputeddaily;
    this.tvDescDisputeddaily = tvDescDisputeddaily;
    this.tvTitleVersion = tvTitleVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisputedDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisputedDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only shapes the root's layout params,
    // and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_disputed_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisputedDailyBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out past the return while id still holds that lookup's value; if only
    // tv_cancel_disputeddaily is absent, the first two lookups succeed, the third breaks, and the
    // last three never run.
    missingId: {
      id = R.id.devider_disputeddaily;
      View deviderDisputeddaily = ViewBindings.findChildViewById(rootView, id);
      if (deviderDisputeddaily == null) {
        break missingId;
      }

      id = R.id.ll_disputeddaily;
      LinearLayout llDisputeddaily = ViewBindings.findChildViewById(rootView, id);
      if (llDisputeddaily == null) {
        break missingId;
      }

      id = R.id.tv_cancel_disputeddaily;
      TextView tvCancelDisputeddaily = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDisputeddaily == null) {
        break missingId;
      }

      id = R.id.tv_confirm_disputeddaily;
      TextView tvConfirmDisputeddaily = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDisputeddaily == null) {
        break missingId;
      }

      id = R.id.tv_desc_disputeddaily;
      AlignTextView tvDescDisputeddaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDisputeddaily == null) {
        break missingId;
      }

      id = R.id.tv_title_version;
      TextView tvTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVersion == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-id message.
      return new DialogDisputedDailyBinding((RelativeLayout) rootView, deviderDisputeddaily,
          llDisputeddaily, tvCancelDisputeddaily, tvConfirmDisputeddaily, tvDescDisputeddaily,
          tvTitleVersion);
    }
    // The name comes in package:type/entry form, for example
    // com.daldelix.littlebee:id/tv_title_version.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
