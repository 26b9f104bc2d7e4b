package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import c.h0_2;
import c0.c_2;
import c0.d_2;

/**
 * The root is the parent handed to inflate, so getRoot returns that parent.
 */
public final class FriendNumberItemBinding implements c_2 {
  @h0_2
  private final View rootView;

  @h0_2
  public final TextView number;

  @h0_2
  public final TextView tableName;

  @h0_2
  public final TextView token;

  private FriendNumberItemBinding(@h0_2 View rootView, @h0_2 TextView number,
      @h0_2 TextView tableName, @h0_2 TextView token) {
    this.rootView = rootView;
    this.number = number;
    this.tableName = tableName;
    this.token = token;
  }

  @Override
  @h0_2
  public View getRoot() {
    return rootView;
  }

  @h0_2
  public static FriendNumberItemBinding inflate(@h0_2 LayoutInflater inflater,
      @h0_2 ViewGroup parent) {
    // This check gives a clear "parent" failure instead of a later one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent by this call, so lookups below start from parent.
    inflater.inflate(R.layout.mine_bee_friend_numberitem, parent);
    return bind(parent);
  }

  @h0_2
  public static FriendNumberItemBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only the first missing id in this order is reported.
    missingId: {
      id = R.id.tvNumber;
      TextView number = d_2.a(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tvTableName;
      TextView tableName = d_2.a(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView token = d_2.a(rootView, id);
      if (token == null) {
        break missingId;
      }

      return new FriendNumberItemBinding(rootView, number, tableName, token);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
