/*
 * Binds personal_tagged_item, which holds an image view and a text view. Unlike the
 * parent-optional bindings, inflate adds the layout straight into a required parent and then binds
 * that parent. The binding's root is therefore the caller's own container, not a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.daldelix.littlebee.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalTaggedItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final AppCompatTextView publishTag;

  private PersonalTaggedItemBinding(@NonNull View root, @NonNull ImageView imageTag,
      @NonNull AppCompatTextView publishTag) {
    this.root = root;
    this.imageTag = imageTag;
    this.publishTag = publishTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PersonalTaggedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. bind then searches
    // parent's subtree for ivImageTag and tvPublishTag.
    inflater.inflate(R.layout.personal_tagged_item, parent);
    return bind(parent);
  }

  @NonNull
  public static PersonalTaggedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImageTag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.tvPublishTag;
      AppCompatTextView publishTag = ViewBindings.findChildViewById(rootView, id);
      if (publishTag == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as root.
      return new PersonalTaggedItemBinding(rootView, imageTag, publishTag);
    }
    // Reached only through a break; id names the first of the two views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
