/*
 * Immutable pair of projected double coordinates whose toString prints as Point{x=..., y=...}.
 */
package com.daldelix.littlebee.map.clusterutil.projection;

/** 重写了{@link Object#toString()}方法的点。 */
public class Point2 {

  public final double x;
  public final double y;

  public Point2(double x, double y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public String toString() {
    return "Point{" + "x=" + x + ", y=" + y + '}';
  }

}
