package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

import java.util.Objects;

/**
 * A view binding for the {@code push_message_list_activity} layout.
 */
public final class PushMessageListBinding implements ViewBinding {
  /**
   * The same object as loadmoreView, because the layout's root element is itself the
   * BaseLoadmoreView.
   */
  @NonNull
  private final BaseLoadmoreView rootView;

  /**
   * A reference to the {@code loadmoreView} view.
   */
  @NonNull
  public final BaseLoadmoreView loadmoreView;

  private PushMessageListBinding(@NonNull BaseLoadmoreView rootView,
      @NonNull BaseLoadmoreView loadmoreView) {
    this.rootView = rootView;
    this.loadmoreView = loadmoreView;
  }

  /**
   * Binds the XML layout found at {@code push_message_list_activity.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link PushMessageListBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static PushMessageListBinding bind(@NonNull View view) {
    // Gives a named exception for a null view. No child lookup runs here that would otherwise
    // report it.
    Objects.requireNonNull(view, "rootView");
    // Throws ClassCastException if the layout's root element is changed to another type.
    BaseLoadmoreView loadmoreView = (BaseLoadmoreView) view;
    return new PushMessageListBinding((BaseLoadmoreView) view, loadmoreView);
  }

  /**
   * Inflate and bind the {@code push_message_list_activity.xml} layout <p>{@code
   * R.layout.push_message_list_activity} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @param parent the optional {@link ViewGroup} to inflate the layout on.
   * @param attachToParent whether to attach the inflated layout to the parent.
   * @return the {@link PushMessageListBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static PushMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.push_message_list_activity, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate and bind the {@code push_message_list_activity.xml} layout <p>{@code
   * R.layout.push_message_list_activity} to a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @return the {@link PushMessageListBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static PushMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public BaseLoadmoreView getRoot() {
    return rootView;
  }
}
