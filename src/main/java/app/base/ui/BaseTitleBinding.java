/*
 * Binds a title bar with a left button, a right button and title text into a parent supplied by
 * the caller, rather than owning a root of its own. inflate adds the layout's views straight into
 * parent and then binds parent, so getRoot() returns that parent. bind can equally be called on
 * any view that already contains the three ids.
 */
package app.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.rtbmvplib.R;

public final class BaseTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final AppCompatTextView titleView;

  private BaseTitleBinding(@NonNull View rootView, @NonNull AppCompatImageButton leftButton,
      @NonNull AppCompatImageButton rightButton, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull mark is not enforced at run time, so a null parent fails here with the message
    // parent instead of later inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. This is why bind searches parent rather than the view inflate returns.
    inflater.inflate(R.layout.base_title, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivLeftBtn;
      AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.ivRightBtn;
      AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type can act as the root.
      return new BaseTitleBinding(rootView, leftButton, rightButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
