/*
 * Checks the quote-of-the-day screen on the Portuguese inspirational table, loaded in setup
 * through ViewQuotesTest.chooseTable so expected quotes come straight from the table. Each test
 * seeds the last shown date and a row counter in "My Pref1" before launching. On launch the screen
 * moves the counter one row when the stored date is not today, wraps to row 0 past the last row,
 * and stores today's date. The card buttons then step, like, share and save from the row shown.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import v1.FavouritesStore;

@RunWith(RobolectricTestRunner.class)
public class QuotesOfTheDayTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Same yyyy-MM-dd form the screen stores under "date", so a stored value equal to it means
     * today's advance has already happened.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private ArrayList<String> table;

    @Before
    public void portuguese() throws Exception {
        table = ViewQuotesTest.chooseTable(context, "PortugueseQuotesAllInOne.db", "inspirationalquotespt");
    }

    private SharedPreferences days() {
        return context.getSharedPreferences("My Pref1", 0);
    }

    /**
     * Written with commit before launch, since the screen reads both values while it is created.
     */
    private QuotesOfTheDay open(String lastDate, int counter) {
        days().edit().putString("date", lastDate).putInt("counter", counter).commit();
        return Robolectric.setupActivity(QuotesOfTheDay.class);
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.QuotesText)).getText().toString();
    }

    @Test
    public void showsOneQuoteADayAndTheCardActions() {
        // The daily counter needs at least 366 rows; shown text is compared with this list by
        // index.
        assertTrue(table.size() >= 366);
        // The stored date is not today, so counter 4 moves to 5 and row 5 shows.
        QuotesOfTheDay activity = open("2024-03-01", 4);
        assertEquals(table.get(5), shown(activity));

        activity.findViewById(R.id.Next).performClick();
        assertEquals(table.get(6), shown(activity));
        activity.findViewById(R.id.Preview).performClick();
        assertEquals(table.get(5), shown(activity));

        // After Preview the shown quote is row 5 again, so that is what gets liked and shared.
        activity.findViewById(R.id.FavouriteButton).performClick();
        assertTrue(new FavouritesStore(context).getAllFavourites().contains(table.get(5)));

        activity.findViewById(R.id.ShareTextQuotesButton).performClick();
        assertEquals(table.get(5), shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // With storage granted, Save goes straight to the download dialog instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.SaveButton).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // Cancelling the download brings up the rate prompt, whose later button writes 0 under
        // ratekey in "MyPref".
        download.findViewById(R.id.CancelButton).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.blater).performClick();
        assertEquals(0, context.getSharedPreferences("MyPref", 0).getInt("ratekey", -1));
    }

    @Test
    public void dayCounterMovesOneRowOnlyWhenTheDateChanges() {
        // Old date with counter 9: the launch stores 10 and today's date.
        open("2024-03-01", 9);
        assertEquals(10, days().getInt("counter", 0));
        assertEquals(today, days().getString("date", ""));

        // A second launch on the same day shows row 10 and leaves the counter unchanged.
        QuotesOfTheDay sameDay = Robolectric.setupActivity(QuotesOfTheDay.class);
        assertEquals(table.get(10), shown(sameDay));
        assertEquals(10, days().getInt("counter", 0));

        // Worked case: with N rows and counter N - 1 on a new day, the next row would be N, so it
        // wraps to 0 and 0 is saved.
        QuotesOfTheDay afterTheLast = open("2024-03-02", table.size() - 1);
        assertEquals(table.get(0), shown(afterTheLast));
        assertEquals(0, days().getInt("counter", -1));
    }

    @Test
    public void nextWrapsToTheFirstQuotePastTheEnd() {
        int last = table.size() - 1;
        // Today's date means no advance, so the last row shows as stored.
        QuotesOfTheDay activity = open(today, last);
        assertEquals(table.get(last), shown(activity));

        // From the last row, the first Next press leaves it shown and the second reaches row 0.
        activity.findViewById(R.id.Next).performClick();
        assertEquals(table.get(last), shown(activity));
        activity.findViewById(R.id.Next).performClick();
        assertEquals(table.get(0), shown(activity));
    }
}
