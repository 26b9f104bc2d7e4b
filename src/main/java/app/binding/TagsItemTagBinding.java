/*
 * Wraps the tags_item_tag layout: a RelativeLayout root with one AutoSizeTextView child. Both
 * inflate overloads read the layout and call bind, which finds that child by ID and either returns
 * the binding or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

public final class TagsItemTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeTextView tvRecyclerItemTag;

  private TagsItemTagBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeTextView tvRecyclerItemTag) {
    this.rootView = rootView;
    this.tvRecyclerItemTag = tvRecyclerItemTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach by itself; parent only supplies layout params. addView runs only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.tags_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsItemTagBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one exit: a break leads to the exception, while
    // a successful lookup returns before reaching it.
    missingId: {
      id = R.id.tv_recycler_item_tag;
      AutoSizeTextView tvRecyclerItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemTag == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when the child was found.
      return new TagsItemTagBinding((RelativeLayout) rootView, tvRecyclerItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
