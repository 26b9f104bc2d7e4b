package com.daldelix.littlebee.map.model.entity;

/**
 * 地图上的一格：四角与中心点，该格内已采集的数量，以及按数量算出的颜色（#RRGGBB）和透明度（apha，百分比）
 */
public class MapTileEntity {
    private Location ne;
    private Location nw;
    private Location se;
    private Location sw;
    private Location center;
    private int count;
    private String color;
    private int apha;

    public Location getNe() {
        return ne;
    }

    public void setNe(Location ne) {
        this.ne = ne;
    }

    public Location getNw() {
        return nw;
    }

    public void setNw(Location nw) {
        this.nw = nw;
    }

    public Location getSe() {
        return se;
    }

    public void setSe(Location se) {
        this.se = se;
    }

    public Location getSw() {
        return sw;
    }

    public void setSw(Location sw) {
        this.sw = sw;
    }

    public Location getCenter() {
        return center;
    }

    public void setCenter(Location center) {
        this.center = center;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getApha() {
        return apha;
    }

    public void setApha(int apha) {
        this.apha = apha;
    }
}
