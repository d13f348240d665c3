package app.shape;

import android.graphics.RectF;

public class PentagonShape {

  /**
   * Unit-circle coordinates of five vertices, stored as x,y pairs in this order: left, top, right,
   * lower right, lower left.
   */
  public static final float[] PENTAGON_POINTS =
      new float[] {
        -0.9511f, 0.309f,
        0.0f, 1.0f,
        0.9511f, 0.309f,
        0.5878f, -0.809f,
        -0.5878f, -0.809f,
      };

  /**
   * Height over width of the unit pentagon: (1.0 + 0.809) / (0.9511 + 0.9511) = 1.809 / 1.9022,
   * about 0.951.
   */
  public static final float BASE_RATIO =
      (PENTAGON_POINTS[3] - PENTAGON_POINTS[7])
          / (PENTAGON_POINTS[4] - PENTAGON_POINTS[0]);
  public ControlPoint[] points;
  /**
   * Matches the shape's width after init: the centred, halved pentagon spans 0 to 0.9511. rescale
   * scales by the ratio of the new value to this one.
   */
  public float scale = 0.9511f;
  public RectF bounds = new RectF();
  public float zoom = 0.5f;
  public ControlPoint head;

  public PentagonShape() {
    init(0.5f);
  }

  public PentagonShape(float zoom) {
    init(zoom);
  }

  /**
   * Flips y to point downward, then shifts so that the left vertex sits at x = 0 and the top
   * vertex at y = 0. It then halves all points. For example, the lower vertices at y = -0.809 move
   * to 1.809 and then to 0.9045.
   */
  private void centerPoints() {
    float xOff = -bounds.left;
    float yOff = bounds.top;
    for (int i = 0; i < points.length; i++) {
      ControlPoint p = points[i];
      p.y = -p.y;
      p.y += yOff;
      p.x += xOff;
      p.x /= 2;
      p.y /= 2;
    }
    updateBounds();
  }


  /**
   * Rescales the shape to a relative size.
   */
  private void rescale(float newScale) {
    // Scaling is about the origin, so callers move the shape to the origin first. resizeToWidth
    // does this, and setZoom rescales right after centering.
    float adjust = newScale / scale;
    if (adjust == 1) {
      return;
    }
    for (int i = 0; i < points.length; i++) {
      ControlPoint p = points[i];
      p.x *= adjust;
      p.y *= adjust;
    }
    scale = newScale;
  }


  /**
   * The order matters. Zoom must pull the inner points toward the pentagon centre while it still
   * sits at the origin, before centerPoints moves everything.
   */
  private void init(float zoom) {
    scale = 0.9511f;
    initPoints();
    updateBounds();
    setZoomLocal(zoom);
    centerPoints();
  }

  private void initPoints() {
    if (head == null) {
      head = new ControlPoint(PENTAGON_POINTS[0], PENTAGON_POINTS[1]);
    } else {
      head.x = PENTAGON_POINTS[0];
      head.y = PENTAGON_POINTS[1];
    }
    if (points == null) {
      // The ring of ten points is built only once. Outer vertices take the even indices and inner
      // points the odd ones. Linking points[9] back to points[0] lets the loops below wrap around.
      points = new ControlPoint[10];
      points[0] = head;
      for (int i = 1; i < 10; i++) {
        points[i] = new ControlPoint();
        points[i - 1].next = points[i];
      }
      points[9].next = points[0];
    }
    // Outer points
    ControlPoint cur = head;
    for (int i = 0; i < 5; i++, cur = cur.next.next) {
      cur.x = PENTAGON_POINTS[i * 2];
      cur.y = PENTAGON_POINTS[i * 2 + 1];
    }

    // Inner points
    cur = head;
    for (int i = 0; i < 5; i++, cur = cur.next.next) {
      ControlPoint n = cur.next;
      // Each inner point starts at the midpoint of its two outer neighbours. For i = 4,
      // cur.next.next wraps around to head.
      n.x = (cur.x + cur.next.next.x) / 2;
      n.y = (cur.y + cur.next.next.y) / 2;
    }
  }


  public void moveTo(float x0, float y0) {
    float x = bounds.left;
    float y = bounds.top;
    translate(x0 - x, y0 - y);
    updateBounds();
  }

  /**
   * Adjusts all points by the supplied values.
   */
  private void translate(float xOff, float yOff) {
    for (int i = 0; i < points.length; i++) {
      ControlPoint p = points[i];
      p.x += xOff;
      p.y += yOff;
    }
  }

  public void resizeToWidth(int xStart, int lowerLeftValid, int width) {
    // Example: a width of 100 gives aRatio of about 105.15. Since the width equals scale, the
    // points end up spanning about 105.15 before being moved to (xStart, lowerLeftValid).
    final float aRatio = width * 1f / BASE_RATIO;
    float curX = bounds.left;
    float curY = bounds.top;
    translate(-curX, -curY);
    rescale(aRatio);
    translate(xStart, lowerLeftValid);
    updateBounds();
  }

  public RectF getBounds() {
    // Returns a copy, so callers cannot change the bounds held internally.
    return new RectF(bounds);
  }

  /**
   * Sets the relative zoom, keeping the current scale and position.
   */
  public void setZoom(float zoom) {
    // Compares against the stored, already clamped zoom. init resets scale to 0.9511, so the old
    // scale and top-left corner are reapplied afterwards.
    if (this.zoom == zoom) {
      return;
    }
    float curScale = scale;
    float curX = bounds.left;
    float curY = bounds.top;
    init(zoom);
    rescale(curScale);
    moveTo(curX, curY);
  }



  /**
   * Sets the relative zoom between 0.3 and 0.9 for this instance.
   */
  private void setZoomLocal(float zoom) {
    // Out-of-range values are clamped. For example, 1.2 becomes 0.9. Only the odd, inner points
    // are scaled toward the origin, so at 0.5 the top-right midpoint (0.4756, 0.6545) becomes
    // (0.2378, 0.3273).
    if (zoom < 0.3f) {
      zoom = 0.3f;
    } else if (zoom > 0.9f) {
      zoom = 0.9f;
    }

    for (int i = 1; i < points.length; i += 2) {
      ControlPoint p = points[i];
      p.x *= zoom;
      p.y *= zoom;
    }
    this.zoom = zoom;
  }

  private void updateBounds() {
    // Reads the extremes from fixed vertices: top is the top vertex, right is the right vertex,
    // bottom is the lower-left vertex and left is the left vertex.
    bounds.top = points[2].y;
    bounds.right = points[4].x;
    bounds.bottom = points[8].y;
    bounds.left = points[0].x;
  }

  /** Returns the ratio of height to width. */
  public static float getBaseRatio() {
    return BASE_RATIO;
  }

  /** Transforms a value in pixels to a value relative to base ratio. */
  public static float normalize(float value) {
    // Divides by about 0.951. For example, 0.951 maps to about 1.0.
    return value / getBaseRatio();
  }

  public ControlPoint getPoint(int i) {
    return points[i];
  }
}
