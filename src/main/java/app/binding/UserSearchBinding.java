/*
 * Binds the user search layout, a LinearLayout root with a search EditText, delete and search
 * ImageViews, and a BaseLoadmoreView list. bind first takes the root as the container, then finds
 * the four children by id. It either constructs the binding or throws a NullPointerException
 * naming the first missing id. inflate builds the layout and binds its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

/**
* 用户搜索的view
*/
public final class UserSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Not a child view: bind sets it to the root itself, so container and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final BaseLoadmoreView loadList;

  private UserSearchBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView deleteButton, @NonNull EditText searchInput,
      @NonNull ImageView searchButton, @NonNull BaseLoadmoreView loadList) {
    this.root = root;
    this.container = container;
    this.deleteButton = deleteButton;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.loadList = loadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so a failed lookup can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported. No id is needed yet, because this
      // step never breaks to the label.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in the order etSearch, ivDelete, ivSearch, viewLoadList; if several are
      // missing, only the first in that order is reported.
      id = R.id.etSearch;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.viewLoadList;
      // The view under viewLoadList must be a BaseLoadmoreView or a subclass; any other class
      // throws ClassCastException on this assignment.
      BaseLoadmoreView loadList = ViewBindings.findChildViewById(rootView, id);
      if (loadList == null) {
        break missingId;
      }

      return new UserSearchBinding((LinearLayout) rootView, container, deleteButton, searchInput,
          searchButton, loadList);
    }
    // The numeric id is turned into its resource name for the message; an id that is not a known
    // resource makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root, not the parent, is passed to bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
