/*
 * Stand-in for Overlay of the Baidu map SDK (not served on any registry here).
 * Here: something a map stand-in keeps and draws, made from its OverlayOptions.
 */
package com.baidu.mapapi.map;

public class Overlay {
    final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }
}
