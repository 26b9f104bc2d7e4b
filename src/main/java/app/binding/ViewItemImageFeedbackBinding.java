/*
 * Wraps the view_item_image_feedback layout: a FrameLayout root with one AppCompatImageView child.
 * Both inflate overloads end in bind, which looks the image up by ID below the root and returns
 * the binding or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ViewItemImageFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageFeedback;

  private ViewItemImageFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivImageFeedback) {
    this.rootView = rootView;
    this.ivImageFeedback = ivImageFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView does that afterwards, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_item_image_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImageFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search skips the root itself, so the root cannot also serve as iv_image_feedback.
      id = R.id.iv_image_feedback;
      AppCompatImageView ivImageFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFeedback == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other root element throws
      // ClassCastException here.
      return new ViewItemImageFeedbackBinding((FrameLayout) rootView, ivImageFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
