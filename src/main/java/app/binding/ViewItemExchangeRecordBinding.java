/*
 * Binds three text views of an item layout rooted in a RelativeLayout. The inflate overloads
 * create the root and pass it to bind. bind resolves tvRecoreCount, tvRecoreName and tvRecoreTime
 * in that order and throws a NullPointerException carrying the resource name of the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * View binding for the {@code view_item_exchange_record} layout.
 */
public final class ViewItemExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRecoreCount;

  @NonNull
  public final TextView tvRecoreName;

  @NonNull
  public final TextView tvRecoreTime;

  private ViewItemExchangeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRecoreCount, @NonNull TextView tvRecoreName,
      @NonNull TextView tvRecoreTime) {
    this.rootView = rootView;
    this.tvRecoreCount = tvRecoreCount;
    this.tvRecoreName = tvRecoreName;
    this.tvRecoreTime = tvRecoreTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not converted to LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching, when requested, needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.view_item_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemExchangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failing id; with count
    // and name found but tvRecoreTime absent, the message ends with tvRecoreTime's resource name.
    missingId: {
      id = R.id.tvRecoreCount;
      TextView tvRecoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoreCount == null) {
        break missingId;
      }

      id = R.id.tvRecoreName;
      TextView tvRecoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoreName == null) {
        break missingId;
      }

      id = R.id.tvRecoreTime;
      TextView tvRecoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoreTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewItemExchangeRecordBinding((RelativeLayout) rootView, tvRecoreCount,
          tvRecoreName, tvRecoreTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
