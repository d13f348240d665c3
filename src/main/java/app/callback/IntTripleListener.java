/*
 * Callback notified with three integer values that change together.
 */
package app.callback;

public interface IntTripleListener {
    void onIntsChanged(int first, int second, int third);
}
