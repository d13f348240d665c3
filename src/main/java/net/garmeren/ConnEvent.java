/*
 * A connection event: a fixed type code with an optional integer value and text.
 */
package net.garmeren;

public class ConnEvent {
    public final int type;
    public String text;
    public int value;

    public ConnEvent(int type) {
        this.type = type;
    }

    public ConnEvent(int type, int value, String text) {
        this.type = type;
        this.value = value;
        this.text = text;

    }
}
