/*
 * Binds the war rank layout: a FrameLayout root containing a SmartRefreshLayout, a LinearLayout, a
 * TextView, an AppCompatTextView and a RecyclerView. inflate builds the views and bind looks up
 * the five ids in order, building the holder only if all of them exist. Each found view is kept in
 * a public final field for callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout listLoadMore;

  @NonNull
  public final LinearLayout llErrorView;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final AppCompatTextView tvToInvite;

  @NonNull
  public final RecyclerView warRankList;

  private WarRankBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout listLoadMore,
      @NonNull LinearLayout llErrorView, @NonNull TextView tvErrorMsg,
      @NonNull AppCompatTextView tvToInvite, @NonNull RecyclerView warRankList) {
    this.rootView = rootView;
    this.listLoadMore = listLoadMore;
    this.llErrorView = llErrorView;
    this.tvErrorMsg = tvErrorMsg;
    this.tvToInvite = tvToInvite;
    this.warRankList = warRankList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and none is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root even when a parent is given;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.war_rank_fragemt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.listLoadMore;
      // The lookup casts to SmartRefreshLayout, so the layout must use that class for this id or a
      // ClassCastException follows.
      SmartRefreshLayout listLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (listLoadMore == null) {
        break missingId;
      }

      id = R.id.llErrorView;
      LinearLayout llErrorView = ViewBindings.findChildViewById(rootView, id);
      if (llErrorView == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvToInvite;
      AppCompatTextView tvToInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvToInvite == null) {
        break missingId;
      }

      id = R.id.warRankList;
      RecyclerView warRankList = ViewBindings.findChildViewById(rootView, id);
      if (warRankList == null) {
        break missingId;
      }

      // The five views are passed in constructor parameter order; at this point only the root cast
      // to FrameLayout can still fail.
      return new WarRankBinding((FrameLayout) rootView, listLoadMore, llErrorView, tvErrorMsg,
          tvToInvite, warRankList);
    }
    // Lookups stop at the first null, so if llErrorView and warRankList are both missing, the
    // message names llErrorView, the second id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
