/*
 * Draws WarTileEntity tiles as filled polygons in timed batches. enqueueTiles queues the tiles,
 * keeps the type-to-colour map, clears overlays through the OverlayCallback and starts a
 * main-thread Rx interval tied to the LifecycleOwner. Each tick drains up to six tiles into
 * PolygonOptions sent to the callback, and their corners are fed into a bounds builder.
 */
package com.daldelix.littlebee.map.utils;

import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.rxjava.rxlife.RxLife;
import com.daldelix.littlebee.map.model.entity.Location;
import com.daldelix.littlebee.pointwar.model.WarTileEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.TimeUnit;

import overlay.OverlayCallback;

public class TilePolygonDrawer {
  private final Queue<Object> pendingTiles = new ConcurrentLinkedDeque<>();
  private Map<Integer, String> tileColors;
  private OverlayCallback overlayListener;
  private LifecycleOwner lifecycle;
  private boolean fitToBounds = false;
  private LatLngBounds.Builder boundsBuilder;

  public TilePolygonDrawer(LifecycleOwner lifecycle) {
      this.lifecycle = lifecycle;

  }

  public void setOverlayListener(OverlayCallback l) {
    this.overlayListener = l;
  }

  private void addLocationPoint(List<LatLng> points, Location location) {
    LatLng latLng = LatLngConverter.toLatLng(location);
    if (latLng != null) {
      points.add(latLng);
    }
  }

  private void addCornerPoint(List<LatLng> points, WarTileEntity.LoactionBean center) {
    LatLng latLng = LatLngConverter.toLatLng(center);
    if (latLng != null) {
      points.add(latLng);
    }
  }

  private void drawNextTile() {
    if (pendingTiles.isEmpty()) return;
    Object tile = pendingTiles.poll();
    if (tile == null) return;

    int fillColor = Color.WHITE;
    List<LatLng> points = new ArrayList<>();

    if (tile instanceof WarTileEntity.TilesBean) {
      final WarTileEntity.TilesBean typedTile = (WarTileEntity.TilesBean) tile;

      // Corners are added in the order SE, SW, NW, NE; a corner that converts to null is left out.
      addCornerPoint(points, typedTile.getSe());
      addCornerPoint(points, typedTile.getSw());
      addCornerPoint(points, typedTile.getNw());
      addCornerPoint(points, typedTile.getNe());

      // With fitToBounds, only the tile that empties the queue contributes its corners; otherwise
      // every tile's corners are included.
      if (fitToBounds) {
        if (pendingTiles.isEmpty()) {
          boundsBuilder.include(points);
        }
      } else {
        boundsBuilder.include(points);
      }

      String colorStr = colorForType(typedTile.getType());
      fillColor = Color.parseColor(colorStr);
    }
    // An element that is not a TilesBean still yields a white polygon with no points. The stroke
    // is 3 wide and uses the fill colour.
    PolygonOptions options =
        new PolygonOptions().points(points).fillColor(fillColor).stroke(new Stroke(3, fillColor));
    // 回调 overlay 创建（用于外部 listener）
    if (overlayListener != null)
      overlayListener.addOverlay(options);
  }

  /**
   * Looks the colour up by tile type. White is used when there is no map or when
   * ZeroPadUtils.isNotEmpty rejects the entry. Color.parseColor throws on an unparseable string,
   * which ends the draw stream.
   */
  private String colorForType(int type) {
    String colorStr = "#ffffff";
    if (tileColors != null) {
      colorStr = tileColors.get(type);
    }
    if (ZeroPadUtils.isNotEmpty(colorStr)) {
      return colorStr;
    }
    return "#ffffff";
  }

  private void drawBatch(Long t) throws Exception {
    drawNextTile();
    drawNextTile();
    drawNextTile();
    drawNextTile();
    drawNextTile();
    drawNextTile();
  }

  public void enqueueTiles(List<Object> tiles, Map<Integer, String> tileColors,boolean isBound) {
    this.fitToBounds = isBound;
    if (tiles == null) return;
    // 覆盖颜色引用并将 tiles 放入队列
    this.tileColors = tileColors;
    pendingTiles.addAll(tiles);
    // 启动定时器分批绘制，每批 6 个
    boundsBuilder = new LatLngBounds.Builder();
    // The count covers everything queued, including tiles left over from an earlier call. For
    // example, 13 tiles give 13 / 6 = 2, plus 1 for the remainder, so 3 batches.
    long total = pendingTiles.size();
    long batchCount = total / 6;
    if (total % 6 > 0) batchCount += 1;
    if (overlayListener != null) overlayListener.clearOverlays();
    TilePolygonDrawer finalDrawer = this;
    // Emits batchCount + 1 ticks, the first at once and then one every 3 ms. With 13 tiles that is
    // 4 ticks of six draws each; the surplus draws return on the empty queue.
    Observable.intervalRange(1, batchCount + 1, 0, 3, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .as(RxLife.as(lifecycle))
        .subscribe(t -> finalDrawer.drawBatch(t), e -> handleError(e));
  }

  public void clear() {
    pendingTiles.clear();
    // The map is the caller's own instance, so this also clears the caller's map.
    if (tileColors != null) tileColors.clear();
  }

  private static void handleError(Throwable e) throws Exception {}
}
