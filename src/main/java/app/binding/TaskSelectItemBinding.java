/*
 * Binds an item layout that is a single TextView, exposed both as the root and as label, with no
 * child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;

public final class TaskSelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private TaskSelectItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView does so on request. attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.task_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSelectItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView are the same object. A root that is not a TextView throws
    // ClassCastException.
    TextView label = (TextView) rootView;

    return new TaskSelectItemBinding((TextView) rootView, label);
  }
}
