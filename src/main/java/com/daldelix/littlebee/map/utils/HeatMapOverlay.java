/*
 * Builds a Baidu heat map from tile centres. updateData converts each element's centre to a
 * LatLng, removes the previous heat map, builds a new one with the shared gradient and passes it
 * to the OverlayCallback when one is set.
 */
package com.daldelix.littlebee.map.utils;

import android.graphics.Color;

import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.model.LatLng;
import com.daldelix.littlebee.pointwar.model.WarTileEntity;

import java.util.ArrayList;
import java.util.List;

import overlay.OverlayCallback;

public class HeatMapOverlay {
      private  int[] gradientColors = {
              Color.parseColor("#bfe2b8"),//初始颜色
              Color.rgb(102, 225, 0),      // green 增长期
              Color.rgb(255, 0, 0)    // red,最终颜色
      };
      /**
       * Colour stops: the start tint at 1 % intensity, green at 20 % and red at full intensity.
       */
      private float[] gradientRatios = {0.01f, 0.2f, 1f};
      private OverlayCallback overlayListener;
      private HeatMap heatMap;
      /**
       * Declared after the arrays because fields initialise in textual order; placed above them it
       * would receive null arrays.
       */
      Gradient gradient = new Gradient(gradientColors, gradientRatios);

      public void updateData(List<Object> tiles) {
          // A null list leaves the current heat map in place.
          if (tiles == null) return;
          List<LatLng> points = new ArrayList<>();
          for (int i = 0; i < tiles.size(); i++) {
              // Every element must be a WarTileEntity.TilesBean, or the cast throws.
              points.add(LatLngConverter.toLatLng(((WarTileEntity.TilesBean)tiles.get(i)).getCenter()));
          }

          // 清除旧的热层
          if (heatMap != null)
              heatMap.removeHeatMap();
          heatMap = new HeatMap.Builder()
              .data(points)
              .gradient(gradient)
              .build();
          // 回调 overlay 创建（用于外部 listener）
          if (overlayListener != null)
              overlayListener.addHeatMap(heatMap);
      }

  public void removeHeatMap(){
    if (heatMap!=null){
        heatMap.removeHeatMap();
    }
  }
  public void setOverlayListener(OverlayCallback l) {
    this.overlayListener = l;
  }
}
