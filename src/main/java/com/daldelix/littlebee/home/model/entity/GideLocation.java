/*
 * Holds four android.graphics.Rect areas plus a show flag, each with a getter and setter. Per the
 * field comments the areas are the title region, the map, the photo button and the other elements.
 * The flag is false until setShow is called.
 */
package com.daldelix.littlebee.home.model.entity;

import android.graphics.Rect;

public class GideLocation {
    /*
    * 标题区域
    * */
    private Rect titleRect;

    /*
    * 地图坐标
    * */
    private Rect map;

    /*
    * 照相按钮
    * */
    private Rect photoIcon;

    /*
    * 其他元素区域
    * */
    private Rect btnList;

    /*
    * 是否显示
    * */
    private boolean isShow;

    public void setTitleRect(Rect titleRect) {
        this.titleRect = titleRect;
    }

    public void setMap(Rect map) {
        this.map = map;
    }

    public void setPhotoIcon(Rect photoIcon) {
        this.photoIcon = photoIcon;
    }

    public void setBtnList(Rect btnList) {
        this.btnList = btnList;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public Rect getTitleRect() {
        return titleRect;
    }

    public Rect getMap() {
        return map;
    }

    public Rect getPhotoIcon() {
        return photoIcon;
    }

    public Rect getBtnList() {
        return btnList;
    }
}
