package com.daldelix.littlebee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.daldelix.littlebee.R;

/**
 * Binds the street-view layout: the panorama, the notice shown when it can't load, and the
 * button under it.
 */
public final class ActivityMapPanoramaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PanoramaView panoramaView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView tvExit;

  private ActivityMapPanoramaBinding(@NonNull FrameLayout rootView, @NonNull PanoramaView panoramaView,
      @NonNull TextView errorView, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.panoramaView = panoramaView;
    this.errorView = errorView;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_panorama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPanoramaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panoramaView;
      PanoramaView panoramaView = ViewBindings.findChildViewById(rootView, id);
      if (panoramaView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new ActivityMapPanoramaBinding((FrameLayout) rootView, panoramaView, errorView, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
