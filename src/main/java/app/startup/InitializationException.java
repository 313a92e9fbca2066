/*
 * Unchecked wrapper that keeps the failure of building a component as its cause.
 */
package app.startup;

/**
 * Wraps whatever made a component's construction or creation fail.
 */
public final class InitializationException extends RuntimeException {

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
