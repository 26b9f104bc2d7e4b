/*
 * Request for tile_battle/situation2_tiles that sends lat, lon, radius and the user id, each as a
 * String from its annotated getter. The user id comes from the constructor. The other three stay
 * null until their setters run.
 */
package com.daldelix.littlebee.pointwar.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "tile_battle/situation2_tiles")
public class TileBattleFullMap {

    /**
     * Coordinates and radius are held and sent as Strings, so callers decide their formatting.
     */
    private String lat;
    private String lon;
    private String radius;
    String userid ;

    public TileBattleFullMap(String userid){

        this.userid = userid;

    }

    @Param(key = "lat")
    public String getLat() {
        return lat;
    }

    @Param(key = "lon")
    public String getLon() {
        return lon;
    }


    @Param(key = "radius")
    public String getRadius() {
        return radius;
    }

    @Param(key = "others_user_id")
    public String getUserid() {
        return userid;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
