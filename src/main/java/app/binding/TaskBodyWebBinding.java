/*
 * Binds the task_body_web layout, whose views are inflated directly into a caller-supplied parent,
 * so the binding's root is that parent. inflate attaches first and then calls bind on the parent.
 * bind then collects a ProgressBar, a text view and an X5WebView, failing with a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.tbsweb.X5WebView;

import java.util.Objects;

public final class TaskBodyWebBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind. No cast is applied, so any View type
   * works as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar barWeb;

  @NonNull
  public final AppCompatTextView tvIcpFind;

  @NonNull
  public final X5WebView x5WebView;

  private TaskBodyWebBinding(@NonNull View rootView, @NonNull ProgressBar barWeb,
      @NonNull AppCompatTextView tvIcpFind, @NonNull X5WebView x5WebView) {
    this.rootView = rootView;
    this.barWeb = barWeb;
    this.tvIcpFind = tvIcpFind;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBodyWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Must come before inflating, since the layout's views have nowhere to go without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches into parent and returns parent, so no separate root is
    // produced.
    inflater.inflate(R.layout.task_body_web, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskBodyWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is bar_web, tv_icp_find, x5WebView; a layout missing only the web view fails on the
    // last lookup.
    missingId: {
      id = R.id.bar_web;
      ProgressBar barWeb = ViewBindings.findChildViewById(rootView, id);
      if (barWeb == null) {
        break missingId;
      }

      id = R.id.tv_icp_find;
      AppCompatTextView tvIcpFind = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpFind == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      X5WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // Every field is set only when all three lookups succeeded.
      return new TaskBodyWebBinding(rootView, barWeb, tvIcpFind, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
