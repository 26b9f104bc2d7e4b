/*
 * Inflates the exam title layout into a caller-supplied parent and exposes two image views and two
 * text views from it. inflate attaches the layout's views to parent and binds parent as the root,
 * so getRoot returns a container the caller already owns. bind needs all four views. It checks the
 * tag image, title image, title text and location text in that order, and the first one missing
 * stops the lookup and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExamTitleViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final ImageView ivExamTag;

  @androidx.annotation.NonNull
  public final ImageView ivTitleImage;

  @androidx.annotation.NonNull
  public final TextView tvExamTitle;

  @androidx.annotation.NonNull
  public final TextView tvPhotoLocation;

  private ExamTitleViewBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull ImageView ivExamTag,
      @androidx.annotation.NonNull ImageView ivTitleImage, @androidx.annotation.NonNull TextView tvExamTitle,
      @androidx.annotation.NonNull TextView tvPhotoLocation) {
    this.rootView = rootView;
    this.ivExamTag = ivExamTag;
    this.ivTitleImage = ivTitleImage;
    this.tvExamTitle = tvExamTitle;
    this.tvPhotoLocation = tvPhotoLocation;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ExamTitleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The layout is added to parent and parent is later used as the root, so a null parent is
    // rejected up front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.exam_title_view, parent);
    // The search for the four ids runs under parent, the same view the layout was just inflated
    // into.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static ExamTitleViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if tvExamTitle is absent, ivExamTag and ivTitleImage are found but then
    // discarded, tvPhotoLocation is never checked, and the exception names tvExamTitle.
    missingId: {
      id = R.id.ivExamTag;
      ImageView ivExamTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExamTag == null) {
        break missingId;
      }

      id = R.id.ivTitleImage;
      ImageView ivTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoLocation;
      TextView tvPhotoLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLocation == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null, which is what lets
      // every public field be marked non-null.
      return new ExamTitleViewBinding(rootView, ivExamTag, ivTitleImage, tvExamTitle,
          tvPhotoLocation);
    }
    // The id still holds the lookup that failed, so its resource name identifies exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
