/*
 * Wraps the notice_dialog_base layout, whose root is a lone ViewStub. bind does no ID search and
 * casts the root, which is then reachable both through getRoot and through the noticeStub field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;

public final class NoticeDialogBaseBinding implements ViewBinding {
  @NonNull
  private final ViewStub rootView;

  @NonNull
  public final ViewStub noticeStub;

  private NoticeDialogBaseBinding(@NonNull ViewStub rootView, @NonNull ViewStub noticeStub) {
    this.rootView = rootView;
    this.noticeStub = noticeStub;
  }

  @Override
  @NonNull
  public ViewStub getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDialogBaseBinding bind(@NonNull View rootView) {
    // The null guard is needed here because this path has no lookup that would report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noticeStub and rootView are the same ViewStub. A ViewStub can only be inflated while it sits
    // inside a parent, so this stub is usable only once attached, for example through the
    // attachToParent path.
    ViewStub noticeStub = (ViewStub) rootView;

    return new NoticeDialogBaseBinding((ViewStub) rootView, noticeStub);
  }
}
