/*
 * Gives typed access to a user task list item whose root is a LinearLayout. The root holds one
 * group of views for an image task and another for a web task. Callers inflate it, optionally
 * attaching it to a parent, or bind a view that is already inflated. bind then resolves thirteen
 * children in a fixed order that matches both the field order and the constructor's argument
 * order. It builds the binding only when every one of them is found. The binding stores references
 * only; it sets no text, images or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskEnvironmentView;

public final class UserAboutTaskItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaskEnvironmentView environmentView;

  @NonNull
  public final ImageView imageTagView;

  @NonNull
  public final AppCompatImageView publishPhotoView;

  @NonNull
  public final AppCompatImageView webPhotoView;

  @NonNull
  public final TextView imageTaggedTaskText;

  @NonNull
  public final AppCompatTextView publishTagText;

  @NonNull
  public final AppCompatTextView publishTimeText;

  @NonNull
  public final AppCompatTextView webTitleText;

  /**
   * Although its id is tv_web_tags, this is a LinearLayout container rather than a text view, and
   * the lookup is typed to match.
   */
  @NonNull
  public final LinearLayout webTagsLayout;

  @NonNull
  public final TextView webStatusText;

  @NonNull
  public final AppCompatTextView webTimeText;

  @NonNull
  public final LinearLayout taskImageLayout;

  @NonNull
  public final ConstraintLayout taskWebLayout;

  private UserAboutTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull TaskEnvironmentView environmentView, @NonNull ImageView imageTagView,
      @NonNull AppCompatImageView publishPhotoView, @NonNull AppCompatImageView webPhotoView,
      @NonNull TextView imageTaggedTaskText, @NonNull AppCompatTextView publishTagText,
      @NonNull AppCompatTextView publishTimeText, @NonNull AppCompatTextView webTitleText,
      @NonNull LinearLayout webTagsLayout, @NonNull TextView webStatusText,
      @NonNull AppCompatTextView webTimeText, @NonNull LinearLayout taskImageLayout,
      @NonNull ConstraintLayout taskWebLayout) {
    this.rootView = rootView;
    this.environmentView = environmentView;
    this.imageTagView = imageTagView;
    this.publishPhotoView = publishPhotoView;
    this.webPhotoView = webPhotoView;
    this.imageTaggedTaskText = imageTaggedTaskText;
    this.publishTagText = publishTagText;
    this.publishTimeText = publishTimeText;
    this.webTitleText = webTitleText;
    this.webTagsLayout = webTagsLayout;
    this.webStatusText = webStatusText;
    this.webTimeText = webTimeText;
    this.taskImageLayout = taskImageLayout;
    this.taskWebLayout = taskWebLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAboutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the returned root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAboutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent serves only as a source of layout params. Attachment happens
    // below, and when it is requested parent must be non-null.
    View root = inflater.inflate(R.layout.user_about_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAboutTaskItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This id is ev_view_user, not the ev_view that the list item binding uses for the same
      // TaskEnvironmentView type, so the two layouts cannot share the id.
      id = R.id.ev_view_user;
      TaskEnvironmentView environmentView = ViewBindings.findChildViewById(rootView, id);
      if (environmentView == null) {
        break missingId;
      }

      id = R.id.ivImageTag;
      ImageView imageTagView = ViewBindings.findChildViewById(rootView, id);
      if (imageTagView == null) {
        break missingId;
      }

      id = R.id.iv_pulish_photo;
      AppCompatImageView publishPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (publishPhotoView == null) {
        break missingId;
      }

      id = R.id.iv_web_photo;
      AppCompatImageView webPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (webPhotoView == null) {
        break missingId;
      }

      id = R.id.tvImageTaggedTask;
      TextView imageTaggedTaskText = ViewBindings.findChildViewById(rootView, id);
      if (imageTaggedTaskText == null) {
        break missingId;
      }

      id = R.id.tv_publish_tag;
      AppCompatTextView publishTagText = ViewBindings.findChildViewById(rootView, id);
      if (publishTagText == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      AppCompatTextView publishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeText == null) {
        break missingId;
      }

      id = R.id.tv_publish_webtitle;
      AppCompatTextView webTitleText = ViewBindings.findChildViewById(rootView, id);
      if (webTitleText == null) {
        break missingId;
      }

      id = R.id.tv_web_tags;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not a LinearLayout fails with ClassCastException here, not with the missing-id
      // error.
      LinearLayout webTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (webTagsLayout == null) {
        break missingId;
      }

      id = R.id.tvWebTahStutes;
      TextView webStatusText = ViewBindings.findChildViewById(rootView, id);
      if (webStatusText == null) {
        break missingId;
      }

      id = R.id.tv_web_time;
      AppCompatTextView webTimeText = ViewBindings.findChildViewById(rootView, id);
      if (webTimeText == null) {
        break missingId;
      }

      id = R.id.view_task_image;
      LinearLayout taskImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskImageLayout == null) {
        break missingId;
      }

      // This is the last lookup, so the message can name view_task_web only when all twelve
      // earlier children were found.
      id = R.id.view_task_web;
      ConstraintLayout taskWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskWebLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be one. The
      // children are passed in the same order in which they were looked up.
      return new UserAboutTaskItemBinding((LinearLayout) rootView, environmentView, imageTagView,
          publishPhotoView, webPhotoView, imageTaggedTaskText, publishTagText, publishTimeText,
          webTitleText, webTagsLayout, webStatusText, webTimeText, taskImageLayout, taskWebLayout);
    }
    // For a layout lacking tvWebTahStutes, nine lookups have already succeeded. The message is the
    // fixed prefix plus a resource name ending in id/tvWebTahStutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
