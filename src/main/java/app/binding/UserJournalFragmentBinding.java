/*
 * Binds user_journal_fragment, a LinearLayout root holding a ViewPager and a SlidingTabLayout.
 * inflate builds the tree unattached, can add it to a parent, and passes it to bind. bind resolves
 * token_pager, then token_tab, and returns the holder or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenlanex.rtbview.tablayout.SlidingTabLayout;
import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserJournalFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * bind only stores the pager and the tab strip; nothing here connects them to each other.
   */
  @NonNull
  public final ViewPager tokenPager;

  @NonNull
  public final SlidingTabLayout tokenTab;

  private UserJournalFragmentBinding(@NonNull LinearLayout root, @NonNull ViewPager tokenPager,
      @NonNull SlidingTabLayout tokenTab) {
    this.root = root;
    this.tokenPager = tokenPager;
    this.tokenTab = tokenTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserJournalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJournalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params without attaching; addView below
    // does the attach when asked.
    View root = inflater.inflate(R.layout.user_journal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJournalFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup. Example: if token_pager resolves but token_tab does not, id is
    // token_tab at the break, and the message names it.
    missingId: {
      id = R.id.token_pager;
      ViewPager tokenPager = ViewBindings.findChildViewById(rootView, id);
      if (tokenPager == null) {
        break missingId;
      }

      id = R.id.token_tab;
      SlidingTabLayout tokenTab = ViewBindings.findChildViewById(rootView, id);
      if (tokenTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other top element throws ClassCastException
      // here.
      return new UserJournalFragmentBinding((LinearLayout) rootView, tokenPager, tokenTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
