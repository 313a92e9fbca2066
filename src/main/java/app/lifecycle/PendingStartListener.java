/*
 * Extends BaseListener with one callback, onPendingStart, which takes no arguments.
 */
package app.lifecycle;

public interface PendingStartListener extends BaseListener {

    void onPendingStart();

}
