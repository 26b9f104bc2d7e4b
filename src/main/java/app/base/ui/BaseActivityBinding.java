/*
 * Wraps the base activity frame: a RelativeLayout root holding a ViewStub body, a title frame and
 * a divider view. inflate builds the layout and passes its root to bind. bind resolves the stub,
 * title frame and divider by id, while contentLayout is not searched for but is the root itself.
 * Because bodyView is a ViewStub, it holds no body content until inflated. After ViewStub.inflate,
 * the stub removes itself from the hierarchy, so the stored reference no longer sits in the tree.
 */
package app.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.rtbmvplib.R;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub bodyView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final View divider;

  private BaseActivityBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub bodyView,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout titleView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below. Otherwise parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.rtb_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The stub is searched first. If it is missing, the exception names bodyView even when the
      // title frame and divider are missing too.
      id = R.id.bodyView;
      ViewStub bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      // The root doubles as contentLayout, so getRoot() and contentLayout return one object.
      // Because this cast sits after the stub lookup, a wrong root type is only detected once
      // bodyView has been found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.titleview;
      FrameLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new BaseActivityBinding((RelativeLayout) rootView, bodyView, contentLayout,
          titleView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
