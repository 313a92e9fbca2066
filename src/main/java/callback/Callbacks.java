package callback;

/**
 * Holder of the callback types.
 */
public interface Callbacks {

    /** Type of the objects a behavior keeps as its callbacks. */
    interface Listener {
    }
}
