/*
 * Binds the tile_map_activity layout, a ConstraintLayout root with fourteen required children,
 * including a map view, a search box, a POI list and a ViewStub for tips. inflate builds the
 * layout detached, adds it to a parent only when asked, and then binds it. bind runs one lookup
 * per field in a fixed order, throws on the first absent id, and casts the root to
 * ConstraintLayout only once every lookup has succeeded. The ViewStub makes the timing of bind
 * matter: bind has to run while the stub is still in place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.map.view.widget.TileGlidView;
import com.daldelix.littlebee.map.view.widget.TileMapView;

public final class TileMapActivityBinding implements ViewBinding {
  /**
   * getRoot returns this reference; unlike some other bindings, no public field duplicates it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barLoading;

  @NonNull
  public final CardView cdColorDesc;

  @NonNull
  public final CardView cdNear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout flTitle;

  @NonNull
  public final TileGlidView guidView;

  @NonNull
  public final ImageView ivClearEdit;

  @NonNull
  public final ImageButton ivCloseTile;

  @NonNull
  public final ImageButton ivMapTilsHelp;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TileMapView mapTile;

  @NonNull
  public final RecyclerView poiList;

  /**
   * Holds the stub itself. Inflating a ViewStub replaces it in its parent, so this reference then
   * points at a detached stub rather than the inflated tips view.
   */
  @NonNull
  public final ViewStub tipsSub;

  @NonNull
  public final View topView;

  /**
   * Receives the root plus all fourteen children found by bind, in lookup order.
   */
  private TileMapActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barLoading, @NonNull CardView cdColorDesc, @NonNull CardView cdNear,
      @NonNull EditText etSearch, @NonNull ConstraintLayout flTitle, @NonNull TileGlidView guidView,
      @NonNull ImageView ivClearEdit, @NonNull ImageButton ivCloseTile,
      @NonNull ImageButton ivMapTilsHelp, @NonNull LinearLayout llSearch,
      @NonNull TileMapView mapTile, @NonNull RecyclerView poiList, @NonNull ViewStub tipsSub,
      @NonNull View topView) {
    this.rootView = rootView;
    this.barLoading = barLoading;
    this.cdColorDesc = cdColorDesc;
    this.cdNear = cdNear;
    this.etSearch = etSearch;
    this.flTitle = flTitle;
    this.guidView = guidView;
    this.ivClearEdit = ivClearEdit;
    this.ivCloseTile = ivCloseTile;
    this.ivMapTilsHelp = ivMapTilsHelp;
    this.llSearch = llSearch;
    this.mapTile = mapTile;
    this.poiList = poiList;
    this.tipsSub = tipsSub;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root ConstraintLayout's layout_ attributes are not applied until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; passing parent here only
    // lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.tile_map_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileMapActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order below decides which id is reported. If both etSearch and poiList are absent, the
    // message names etSearch. bind must also run before tipsSub is inflated, because once the stub
    // has left the hierarchy its lookup fails.
    missingId: {
      id = R.id.bar_loading;
      LinearLayout barLoading = ViewBindings.findChildViewById(rootView, id);
      if (barLoading == null) {
        break missingId;
      }

      id = R.id.cdColorDesc;
      CardView cdColorDesc = ViewBindings.findChildViewById(rootView, id);
      if (cdColorDesc == null) {
        break missingId;
      }

      id = R.id.cdNear;
      CardView cdNear = ViewBindings.findChildViewById(rootView, id);
      if (cdNear == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flTitle;
      ConstraintLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.guidView;
      TileGlidView guidView = ViewBindings.findChildViewById(rootView, id);
      if (guidView == null) {
        break missingId;
      }

      id = R.id.ivClearEdit;
      ImageView ivClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEdit == null) {
        break missingId;
      }

      id = R.id.ivCloseTile;
      ImageButton ivCloseTile = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTile == null) {
        break missingId;
      }

      id = R.id.ivMapTilsHelp;
      ImageButton ivMapTilsHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTilsHelp == null) {
        break missingId;
      }

      // The id spelled llSearsh is exposed under the field name llSearch.
      id = R.id.llSearsh;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mapTile;
      TileMapView mapTile = ViewBindings.findChildViewById(rootView, id);
      if (mapTile == null) {
        break missingId;
      }

      id = R.id.poiList;
      RecyclerView poiList = ViewBindings.findChildViewById(rootView, id);
      if (poiList == null) {
        break missingId;
      }

      id = R.id.tipsSub;
      ViewStub tipsSub = ViewBindings.findChildViewById(rootView, id);
      if (tipsSub == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; a root that is not a
      // ConstraintLayout then throws a ClassCastException here.
      return new TileMapActivityBinding((ConstraintLayout) rootView, barLoading, cdColorDesc,
          cdNear, etSearch, flTitle, guidView, ivClearEdit, ivCloseTile, ivMapTilsHelp, llSearch,
          mapTile, poiList, tipsSub, topView);
    }
    // id still holds the lookup that broke out, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
