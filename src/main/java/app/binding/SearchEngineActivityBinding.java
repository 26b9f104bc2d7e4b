/*
 * Binds the search_engin_activity layout, whose only view is a WebView at its root. bind stores
 * that single view as both rootView and webView, so getRoot and webView return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;

public final class SearchEngineActivityBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private SearchEngineActivityBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEngineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEngineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_engin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEngineActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check is what stops a null root from producing a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView makes this cast throw ClassCastException.
    WebView webView = (WebView) rootView;

    return new SearchEngineActivityBinding((WebView) rootView, webView);
  }
}
