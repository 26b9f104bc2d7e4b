/*
 * Binds a LinearLayout, a PieChart and a TaskDisputView from the task_media_result layout. inflate
 * adds the layout into the caller's parent and binds that parent, so the parent becomes getRoot.
 * bind can also be called on any view that already holds these ids. The three lookups run in
 * order, and the first absent one aborts with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlanex.chartlib.charting.charts.PieChart;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskDisputView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskMediaResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final PieChart proItem;

  @NonNull
  public final TaskDisputView tvMediaDisput;

  private TaskMediaResultBinding(@NonNull View rootView, @NonNull LinearLayout llListItem,
      @NonNull PieChart proItem, @NonNull TaskDisputView tvMediaDisput) {
    this.rootView = rootView;
    this.llListItem = llListItem;
    this.proItem = proItem;
    this.tvMediaDisput = tvMediaDisput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a plain View with no cast, so any root type works as long as the three ids resolve. A
   * view of another class under one of these ids fails at the typed assignment with
   * ClassCastException.
   */
  @NonNull
  public static TaskMediaResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A missing llListItem is reported even if the other two views are also missing, because it is
    // checked first.
    missingId: {
      id = R.id.llListItem;
      LinearLayout llListItem = ViewBindings.findChildViewById(rootView, id);
      if (llListItem == null) {
        break missingId;
      }

      id = R.id.proItem;
      PieChart proItem = ViewBindings.findChildViewById(rootView, id);
      if (proItem == null) {
        break missingId;
      }

      id = R.id.tvMediaDisput;
      TaskDisputView tvMediaDisput = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDisput == null) {
        break missingId;
      }

      return new TaskMediaResultBinding(rootView, llListItem, proItem, tvMediaDisput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskMediaResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException with the message "parent", in
    // spite of the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content becomes children of parent, which is why bind receives parent and not a
    // separate root.
    inflater.inflate(R.layout.task_media_result, parent);
    return bind(parent);
  }
}
