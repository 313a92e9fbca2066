/*
 * Lazily creates and caches startup components keyed by their initializer class, building each
 * initializer's dependencies first through depth-first recursion. initializeComponent runs under
 * one static lock, so concurrent callers are serialized. A class whose create succeeds is stored
 * in components and returned from the cache on later calls. The caller supplies the in-progress
 * set, which is shared across the recursion to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * volatile makes a write to this field by one thread visible to other threads that read it.
     */
    public static volatile AppInitializer instance;
    public static final Object instanceLock = new Object();
    /**
     * The application context is kept rather than the given one, so the initializer does not hold
     * a shorter-lived context.
     */
    public final Context appContext;
    public final HashSet initializing;
    public final HashMap components;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.initializing = new HashSet();
        this.components = new HashMap();
    }

    /**
     * For example, if A depends on B, A enters inProgress, B is created and cached, then A.create
     * runs and A leaves inProgress and is cached. If B also depended on A, the nested call would
     * find A in inProgress and throw.
     */
    public final Object initializeComponent(Class componentClass, HashSet inProgress) {
        Object component;
        // Java monitors are reentrant, so the recursive calls for dependencies on the same thread
        // do not block on this lock.
        synchronized (instanceLock) {
            boolean traceEnabled = Trace.isEnabled();
            try {
                if (traceEnabled)
                    Trace.beginSection(componentClass.getSimpleName());

                if (inProgress.contains(componentClass))
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", componentClass.getName()));

                if (!this.components.containsKey(componentClass)) {
                    inProgress.add(componentClass);
                    try {
                        // Each initializer needs a no-argument constructor. Reflection errors,
                        // cycle errors from nested calls and create failures inside this try are
                        // all rethrown wrapped in InitializationException.
                        ComponentInitializer initializer = (ComponentInitializer) componentClass.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator iter = dependencies.iterator();
                            while (iter.hasNext()) {
                                Class clazz = (Class) iter.next();
                                // Dependencies that are already cached are skipped; the call's
                                // result is not needed here because it is stored in components.
                                if (!this.components.containsKey(clazz))
                                    this.initializeComponent(clazz, inProgress);
                            }
                        }

                        component = initializer.create(this.appContext);
                        inProgress.remove(componentClass);
                        this.components.put(componentClass, component);
                    } catch (Throwable tw) {
                        throw new InitializationException(tw);
                    }
                } else
                    component = this.components.get(componentClass);
            } finally {
                Trace.endSection();
            }
        }

        return component;
    }

}
