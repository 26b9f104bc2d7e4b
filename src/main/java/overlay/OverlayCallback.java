package overlay;

import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.OverlayOptions;

/**
 * Where the tile drawers put what they build: a map view that adds the overlays and heat maps.
 */
public interface OverlayCallback {
    void addOverlay(OverlayOptions options);

    void addHeatMap(HeatMap heatMap);

    void animateMapStatus(MapStatusUpdate update);

    void clearOverlays();
}
