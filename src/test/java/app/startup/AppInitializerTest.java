/*
 * Exercises AppInitializer, which builds ComponentInitializer results on request, creating each
 * declared dependency before the component that needs it and keeping every result for later calls.
 * The nested initializers are fixtures: Settings has no dependencies, Library depends on Settings,
 * Ping and Pong depend on each other, and Offline throws from create. The static created list
 * records creation order across all calls, so a test that checks order must clear it first. Each
 * test gets a new AppInitializer built on the Robolectric application, and the last test reads its
 * components field directly.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    /**
     * Static because the fixtures are static nested classes; it only grows, so it outlives a
     * single test unless cleared.
     */
    static final List<String> created = new ArrayList<>();

    public static class Settings implements ComponentInitializer<String> {
        @Override
        public String create(Context context) {
            created.add("settings");
            // Returning the package name lets the first test match Settings' cached result against
            // a known string.
            return context.getPackageName();
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Library implements ComponentInitializer<StringBuilder> {
        @Override
        public StringBuilder create(Context context) {
            created.add("library");
            return new StringBuilder("library");
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            // Settings is Library's only dependency, so creating Library must create Settings
            // first, giving the order settings, library.
            return Collections.<Class<? extends ComponentInitializer<?>>>singletonList(Settings.class);
        }
    }

    public static class Ping implements ComponentInitializer<Object> {
        @Override
        public Object create(Context context) {
            return new Object();
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.<Class<? extends ComponentInitializer<?>>>singletonList(Pong.class);
        }
    }

    /**
     * Pong keeps Ping's create but points its dependencies back at Ping, closing the loop Ping,
     * Pong, Ping.
     */
    public static class Pong extends Ping {
        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.<Class<? extends ComponentInitializer<?>>>singletonList(Ping.class);
        }
    }

    /**
     * Offline has no dependencies, so its failure comes from create alone and not from the Ping
     * and Pong loop it inherits from.
     */
    public static class Offline extends Ping {
        @Override
        public Object create(Context context) {
            throw new IllegalStateException("no network");
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    private final AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

    /**
     * Follows the cause chain to its last link and asserts every link before it is an
     * InitializationException, so several layers of wrapping pass but any other wrapper type fails
     * the test.
     */
    private static Throwable rootCause(Throwable thrown) {
        while (thrown.getCause() != null) {
            assertTrue(thrown instanceof InitializationException);
            thrown = thrown.getCause();
        }
        return thrown;
    }

    @Test
    public void dependenciesComeFirstAndEachComponentIsMadeOnce() {
        created.clear();

        // Every call in this class passes a new empty HashSet, so nothing from an earlier call
        // reaches the next one through that argument.
        Object library = initializer.initializeComponent(Library.class, new HashSet());

        assertEquals("library", library.toString());
        assertEquals(List.of("settings", "library"), created);
        // The same instance must come back; with created still holding two entries below, neither
        // Library nor Settings was created again.
        assertSame(library, initializer.initializeComponent(Library.class, new HashSet()));
        assertEquals("com.OneLife2Care.NiceMessages", initializer.initializeComponent(Settings.class, new HashSet()));
        assertEquals(2, created.size());
    }

    @Test
    public void aCycleIsRefused() {
        try {
            // Ping needs Pong, which needs Ping; the expected root message names Ping, the class
            // reached a second time.
            initializer.initializeComponent(Ping.class, new HashSet());
            fail();
        } catch (InitializationException e) {
            Throwable cause = rootCause(e);
            assertTrue(cause instanceof IllegalStateException);
            assertEquals("Cannot initialize " + Ping.class.getName() + ". Cycle detected.", cause.getMessage());
        }
    }

    @Test
    public void aFailingCreateIsWrapped() {
        try {
            initializer.initializeComponent(Offline.class, new HashSet());
            fail();
        } catch (InitializationException e) {
            assertEquals("no network", e.getCause().getMessage());
        }
        // A create that threw must leave no entry in components.
        assertTrue(initializer.components.isEmpty());
    }
}
