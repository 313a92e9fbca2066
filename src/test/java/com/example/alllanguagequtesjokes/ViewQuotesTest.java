/*
 * Checks the single quote screen on the Italian success table. Setup loads the table and sets
 * QuotesViewNo to 1, the value the list stores when a row is viewed. open then starts the screen
 * with a quote and its position under "jamie", as a list row does. Shares and saves raise ratekey
 * in "MyPref", and a text share's result can bring up the rate prompt, which a stored answer under
 * "key" suppresses. chooseTable is static and also used by QuotesOfTheDayTest.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import v1.FavouritesStore;
import v1.LanguageDbConfig;

@RunWith(RobolectricTestRunner.class)
public class ViewQuotesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ArrayList<String> table;

    @Before
    public void italianSuccess() throws Exception {
        table = chooseTable(context, "ItalianQuotesAllinOne.db", "successquotesitalian");
        context.getSharedPreferences("QuotesView", 0).edit().putInt("QuotesViewNo", 1).commit();
    }

    /** Chooses the database and table as the screens do, and returns the table's quotes. */
    static ArrayList<String> chooseTable(Context context, String database, String tableName) throws Exception {
        HostReset.fileProviderRoots();
        LanguageDbConfig.databaseName = database;
        LanguageDbConfig.tableName = tableName;
        // createDataBase runs before getQuotes, and the helper is closed before returning, so no
        // test keeps it open.
        LanguageDbConfig config = new LanguageDbConfig(context);
        config.createDataBase();
        ArrayList<String> quotes = config.getQuotes();
        config.close();
        return quotes;
    }

    /**
     * The position is both the row shown and the index Next and Preview step from.
     */
    private View_Quotes open(int position) {
        Intent intent = new Intent(context, View_Quotes.class).putExtra("quotes", table.get(position)).putExtra("jamie", position);
        return Robolectric.buildActivity(View_Quotes.class, intent).setup().get();
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.QuotesText)).getText().toString();
    }

    /**
     * The resource id the drawable was inflated from, so backgrounds compare as drawable ids.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Holds ratekey, the share count, and "key", set to 3 once the prompt is answered with its
     * awesome button.
     */
    static SharedPreferences rating(Context context) {
        return context.getSharedPreferences("MyPref", 0);
    }

    @Test
    public void showsTheQuoteAndItsCardActionsWork() {
        View_Quotes activity = open(0);
        assertEquals(table.get(0), shown(activity));

        // Next and Preview move one row from the opening position, 0 to 1 and back.
        activity.findViewById(R.id.Next).performClick();
        assertEquals(table.get(1), shown(activity));
        activity.findViewById(R.id.Preview).performClick();
        assertEquals(table.get(0), shown(activity));

        activity.findViewById(R.id.FavouriteButton).performClick();
        assertTrue(new FavouritesStore(context).getAllFavourites().contains(table.get(0)));
        // Liking swaps the button background to view_fav_fill.
        assertEquals(R.drawable.view_fav_fill, background(activity.findViewById(R.id.FavouriteButton)));

        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(table.get(0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The first press of each background button gives gradient1 and img1.
        activity.findViewById(R.id.BackgroundChange).performClick();
        assertEquals(R.drawable.gradient1, background(activity.findViewById(R.id.QuotesTextLayout)));
        activity.findViewById(R.id.ImageBackgroundChange).performClick();
        assertEquals(R.drawable.img1, background(activity.findViewById(R.id.QuotesTextLayout)));

        activity.findViewById(R.id.ShareTextQuotesButton).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(table.get(0), share.getStringExtra(Intent.EXTRA_TEXT));
        // One text share raises ratekey from 0 to 1.
        assertEquals(1, rating(context).getInt("ratekey", 0));

        activity.findViewById(R.id.EditButton).performClick();
        assertEquals(table.get(0), shadowOf(activity).getNextStartedActivity().getStringExtra("quotes"));
        activity.findViewById(R.id.home).performClick();
        assertEquals(All_Sub_Categories.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.FavouriteList).performClick();
        assertEquals(All_Favourite_List.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ShareApp).performClick();
        Intent shareApp = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shareApp.getStringExtra(Intent.EXTRA_TEXT).contains(context.getString(R.string.applink)));
    }

    @Test
    public void savingTheCardOffersToShareIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View_Quotes activity = open(2);

        activity.findViewById(R.id.SaveButton).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // The image share button stays hidden while the download dialog is up; OK starts an
        // image/png share with a content Uri from the app's provider, closes the dialog and shows
        // the button again.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ShareImageQuotesButton).getVisibility());
        download.findViewById(R.id.OkButton).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/png", share.getType());
        Uri card = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.OneLife2Care.NiceMessages.provider", card.getAuthority());
        assertFalse(download.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ShareImageQuotesButton).getVisibility());
        // Saving and sharing the card leaves ratekey at 2.
        assertEquals(2, rating(context).getInt("ratekey", 0));
    }

    @Test
    public void storagePermissionIsAskedThenResumedOrExplained() {
        View_Quotes activity = open(1);
        // Without storage granted, the image share button requests READ_EXTERNAL_STORAGE.
        activity.findViewById(R.id.ShareImageQuotesButton).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The click also starts an activity, taken off the queue here so later reads see only the
        // intents that follow.
        shadowOf(activity).getNextStartedActivity();

        // Request code 1 with every entry denied shows the explanation dialog; its button opens
        // this app's details settings and dismisses the dialog.
        activity.onRequestPermissionsResult(1, View_Quotes.PERMISSIONS_STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog explain = ShadowDialog.getLatestDialog();
        String text = ((TextView) explain.findViewById(R.id.permissiontextview)).getText().toString();
        assertTrue(text.contains("Storage permission"));
        explain.findViewById(R.id.permissionButton).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(explain.isShowing());

        // With every entry granted, the image share goes ahead.
        activity.onRequestPermissionsResult(1, View_Quotes.PERMISSIONS_STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("image/png", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void ratePromptComesOnTheSecondShareUnlessAnswered() {
        View_Quotes activity = open(0);
        activity.findViewById(R.id.ShareTextQuotesButton).performClick();
        // The prompt is decided when the share's result comes back, so the result is delivered
        // here; after the first share no dialog shows.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.ShareTextQuotesButton).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The second share brings the prompt; awesome stores 3 under "key" and opens the applink.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt.findViewById(R.id.bawesome));
        prompt.findViewById(R.id.bawesome).performClick();
        assertEquals(3, rating(context).getInt("key", 0));
        assertEquals(context.getString(R.string.applink), shadowOf(activity).getNextStartedActivity().getDataString());

        // ratekey goes back to 1 so the next share reaches the count that prompted before, and
        // reset drops the old dialog, so with "key" still 3 the null check sees that no new prompt
        // appears.
        rating(context).edit().putInt("ratekey", 1).commit();
        ShadowDialog.reset();
        View_Quotes answered = open(0);
        answered.findViewById(R.id.ShareTextQuotesButton).performClick();
        shadowOf(answered).receiveResult(shadowOf(answered).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
