/*
 * Binds a layout whose root view is itself a BaseLoadmoreView and which has no other bound
 * children. Both inflate forms create that root, optionally add it to parent, and pass it to bind.
 * bind casts the root once and stores the same object as both the root and loadmoreView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

import androidx.viewbinding.ViewBinding;

public final class UserTokenJournalFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final BaseLoadmoreView rootView;

  @androidx.annotation.NonNull
  public final BaseLoadmoreView loadmoreView;

  private UserTokenJournalFragmentBinding(@androidx.annotation.NonNull BaseLoadmoreView rootView,
      @androidx.annotation.NonNull BaseLoadmoreView loadmoreView) {
    this.rootView = rootView;
    this.loadmoreView = loadmoreView;
  }

  @androidx.annotation.NonNull
  @Override
  public BaseLoadmoreView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserTokenJournalFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Yields a detached view whose layout params are not set by any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserTokenJournalFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent decides below whether the view is
    // added.
    View root = inflater.inflate(R.layout.user_token_journal_fragment, parent, false);
    // An attach request with a null parent throws NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserTokenJournalFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // There are no child lookups to fail, so this null check is the only failure path with a
    // message; a root of another type fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BaseLoadmoreView loadmoreView = (BaseLoadmoreView) rootView;

    // rootView and loadmoreView refer to the same object, so getRoot() and loadmoreView always
    // return the same view.
    return new UserTokenJournalFragmentBinding((BaseLoadmoreView) rootView, loadmoreView);
  }
}
