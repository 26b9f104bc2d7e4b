package request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks for the collection map around a point: type "heatMap" or "tile" gives the tiles with their
 * photo counts, "billboard" the single billboards. zoomLevel is the map level the data is for
 * (kept on the client, not sent).
 */
@ApiUrl(url = "/map/data")
public class MapRequest {
    private String lat;
    private String lon;
    private String radius;
    private String type;
    private int zoomLevel;

    @Param(key = "lat")
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    @Param(key = "lon")
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    @Param(key = "radius")
    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    @Param(key = "type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
