/*
 * Mutable pair of integer x and y coordinates, read and written through getters and setters.
 */
package app.model;

public class Point {
    public int x, y;

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }
}
