/*
 * Binds the example player layout: a ConstraintLayout root with an ImageView, a MediaPlayerView
 * and a SeekBar as public fields. inflate creates the views, and bind resolves the three ids in
 * turn. It returns a holder only if every id is found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.media.MediaPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskExamplePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MediaPlayerView player;

  @NonNull
  public final SeekBar playerSeekBar;

  private TaskExamplePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull MediaPlayerView player, @NonNull SeekBar playerSeekBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.player = player;
    this.playerSeekBar = playerSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskExamplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExamplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_example_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskExamplePlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player;
      // A view with this id that is not a MediaPlayerView fails here with ClassCastException,
      // because the generic result is cast to the declared type.
      MediaPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerSeekBar;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      return new TaskExamplePlayerBinding((ConstraintLayout) rootView, ivBack, player,
          playerSeekBar);
    }
    // With ivBack present but player and playerSeekBar missing, id holds R.id.player, because the
    // block breaks before reaching the seek bar lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
