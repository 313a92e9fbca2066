/*
 * Extends BaseListener with one callback, onPendingStop, which takes no arguments.
 */
package app.lifecycle;

public interface PendingStopListener extends BaseListener {

    void onPendingStop();

}
