/*
 * Binds the task result layout, a LinearLayout root with four required children: an image result
 * view, a web result view, a RecyclerView bound as barrageView and a TaskRsultListView bound as
 * resultList. inflate builds the layout and passes its root to bind. bind looks each child up by
 * id and either constructs the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskImageResultView;
import com.daldelix.littlebee.beetask.view.widget.TaskRsultListView;
import com.daldelix.littlebee.beetask.view.widget.TaskWebResultView;

public final class TaskResultWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under id viewBarrageView and typed as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView barrageView;

  @NonNull
  public final TaskImageResultView imageResult;

  /**
   * Looked up under id viewDispuste, a name unlike the field's, so search by that id when changing
   * the layout.
   */
  @NonNull
  public final TaskRsultListView resultList;

  @NonNull
  public final TaskWebResultView webResult;

  private TaskResultWebBinding(@NonNull LinearLayout root, @NonNull RecyclerView barrageView,
      @NonNull TaskImageResultView imageResult, @NonNull TaskRsultListView resultList,
      @NonNull TaskWebResultView webResult) {
    this.root = root;
    this.barrageView = barrageView;
    this.imageResult = imageResult;
    this.resultList = resultList;
    this.webResult = webResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskResultWebBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the exception can name the one that failed.
    int id;
    missingId: {
      // Lookups run in the order taskImageView, taskWebView, viewBarrageView, viewDispuste, and
      // only the first missing one in that order is reported. The constructor takes the views in a
      // different order.
      id = R.id.taskImageView;
      // Each assignment narrows the found view to the field's type, so a view of another class
      // under that id throws ClassCastException.
      TaskImageResultView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.taskWebView;
      TaskWebResultView webResult = ViewBindings.findChildViewById(rootView, id);
      if (webResult == null) {
        break missingId;
      }

      id = R.id.viewBarrageView;
      RecyclerView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.viewDispuste;
      TaskRsultListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TaskResultWebBinding((LinearLayout) rootView, barrageView, imageResult, resultList,
          webResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskResultWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskResultWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is what gets bound. Attaching, when asked for,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_result_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
