package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * A view binding for the {@code view_title_item} layout.
 */
public final class TitleItemBinding implements ViewBinding {
  /**
   * Filled from a cast of the bound view, so the layout's top element must remain a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the {@code tagNameText} view.
   */
  @NonNull
  public final AppCompatTextView tagNameText;

  /**
   * A reference to the {@code tagValueText} view.
   */
  @NonNull
  public final AppCompatTextView tagValueText;

  private TitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tagNameText, @NonNull AppCompatTextView tagValueText) {
    this.rootView = rootView;
    this.tagNameText = tagNameText;
    this.tagValueText = tagValueText;
  }

  /**
   * Binds the XML layout found at {@code view_title_item.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link TitleItemBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static TitleItemBinding bind(@NonNull View view) {
    // Assigned before each lookup so that the exception reports tvTagName if both views are
    // missing, and tvTagValue only if it alone is missing.
    int id;
    missingId: {
      id = R.id.tvTagName;
      AppCompatTextView tagNameText = ViewBindings.findChildViewById(view, R.id.tvTagName);
      if (tagNameText != null) {
        id = R.id.tvTagValue;
        AppCompatTextView tagValueText = ViewBindings.findChildViewById(view, R.id.tvTagValue);
        if (tagValueText != null) {
          // A root element of another type makes this cast throw ClassCastException.
          return new TitleItemBinding((RelativeLayout) view, tagNameText, tagValueText);
        }
      }
      // Reached only when one of the two lookups returned null.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind the {@code view_title_item.xml} layout <p>{@code R.layout.view_title_item} to
   * a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @param parent the optional {@link ViewGroup} to inflate the layout on.
   * @param attachToParent whether to attach the inflated layout to the parent.
   * @return the {@link TitleItemBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives correct layout params, while attach false keeps the layout root as
    // the value that bind receives.
    View root = inflater.inflate(R.layout.view_title_item, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate and bind the {@code view_title_item.xml} layout <p>{@code R.layout.view_title_item} to
   * a new {@linkplain Object} instance.
   * @param inflater the {@link LayoutInflater} used to inflate the layout.
   * @return the {@link TitleItemBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root produce no layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
