/*
 * Binds the single text view of a dialog layout with a LinearLayout root. Both inflate overloads
 * produce the root and pass it to bind, which fails with a NullPointerException naming
 * tv_wifi_check if that child is absent.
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

/**
 * View binding for the {@code find_wifi_dialog} layout.
 */
public final class FindWifiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWifiCheck;

  private FindWifiDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWifiCheck) {
    this.rootView = rootView;
    this.tvWifiCheck = tvWifiCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.find_wifi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindWifiDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block has a single exit, and tv_wifi_check is the
    // only id that can be reported.
    missingId: {
      id = R.id.tv_wifi_check;
      TextView tvWifiCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FindWifiDialogBinding((LinearLayout) rootView, tvWifiCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
