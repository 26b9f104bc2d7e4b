/*
 * Binds the mine_bee_friend_numberitem layout, whose views are inflated straight into a
 * caller-supplied parent instead of under a root of their own. The parent then serves as the
 * binding's root, and bind looks up three text views beneath it, throwing with the first missing
 * id if any cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FriendNumberItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final TextView token;

  private FriendNumberItemBinding(@NonNull View rootView, @NonNull TextView number,
      @NonNull TextView tableName, @NonNull TextView token) {
    this.rootView = rootView;
    this.number = number;
    this.tableName = tableName;
    this.token = token;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to inflate into, so a null parent fails at once with an
    // exception named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the children sit directly under
    // parent. This is why bind receives parent rather than a separate root.
    inflater.inflate(R.layout.mine_bee_friend_numberitem, parent);
    return bind(parent);
  }

  @NonNull
  public static FriendNumberItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is tvNumber, tvTableName, then tvToken. If tvTableName and tvToken are both
    // missing, the message names tvTableName.
    missingId: {
      id = R.id.tvNumber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tvTableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      return new FriendNumberItemBinding(rootView, number, tableName, token);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
