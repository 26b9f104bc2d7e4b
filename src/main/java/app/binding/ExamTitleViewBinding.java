package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import java.util.Objects;

import c0.c_2;
import c0.d_2;

/**
 * The root is the caller's parent. The four views of exam_title_view are bound from it after being
 * added.
 */
public final class ExamTitleViewBinding implements c_2 {
  @c.h0_2
  private final View rootView;

  @c.h0_2
  public final ImageView ivExamTag;

  @c.h0_2
  public final ImageView ivTitleImage;

  @c.h0_2
  public final TextView tvExamTitle;

  @c.h0_2
  public final TextView tvPhotoLocation;

  private ExamTitleViewBinding(@c.h0_2 View rootView, @c.h0_2 ImageView ivExamTag,
      @c.h0_2 ImageView ivTitleImage, @c.h0_2 TextView tvExamTitle,
      @c.h0_2 TextView tvPhotoLocation) {
    this.rootView = rootView;
    this.ivExamTag = ivExamTag;
    this.ivTitleImage = ivTitleImage;
    this.tvExamTitle = tvExamTitle;
    this.tvPhotoLocation = tvPhotoLocation;
  }

  @c.h0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  @c.h0_2
  public static ExamTitleViewBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.h0_2 ViewGroup parent) {
    // Rejected before inflating, since a null parent would leave nothing to attach to or bind
    // from.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views directly to parent. Calling this twice on one parent adds a
    // second set of views.
    inflater.inflate(R.layout.exam_title_view, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View containing the four ids binds.
   */
  @c.h0_2
  public static ExamTitleViewBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivExamTag;
      ImageView ivExamTag = (ImageView) d_2.a(rootView, id);
      if (ivExamTag == null) {
        break missingId;
      }

      id = R.id.ivTitleImage;
      ImageView ivTitleImage = (ImageView) d_2.a(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = (TextView) d_2.a(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoLocation;
      TextView tvPhotoLocation = (TextView) d_2.a(rootView, id);
      if (tvPhotoLocation == null) {
        break missingId;
      }

      return new ExamTitleViewBinding(rootView, ivExamTag, ivTitleImage, tvExamTitle,
          tvPhotoLocation);
    }
    // id is the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
