/*
 * Drives the favourites screen, All_Favourite_List, against a FavouritesStore on the same
 * Robolectric application. Favourites are written to the store before the activity is set up, and
 * rows appear in the order they were added. The tests cover opening a row in View_Quotes, the
 * delete-all confirmation with its row greying, and the empty state where NoQuotesImage is shown.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import v1.FavouritesStore;
import v1.LanguageDbConfig;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FavouritesStore store = new FavouritesStore(context);

    private static int colour(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /**
     * Favourites are added before setupActivity so that they already exist when the activity is
     * created.
     */
    private All_Favourite_List openWithTwoFavourites() {
        store.addFavourite("Keep going.");
        store.addFavourite("Smile more.");
        return Robolectric.setupActivity(All_Favourite_List.class);
    }

    @Test
    public void listsFavouritesAndARowOpensItInBrowseMode() {
        All_Favourite_List activity = openWithTwoFavourites();

        RecyclerView list = activity.findViewById(R.id.card_recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.NoQuotesImage).getVisibility());
        // Child 1 holds the second favourite added, which shows that rows keep insertion order.
        assertEquals("Smile more.", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(View_Quotes.class.getName(), open.getComponent().getClassName());
        // The row at index 1 leads to 2 being stored, one more than its index.
        assertEquals(2, context.getSharedPreferences("QuotesView", 0).getInt("QuotesViewNo", 0));

        // These are the values MainActivity sets for language 1, as MainActivityTest checks; they
        // are set by hand because this test builds View_Quotes directly.
        LanguageDbConfig.databaseName = "hin_db.db";
        LanguageDbConfig.tableName = "hindi";
        View_Quotes browse = Robolectric.buildActivity(View_Quotes.class, open).setup().get();
        TextView shown = browse.findViewById(R.id.QuotesText);
        assertEquals("Smile more.", shown.getText().toString());
        // When View_Quotes is opened from a favourite, the favourite button row is hidden.
        assertEquals(View.GONE, browse.findViewById(R.id.FavouriteButton_linear).getVisibility());
        // With two favourites, Next wraps past the end: starting from Smile more. the presses show
        // Keep going., Smile more., then Keep going. after the third.
        for (int press = 0; press < 3; press++) {
            browse.findViewById(R.id.Next).performClick();
        }
        assertEquals("Keep going.", shown.getText().toString());
    }

    @Test
    public void deleteAllAsksGreysTheRowsAndEmptiesTheTable() {
        All_Favourite_List activity = openWithTwoFavourites();
        RecyclerView list = activity.findViewById(R.id.card_recycler_view);

        activity.findViewById(R.id.DeleteAll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rows turn grey as soon as the dialog opens, before any button is pressed.
        assertEquals(Color.GRAY, colour(list.getChildAt(0)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dialog's click handling finish before the row colour and
        // the store are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling restores white rows and deletes nothing.
        assertEquals(Color.WHITE, colour(list.getChildAt(0)));
        assertEquals(2, store.getAllFavourites().size());

        activity.findViewById(R.id.DeleteAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming empties the store, removes every row and brings back the empty-state image.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(store.getAllFavourites().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.NoQuotesImage).getVisibility());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void deleteAllDoesNothingWithoutFavourites() {
        // With no favourites the empty-state image shows at once, and DeleteAll opens no dialog at
        // all.
        All_Favourite_List activity = Robolectric.setupActivity(All_Favourite_List.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.NoQuotesImage).getVisibility());

        activity.findViewById(R.id.DeleteAll).performClick();

        assertNull(ShadowDialog.getLatestDialog());
    }
}
