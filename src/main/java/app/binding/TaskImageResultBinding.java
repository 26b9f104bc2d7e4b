/*
 * Binds the task_image_result_view layout: a LinearLayout root containing a list LinearLayout, a
 * PieChart, an AppCompatTextView title and two BeeBetweenTextViews. The inflate overloads create
 * the tree and pass it to bind. bind resolves the five children by id in a fixed sequence and
 * builds the binding only when none is missing. All fields are final and set once by the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlanex.chartlib.charting.charts.PieChart;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeBetweenTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskImageResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView agreeTitle;

  @NonNull
  public final BeeBetweenTextView myRag;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final BeeBetweenTextView token;

  private TaskImageResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView agreeTitle, @NonNull BeeBetweenTextView myRag,
      @NonNull LinearLayout listItem, @NonNull PieChart pieChart,
      @NonNull BeeBetweenTextView token) {
    this.rootView = rootView;
    this.agreeTitle = agreeTitle;
    this.myRag = myRag;
    this.listItem = listItem;
    this.pieChart = pieChart;
    this.token = token;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.task_image_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskImageResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is llListItem, proItem, tvAgreeTitle, tvMyrag, tvToken. With proItem and tvToken
    // both missing, the exception names proItem.
    missingId: {
      id = R.id.llListItem;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The id proItem differs from the field name pieChart, so the field has to be traced back to
      // the layout through this id.
      id = R.id.proItem;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvAgreeTitle;
      AppCompatTextView agreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreeTitle == null) {
        break missingId;
      }

      id = R.id.tvMyrag;
      BeeBetweenTextView myRag = ViewBindings.findChildViewById(rootView, id);
      if (myRag == null) {
        break missingId;
      }

      id = R.id.tvToken;
      BeeBetweenTextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // myRag and token share the type BeeBetweenTextView, so swapping their positions would still
      // compile. Only the constructor's parameter order ties each view to its field. The cast to
      // LinearLayout runs after all lookups succeed.
      return new TaskImageResultBinding((LinearLayout) rootView, agreeTitle, myRag, listItem,
          pieChart, token);
    }
    // id holds the lookup that failed, and its resource name is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
