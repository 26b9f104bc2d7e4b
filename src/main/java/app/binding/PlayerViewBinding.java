/*
 * Binds the bee_player_view layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate therefore requires a parent and binds
 * against it, so the binding's root is that parent view. bind then finds the play button, loading
 * layout, progress bar and texture surface. It fails with the resource name of the first one that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.media.PlayPauseView;

public final class PlayerViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the caller passed, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayPauseView playPauseButton;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextureView surfaceView;

  private PlayerViewBinding(@NonNull View rootView, @NonNull PlayPauseView playPauseButton,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar loadingProgress,
      @NonNull TextureView surfaceView) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent itself.
    // For that reason bind is called on parent, not on a separate root.
    inflater.inflate(R.layout.bee_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPlay;
      PlayPauseView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.llLoading;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.playerLoading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new PlayerViewBinding(rootView, playPauseButton, loadingLayout, loadingProgress,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
