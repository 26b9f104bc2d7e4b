/*
 * Holds the views of one expand item: a LinearLayout root with four child views exposed as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which resolves each child by id. It then either builds the holder or throws, naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskErrExpandChildView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnView;

  @NonNull
  public final ImageView ivExArrow;

  @NonNull
  public final TaskErrExpandChildView rlExChild;

  @NonNull
  public final TextView tvExpandTitle;

  private ExpandItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnView,
      @NonNull ImageView ivExArrow, @NonNull TaskErrExpandChildView rlExChild,
      @NonNull TextView tvExpandTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivExArrow = ivExArrow;
    this.rlExChild = rlExChild;
    this.tvExpandTitle = tvExpandTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind then
    // casts. Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.expand_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_view;
      // findChildViewById searches the views below rootView, so the root itself is never matched
      // by these ids.
      RelativeLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_ex_arrow;
      ImageView ivExArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExArrow == null) {
        break missingId;
      }

      id = R.id.rl_ex_child;
      TaskErrExpandChildView rlExChild = ViewBindings.findChildViewById(rootView, id);
      if (rlExChild == null) {
        break missingId;
      }

      id = R.id.tv_expand_title;
      TextView tvExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTitle == null) {
        break missingId;
      }

      return new ExpandItemBinding((LinearLayout) rootView, btnView, ivExArrow, rlExChild,
          tvExpandTitle);
    }
    // Reached only through a break, so id holds the first lookup that returned null, in the order
    // btn_view, iv_ex_arrow, rl_ex_child, tv_expand_title. If the last two are both absent, the
    // message names rl_ex_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
