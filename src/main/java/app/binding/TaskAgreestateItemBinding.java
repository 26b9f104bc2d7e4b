/*
 * Holds typed references to four children of the task_agreestate_item layout, whose root is a
 * LinearLayout: a RelativeLayout, a SeekBar and two TextViews. Both inflate overloads create the
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * instance only when all are present. The first missing id is reported through an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskAgreestateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItemTagAgreestate;

  @NonNull
  public final SeekBar sbItemAgreestate;

  @NonNull
  public final TextView tvAgreeAgreestate;

  @NonNull
  public final TextView tvItemTagTextAgreestate;

  private TaskAgreestateItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItemTagAgreestate, @NonNull SeekBar sbItemAgreestate,
      @NonNull TextView tvAgreeAgreestate, @NonNull TextView tvItemTagTextAgreestate) {
    this.rootView = rootView;
    this.rlItemTagAgreestate = rlItemTagAgreestate;
    this.sbItemAgreestate = sbItemAgreestate;
    this.tvAgreeAgreestate = tvAgreeAgreestate;
    this.tvItemTagTextAgreestate = tvItemTagTextAgreestate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAgreestateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAgreestateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.task_agreestate_item, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and before binding, so the binding's root is already in
      // the parent when it is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAgreestateItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // If sb_item_agreestate is absent, the RelativeLayout lookup succeeds, the SeekBar lookup
    // breaks with id set to sb_item_agreestate, and the two TextView lookups are never tried.
    missingId: {
      id = R.id.rl_item_tag_agreestate;
      RelativeLayout rlItemTagAgreestate = ViewBindings.findChildViewById(rootView, id);
      if (rlItemTagAgreestate == null) {
        break missingId;
      }

      id = R.id.sb_item_agreestate;
      SeekBar sbItemAgreestate = ViewBindings.findChildViewById(rootView, id);
      if (sbItemAgreestate == null) {
        break missingId;
      }

      id = R.id.tv_agree_agreestate;
      TextView tvAgreeAgreestate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAgreestate == null) {
        break missingId;
      }

      id = R.id.tv_item_tag_text_agreestate;
      TextView tvItemTagTextAgreestate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTagTextAgreestate == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-id message.
      return new TaskAgreestateItemBinding((LinearLayout) rootView, rlItemTagAgreestate,
          sbItemAgreestate, tvAgreeAgreestate, tvItemTagTextAgreestate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
