/*
 * A mutable 2D point with a link to the next point, used by PentagonShape to form a ring.
 */
package app.shape;

public class ControlPoint {
  public float x;
  public float y;
  public ControlPoint next;

  public ControlPoint() { }

  public ControlPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
