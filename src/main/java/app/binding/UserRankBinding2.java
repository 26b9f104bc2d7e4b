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
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

/**
 * A view binding for the {@code user_rank_fragment} layout.
 */
public final class UserRankBinding2 implements ViewBinding {
  /**
   * Assigned from a cast of the bound view, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the {@code infoText} view.
   */
  @NonNull
  public final TextView infoText;

  /**
   * A reference to the {@code loadmoreView} view.
   */
  @NonNull
  public final BaseLoadmoreView loadmoreView;

  private UserRankBinding2(@NonNull LinearLayout rootView, @NonNull TextView infoText,
      @NonNull BaseLoadmoreView loadmoreView) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.loadmoreView = loadmoreView;
  }

  /**
   * Binds the XML layout found at {@code user_rank_fragment.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link UserRankBinding2} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static UserRankBinding2 bind(@NonNull View view) {
    // Stores the ID being looked up: tv_reak_info first, then view_loadmore. The exception names
    // whichever is missing first.
    int id;
    missingId: {
      id = R.id.tv_reak_info;
      TextView infoText = ViewBindings.findChildViewById(view, R.id.tv_reak_info);
      if (infoText != null) {
        id = R.id.view_loadmore;
        // Here loadmoreView is a child found by ID, not the root. The view under view_loadmore
        // must be a BaseLoadmoreView, or the cast fails.
        BaseLoadmoreView loadmoreView = ViewBindings.findChildViewById(view, R.id.view_loadmore);
        if (loadmoreView != null) {
          // A root of another type makes this cast throw ClassCastException.
          return new UserRankBinding2((LinearLayout) view, infoText, loadmoreView);
        }
      }
      // Only reached after a failed lookup.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind the {@code user_rank_fragment.xml} layout <p>{@code
   * R.layout.user_rank_fragment} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @param parent the optional {@link ViewGroup} to inflate the layout on.
   * @param attachToParent whether to attach the inflated layout to the parent.
   * @return the {@link UserRankBinding2} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static UserRankBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.user_rank_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate and bind the {@code user_rank_fragment.xml} layout <p>{@code
   * R.layout.user_rank_fragment} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @return the {@link UserRankBinding2} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static UserRankBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
