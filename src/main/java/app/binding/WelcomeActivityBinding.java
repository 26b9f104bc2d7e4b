/*
 * Binds the activity_welcome layout, a ConstraintLayout root that doubles as welcomeLayout, plus a
 * TextView slogan found by id. inflate creates the tree and passes the root to bind. bind stores
 * the root twice and requires tv_slogan_welcome, throwing with its resource name if that view is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class WelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout welcomeLayout;

  @NonNull
  public final TextView tvSloganWelcome;

  private WelcomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout welcomeLayout, @NonNull TextView tvSloganWelcome) {
    this.rootView = rootView;
    this.welcomeLayout = welcomeLayout;
    this.tvSloganWelcome = tvSloganWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup with no null check. A non-ConstraintLayout root fails here
    // with ClassCastException, and welcomeLayout is the same object as rootView.
    ConstraintLayout welcomeLayout = (ConstraintLayout) rootView;

    // With a single required child there is no labeled block. The id is used directly for both the
    // lookup and the error message.
    TextView tvSloganWelcome = ViewBindings.findChildViewById(rootView, R.id.tv_slogan_welcome);
    if (tvSloganWelcome == null) {
      // Reached only when the slogan view is missing, so the message always names
      // tv_slogan_welcome.
      String missingId = rootView.getResources().getResourceName(R.id.tv_slogan_welcome);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WelcomeActivityBinding((ConstraintLayout) rootView, welcomeLayout, tvSloganWelcome);
  }
}
