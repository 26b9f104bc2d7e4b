/*
 * Binds the activity_editinfo layout into a holder of thirteen child views plus the root. inflate
 * builds the view tree and passes its root to bind. bind looks up each child id in a fixed order
 * inside a labeled block. The first lookup that returns null leaves the block, and the id still
 * held in the shared local becomes the resource name in a NullPointerException. When every lookup
 * succeeds, the views go to the private constructor and are then reached through the public final
 * fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * Only bind calls the private constructor, and only after every lookup has returned non-null, so
 * no field of an instance is ever null.
 */
public final class EditInfoBinding implements ViewBinding {
  /**
   * This is the inflated root itself, kept private and returned by getRoot typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitModify;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etSignNature;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout rlIconEditinfo;

  @NonNull
  public final RelativeLayout rlNameEditinfo;

  @NonNull
  public final RelativeLayout rlPhoneEditinfo;

  @NonNull
  public final RelativeLayout rlSignatureEditinfo;

  @NonNull
  public final TextView tvIconTextEditinfo;

  @NonNull
  public final TextView tvNameTextEditinfo;

  @NonNull
  public final TextView tvPhoneTextEditinfo;

  @NonNull
  public final TextView tvSignatureTextEditinfo;

  @NonNull
  public final TextView tvUserPhone;

  private EditInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmitModify,
      @NonNull EditText etNickName, @NonNull EditText etSignNature,
      @NonNull ImageView ivUserAvatar, @NonNull RelativeLayout rlIconEditinfo,
      @NonNull RelativeLayout rlNameEditinfo, @NonNull RelativeLayout rlPhoneEditinfo,
      @NonNull RelativeLayout rlSignatureEditinfo, @NonNull TextView tvIconTextEditinfo,
      @NonNull TextView tvNameTextEditinfo, @NonNull TextView tvPhoneTextEditinfo,
      @NonNull TextView tvSignatureTextEditinfo, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnSubmitModify = btnSubmitModify;
    this.etNickName = etNickName;
    this.etSignNature = etSignNature;
    this.ivUserAvatar = ivUserAvatar;
    this.rlIconEditinfo = rlIconEditinfo;
    this.rlNameEditinfo = rlNameEditinfo;
    this.rlPhoneEditinfo = rlPhoneEditinfo;
    this.rlSignatureEditinfo = rlSignatureEditinfo;
    this.tvIconTextEditinfo = tvIconTextEditinfo;
    this.tvNameTextEditinfo = tvNameTextEditinfo;
    this.tvPhoneTextEditinfo = tvPhoneTextEditinfo;
    this.tvSignatureTextEditinfo = tvSignatureTextEditinfo;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because false stops the inflater from
    // attaching; the attach step is done explicitly below.
    View root = inflater.inflate(R.layout.activity_editinfo, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup. A null jumps past the return to the error
    // path with id unchanged. For example, if etNickName is absent, the block is left with id
    // equal to R.id.etNickName, and that name appears in the message.
    missingId: {
      id = R.id.btnSubmitModify;
      AppCompatButton btnSubmitModify = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitModify == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.etSignNature;
      EditText etSignNature = ViewBindings.findChildViewById(rootView, id);
      if (etSignNature == null) {
        break missingId;
      }

      // The lookup uses R.id.ivUserAvater, so the layout's id must carry that exact name even
      // though the field is named ivUserAvatar.
      id = R.id.ivUserAvater;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rl_icon_editinfo;
      RelativeLayout rlIconEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlIconEditinfo == null) {
        break missingId;
      }

      id = R.id.rl_name_editinfo;
      RelativeLayout rlNameEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlNameEditinfo == null) {
        break missingId;
      }

      id = R.id.rl_phone_editinfo;
      RelativeLayout rlPhoneEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneEditinfo == null) {
        break missingId;
      }

      id = R.id.rl_signature_editinfo;
      RelativeLayout rlSignatureEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSignatureEditinfo == null) {
        break missingId;
      }

      id = R.id.tv_icon_text_editinfo;
      TextView tvIconTextEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTextEditinfo == null) {
        break missingId;
      }

      id = R.id.tv_name_text_editinfo;
      TextView tvNameTextEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTextEditinfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_text_editinfo;
      TextView tvPhoneTextEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTextEditinfo == null) {
        break missingId;
      }

      id = R.id.tv_signature_text_editinfo;
      TextView tvSignatureTextEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTextEditinfo == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new EditInfoBinding((LinearLayout) rootView, btnSubmitModify, etNickName, etSignNature,
          ivUserAvatar, rlIconEditinfo, rlNameEditinfo, rlPhoneEditinfo, rlSignatureEditinfo,
          tvIconTextEditinfo, tvNameTextEditinfo, tvPhoneTextEditinfo, tvSignatureTextEditinfo,
          tvUserPhone);
    }
    // Reached only through a break, so id always holds the id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
