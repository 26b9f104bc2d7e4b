/*
 * Axis-aligned rectangle over projected Point2 coordinates for point and rectangle tests.
 * Containment checks include the edges, while the overlap checks are strict.
 */
package com.daldelix.littlebee.map.clusterutil.projection;

/**
 * 一个简单的边界实现，可以判断四叉树中的{@link Point2}是否包含在此边界中
 */
public class Bounds {
  public final double minX;
  public final double maxX;
  public final double minY;
  public final double maxY;
  public final double centerX;
  public final double centerY;

  /**
   * Arguments come in the order minX, maxX, minY, maxY, and nothing checks that each min is below
   * its max.
   */
  public Bounds(double minX, double maxX, double minY, double maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
    this.centerX = (minX + maxX) / 2;
    this.centerY = (minY + maxY) / 2;
  }

  public boolean contains(double x, double y) {
    return minX <= x && x <= maxX && minY <= y && y <= maxY;
  }

  public boolean containsBounds(Bounds other) {
    return other.minX >= minX && other.maxX <= maxX && other.minY >= minY && other.maxY <= maxY;
  }

  public boolean containsPoint(Point2 point) {
    return contains(point.x, point.y);
  }

  public boolean overlaps(double minX, double maxX, double minY, double maxY) {
    // The comparisons are strict, so edge-sharing rectangles do not overlap: x ranges [0,10] and
    // [10,20] touch at 10, and 10 < 10 fails.
    return this.minX < maxX && minX < this.maxX && this.minY < maxY && minY < this.maxY;
  }

  public boolean intersects(Bounds other) {
    return overlaps(other.minX, other.maxX, other.minY, other.maxY);
  }

}
