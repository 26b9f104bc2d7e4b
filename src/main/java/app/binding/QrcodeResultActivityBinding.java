/*
 * Binds qrcode_result_activity, whose ConstraintLayout root holds one ImageView and three
 * TextViews for cancel, close and login start. inflate produces the tree and hands its root to
 * bind. bind resolves the four children by id in declaration order and builds the binding only if
 * every one is present. The result keeps final references, so callers read the fields directly
 * instead of searching the hierarchy each time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class QrcodeResultActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivComputer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLoginStart;

  private QrcodeResultActivityBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivComputer, @NonNull TextView tvCancel, @NonNull TextView tvClose,
      @NonNull TextView tvLoginStart) {
    this.root = root;
    this.ivComputer = ivComputer;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvLoginStart = tvLoginStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrcodeResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in this call and applied by hand below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.qrcode_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeResultActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a failure can name the missing view.
    int id;
    // Leaving through break keeps id on the view that was not found. If both ivComputer and
    // tvClose are absent, only ivComputer is reported, because the search stops at the first miss.
    missingId: {
      id = R.id.ivComputer;
      ImageView ivComputer = ViewBindings.findChildViewById(rootView, id);
      if (ivComputer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvLoginStart;
      TextView tvLoginStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStart == null) {
        break missingId;
      }

      return new QrcodeResultActivityBinding((ConstraintLayout) rootView, ivComputer, tvCancel,
          tvClose, tvLoginStart);
    }
    // Converts the numeric id into its full resource name so the message names the absent view,
    // for example package:id/tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
