package app.lifecycle;

/**
 * Common type of the pending start and stop listeners, so both can be kept in one collection.
 */
public interface BaseListener {
}
