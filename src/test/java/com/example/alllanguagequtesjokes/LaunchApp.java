/*
 * Builds MainActivity from the MAIN/LAUNCHER intent a home screen sends, then prints the visible
 * view tree under the content area, one line per view with its class, id entry name and text.
 */
package com.example.alllanguagequtesjokes;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as the launcher does and prints what its first screen shows:
 * mvn -q test -Dtest=LaunchApp (see README). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        // The class name is set explicitly, so the intent names MainActivity instead of being
        // resolved by category.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.OneLife2Care.NiceMessages", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children, because the
        // recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print nothing here; the others print their resource entry name after
        // a hash.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        // Text is printed only for TextView and its subclasses, such as Button and EditText.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so indentation shows nesting depth.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
