/*
 * Binds the push message item layout: a ConstraintLayout root with four AppCompatTextView children
 * held in final fields. inflate creates the item view and hands it to bind, which looks up the
 * four ids in order and builds the binding only if all are present. A missing view ends the
 * lookups at that point and raises a NullPointerException carrying the resource name of its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class PushMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView isRead;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvMessageData;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  private PushMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView isRead, @NonNull AppCompatTextView tvMessageContent,
      @NonNull AppCompatTextView tvMessageData, @NonNull AppCompatTextView tvMessageTitle) {
    this.rootView = rootView;
    this.isRead = isRead;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageData = tvMessageData;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params fitted to that
    // parent. Whether it is actually attached is left to the flag below.
    View root = inflater.inflate(R.layout.push_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMessageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first records its id, so the break leaves id equal to the first missing view.
    // For example, a layout lacking tv_message_data fails after isRead and tv_message_content were
    // found, with id set to R.id.tv_message_data.
    missingId: {
      id = R.id.isRead;
      AppCompatTextView isRead = ViewBindings.findChildViewById(rootView, id);
      if (isRead == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_data;
      AppCompatTextView tvMessageData = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageData == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the views found above are passed in the same order as
      // the fields they fill.
      return new PushMessageItemBinding((ConstraintLayout) rootView, isRead, tvMessageContent,
          tvMessageData, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
