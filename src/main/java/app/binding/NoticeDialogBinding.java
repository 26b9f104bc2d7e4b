/*
 * Holds the four named children of a notice layout rooted in a FrameLayout, among them an
 * HtmlTextView for the content. Inflation produces the root, and bind resolves each child in a
 * fixed order. bind stops at the first absent id and throws a NullPointerException carrying that
 * id's resource name. On success, every field is set once and never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.HtmlTextView;

/**
 * View binding for the {@code notice_dialog_activity} layout.
 */
public final class NoticeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnIkown;

  @NonNull
  public final LinearLayout llNoticeBody;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvNoticeTitle;

  private NoticeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnIkown,
      @NonNull LinearLayout llNoticeBody, @NonNull HtmlTextView tvContent,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.btnIkown = btnIkown;
    this.llNoticeBody = llNoticeBody;
    this.tvContent = tvContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the FrameLayout root instead of the parent, and the
    // explicit addView attaches it only when asked.
    View root = inflater.inflate(R.layout.notice_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both tvContent and tvNoticeTitle are absent, tvContent
    // is named, because its check runs first and the block exits there.
    missingId: {
      id = R.id.btnIkown;
      TextView btnIkown = ViewBindings.findChildViewById(rootView, id);
      if (btnIkown == null) {
        break missingId;
      }

      id = R.id.llNoticeBody;
      LinearLayout llNoticeBody = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeBody == null) {
        break missingId;
      }

      id = R.id.tvContent;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new NoticeDialogBinding((FrameLayout) rootView, btnIkown, llNoticeBody, tvContent,
          tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
