/*
 * Wraps the task_keyboard_view layout: a FrameLayout root holding five ViewStub placeholders. bind
 * finds all five by ID in a fixed order and throws on the first one missing. The stubs are handed
 * back uninflated, so callers inflate whichever they need later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each ViewStub field refers to the stub itself. After a stub is inflated it is replaced in the
   * hierarchy while the field still holds the detached stub, so keep the View returned by inflate
   * instead.
   */
  @NonNull
  public final ViewStub btnStab;

  @NonNull
  public final ViewStub keyBoardImage;

  @NonNull
  public final ViewStub keyImageResult;

  @NonNull
  public final ViewStub keyMediaBoard;

  @NonNull
  public final ViewStub keyMediaResult;

  private TaskKeyboardViewBinding(@NonNull FrameLayout rootView, @NonNull ViewStub btnStab,
      @NonNull ViewStub keyBoardImage, @NonNull ViewStub keyImageResult,
      @NonNull ViewStub keyMediaBoard, @NonNull ViewStub keyMediaResult) {
    this.rootView = rootView;
    this.btnStab = btnStab;
    this.keyBoardImage = keyBoardImage;
    this.keyImageResult = keyImageResult;
    this.keyMediaBoard = keyMediaBoard;
    this.keyMediaResult = keyMediaResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; addView attaches the root afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.task_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskKeyboardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root but not the root itself, so each stub may sit at
      // any depth under the FrameLayout but cannot be the root.
      id = R.id.btnStab;
      ViewStub btnStab = ViewBindings.findChildViewById(rootView, id);
      if (btnStab == null) {
        break missingId;
      }

      id = R.id.keyBoardImage;
      ViewStub keyBoardImage = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardImage == null) {
        break missingId;
      }

      id = R.id.keyImageResult;
      ViewStub keyImageResult = ViewBindings.findChildViewById(rootView, id);
      if (keyImageResult == null) {
        break missingId;
      }

      id = R.id.keyMediaBoard;
      ViewStub keyMediaBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyMediaBoard == null) {
        break missingId;
      }

      id = R.id.keyMediaResult;
      ViewStub keyMediaResult = ViewBindings.findChildViewById(rootView, id);
      if (keyMediaResult == null) {
        break missingId;
      }

      // Stubs are passed in the constructor's parameter order, which here matches the field order.
      // All five share one type, so swapping two would not be caught by the compiler.
      return new TaskKeyboardViewBinding((FrameLayout) rootView, btnStab, keyBoardImage,
          keyImageResult, keyMediaBoard, keyMediaResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
