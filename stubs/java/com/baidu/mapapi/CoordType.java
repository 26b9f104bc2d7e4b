/*
 * Stand-in for CoordType of the Baidu map SDK (not served on any registry here).
 * Here: the name of the coordinate system; the map stand-ins take every coordinate as given.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
