package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldelix.littlebee.R;

import c0.c_2;
import c0.d_2;

/**
 * Views of task_example_item under a ConstraintLayout root. All four are required.
 */
public final class TaskExampleItemBinding implements c_2 {
  @c.h0_2
  private final ConstraintLayout rootLayout;

  @c.h0_2
  public final ImageView ivClick;

  @c.h0_2
  public final ImageView ivExampleLogo;

  @c.h0_2
  public final TextView tvExampleDesc;

  @c.h0_2
  public final TextView tvExampleTitle;

  private TaskExampleItemBinding(@c.h0_2 ConstraintLayout rootLayout,
      @c.h0_2 ImageView ivClick, @c.h0_2 ImageView ivExampleLogo,
      @c.h0_2 TextView tvExampleDesc, @c.h0_2 TextView tvExampleTitle) {
    this.rootLayout = rootLayout;
    this.ivClick = ivClick;
    this.ivExampleLogo = ivExampleLogo;
    this.tvExampleDesc = tvExampleDesc;
    this.tvExampleTitle = tvExampleTitle;
  }

  @c.h0_2
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @c.h0_2
  public static TaskExampleItemBinding inflate(@c.h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.h0_2
  public static TaskExampleItemBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.i0_2 ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, since attachToRoot is false. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.task_example_item, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivClick, ivExampleLogo, tvExampleDesc and tvExampleTitle in that order and reports the
   * first one missing.
   */
  @c.h0_2
  public static TaskExampleItemBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClick;
      ImageView ivClick = (ImageView) d_2.a(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.ivExampleLogo;
      ImageView ivExampleLogo = (ImageView) d_2.a(rootView, id);
      if (ivExampleLogo == null) {
        break missingId;
      }

      id = R.id.tvExampleDesc;
      TextView tvExampleDesc = (TextView) d_2.a(rootView, id);
      if (tvExampleDesc == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = (TextView) d_2.a(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new TaskExampleItemBinding((ConstraintLayout) rootView, ivClick, ivExampleLogo,
          tvExampleDesc, tvExampleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
