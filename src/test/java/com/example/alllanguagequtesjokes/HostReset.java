/*
 * Test helper whose single method QuoteEditTest calls before each test to empty FileProvider's
 * private static root cache.
 */
package com.example.alllanguagequtesjokes;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** Test host upkeep, not app behaviour. */
final class HostReset {

    /**
     * FileProvider caches its roots statically, while Robolectric gives every test a new files
     * folder in the same class loader: forget the previous test's roots.
     */
    static void fileProviderRoots() throws Exception {
        // getDeclaredField throws NoSuchFieldException if sCache is absent, which fails the
        // calling test's setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
