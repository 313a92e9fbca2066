package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Creates one component for AppInitializer. Implementations need a no-argument constructor.
 */
public interface ComponentInitializer<T> {

    /** Builds the component; every class in dependencies() has been initialized first. */
    T create(Context context);

    /** ComponentInitializer classes whose components must exist before this one. */
    List<Class<? extends ComponentInitializer<?>>> dependencies();
}
