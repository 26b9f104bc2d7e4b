package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

import c0.c_2;

/**
 * The layout's root is itself the load-more view, so no child lookup is needed.
 */
public final class UserTokenJournalFragmentBinding implements c_2 {
  @c.h0_2
  private final BaseLoadmoreView rootView;

  @c.h0_2
  public final BaseLoadmoreView loadmoreView;

  private UserTokenJournalFragmentBinding(@c.h0_2 BaseLoadmoreView rootView,
      @c.h0_2 BaseLoadmoreView loadmoreView) {
    this.rootView = rootView;
    this.loadmoreView = loadmoreView;
  }

  @c.h0_2
  @Override
  public BaseLoadmoreView getRoot() {
    return rootView;
  }

  @c.h0_2
  public static UserTokenJournalFragmentBinding inflate(@c.h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.h0_2
  public static UserTokenJournalFragmentBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.i0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_token_journal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.h0_2
  public static UserTokenJournalFragmentBinding bind(@c.h0_2 View rootView) {
    // With no lookups and a cast that lets null through, this check is the only thing that rejects
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a BaseLoadmoreView or this cast throws. loadmoreView and getRoot() return
    // the same object.
    BaseLoadmoreView loadmoreView = (BaseLoadmoreView) rootView;

    return new UserTokenJournalFragmentBinding((BaseLoadmoreView) rootView, loadmoreView);
  }
}
