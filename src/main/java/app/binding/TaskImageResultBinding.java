package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlanex.chartlib.charting.charts.PieChart;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeBetweenTextView;

import c.h0_2;
import c.i0_2;
import c0.c_2;
import c0.d_2;

/**
 * Binding for task_image_result_view. The fields are final and are set only through bind.
 */
public final class TaskImageResultBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final AppCompatTextView agreeTitle;

  @h0_2
  public final BeeBetweenTextView myRag;

  @h0_2
  public final LinearLayout listItem;

  @h0_2
  public final PieChart pieChart;

  @h0_2
  public final BeeBetweenTextView token;

  private TaskImageResultBinding(@h0_2 LinearLayout rootView,
      @h0_2 AppCompatTextView agreeTitle, @h0_2 BeeBetweenTextView myRag,
      @h0_2 LinearLayout listItem, @h0_2 PieChart pieChart,
      @h0_2 BeeBetweenTextView token) {
    this.rootView = rootView;
    this.agreeTitle = agreeTitle;
    this.myRag = myRag;
    this.listItem = listItem;
    this.pieChart = pieChart;
    this.token = token;
  }

  @Override
  @h0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static TaskImageResultBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static TaskImageResultBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below when the flag is
    // true.
    View root = inflater.inflate(R.layout.task_image_result_view, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static TaskImageResultBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The check order decides which id is reported when several are absent.
    missingId: {
      id = R.id.llListItem;
      LinearLayout listItem = d_2.a(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.proItem;
      PieChart pieChart = d_2.a(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvAgreeTitle;
      AppCompatTextView agreeTitle = d_2.a(rootView, id);
      if (agreeTitle == null) {
        break missingId;
      }

      id = R.id.tvMyrag;
      BeeBetweenTextView myRag = d_2.a(rootView, id);
      if (myRag == null) {
        break missingId;
      }

      id = R.id.tvToken;
      BeeBetweenTextView token = d_2.a(rootView, id);
      if (token == null) {
        break missingId;
      }

      // The root cast runs last, so it fails only after every child id was found.
      return new TaskImageResultBinding((LinearLayout) rootView, agreeTitle, myRag, listItem,
          pieChart, token);
    }
    // The full resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
