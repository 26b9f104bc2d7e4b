/*
 * Binds the task example item layout, whose root is a ConstraintLayout holding two image views and
 * two text views. inflate builds a fresh root from task_example_item and optionally adds it to
 * parent. bind then finds ivClick, ivExampleLogo, tvExampleDesc and tvExampleTitle in that order.
 * The binding is created only when all four exist; otherwise the first missing id is reported by
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldelix.littlebee.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskExampleItemBinding implements ViewBinding {
  /**
   * Kept with its concrete ConstraintLayout type so that getRoot can return it without a cast at
   * the call site.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView ivClick;

  @androidx.annotation.NonNull
  public final ImageView ivExampleLogo;

  @androidx.annotation.NonNull
  public final TextView tvExampleDesc;

  @androidx.annotation.NonNull
  public final TextView tvExampleTitle;

  private TaskExampleItemBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull ImageView ivClick, @androidx.annotation.NonNull ImageView ivExampleLogo,
      @androidx.annotation.NonNull TextView tvExampleDesc, @androidx.annotation.NonNull TextView tvExampleTitle) {
    this.rootLayout = rootLayout;
    this.ivClick = ivClick;
    this.ivExampleLogo = ivExampleLogo;
    this.tvExampleDesc = tvExampleDesc;
    this.tvExampleTitle = tvExampleTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static TaskExampleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Produces a detached item view with no parent layout params; it must be added to a container
    // before its layout_ attributes apply.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TaskExampleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params type to the root, but the inflater does not attach, so
    // attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.task_example_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TaskExampleItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if tvExampleDesc is missing, the two image views are found and then dropped,
    // tvExampleTitle is never searched for, and the exception names tvExampleDesc.
    missingId: {
      id = R.id.ivClick;
      ImageView ivClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.ivExampleLogo;
      ImageView ivExampleLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExampleLogo == null) {
        break missingId;
      }

      id = R.id.tvExampleDesc;
      TextView tvExampleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExampleDesc == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has a different type throws
      // ClassCastException here.
      return new TaskExampleItemBinding((ConstraintLayout) rootView, ivClick, ivExampleLogo,
          tvExampleDesc, tvExampleTitle);
    }
    // The failed id still sits in id, so its resource name tells exactly which view the inflated
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
