/*
 * Drives the category quote list under Robolectric with the French love table chosen, and checks
 * what each row, the toolbar and back do. Before each test, a setup step sets the static database
 * and table names on LanguageDbConfig and the saved language and category numbers, which the
 * screen reads when it is created, so every test builds the activity only after that. Row buttons
 * are reached through row, which lays the list out first. Started intents are read one at a time
 * from the activity's queue, so the checks must follow the order in which clicks start screens.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import v1.FavouritesStore;
import v1.LanguageDbConfig;

@RunWith(RobolectricTestRunner.class)
public class QuotesListTest {

    /**
     * The Robolectric application context, whose shared preferences and clipboard the screens
     * under test write to as well.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void frenchLove() {
        // LanguageDbConfig keeps the database and table in static fields, which stay set from one
        // test to the next in a run, so they are put back here each time; the Hindi back test
        // changes them.
        LanguageDbConfig.databaseName = "FrenchQuotesAllInOne.db";
        LanguageDbConfig.tableName = "lovequotesfrench";
        // Language number 3 is the one the French row in Select_Languages saves, and category
        // number 9 makes the heading read "Love"; commit writes at once, so the values are in
        // place before the activity starts.
        context.getSharedPreferences("Language", 0).edit().putInt("languageNo", 3).commit();
        context.getSharedPreferences("Categories", 0).edit().putInt("CategoriesNo", 9).commit();
    }

    /**
     * Robolectric does not lay a ListView out by itself, so populateItems builds child views from
     * the adapter before getChildAt; without it the child would be null.
     */
    private static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /**
     * Takes the next queued started intent, so each call consumes one; with nothing queued it
     * fails on a null intent.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listShowsTheTableAndEachRowViewsEditsCopiesSharesAndLikes() {
        All_Quotes_list activity = Robolectric.setupActivity(All_Quotes_list.class);
        assertEquals("Love", ((TextView) activity.findViewById(R.id.CategoriesName)).getText().toString());
        ListView list = activity.findViewById(R.id.list);
        // The French love table yields three rows.
        assertEquals(3, list.getAdapter().getCount());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Five items, the ones clicked one by one in optionsMenuAndToolbarImagesOpenTheirScreens.
        assertEquals(5, toolbar.getMenu().size());

        View second = row(activity, 1);
        String quote = ((TextView) second.findViewById(R.id.quotes)).getText().toString();
        // The row's text must equal adapter item 1, so the row view and the item it stands for
        // line up.
        assertEquals(list.getAdapter().getItem(1), quote);

        second.findViewById(R.id.ViewQuotes).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(View_Quotes.class.getName(), view.getComponent().getClassName());
        assertEquals(quote, view.getStringExtra("quotes"));
        // The row passes its position under "jamie" along with its text, and records 1 under
        // QuotesViewNo.
        assertEquals(1, view.getIntExtra("jamie", -1));
        assertEquals(1, context.getSharedPreferences("QuotesView", 0).getInt("QuotesViewNo", 0));

        second.findViewById(R.id.EditQuotes).performClick();
        assertEquals(QuoteEdit_Activity.class.getName(), started(activity));

        second.findViewById(R.id.CopyQuotes).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy confirmation is a platform AlertDialog, unlike the androidx one shown on back
        // for Hindi, so the casts differ; its OK button must dismiss it.
        android.app.AlertDialog copied = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        copied.findViewById(R.id.OkButton).performClick();
        assertFalse(copied.isShowing());

        second.findViewById(R.id.ShareQuotes).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The quote sits in the EXTRA_TEXT of the intent wrapped inside the chooser's
        // EXTRA_INTENT.
        assertEquals(quote, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The like button toggles: the first click stores the quote, the second removes it; the
        // row is fetched again for the second click, so it acts on the view the list holds after
        // the first.
        FavouritesStore store = new FavouritesStore(context);
        second.findViewById(R.id.FavQuotes).performClick();
        assertTrue(store.getAllFavourites().contains(quote));
        row(activity, 1).findViewById(R.id.FavQuotes).performClick();
        assertFalse(store.getAllFavourites().contains(quote));
    }

    @Test
    public void aRowOpensItsQuoteAndNextGoesOnFromThere() {
        All_Quotes_list activity = Robolectric.setupActivity(All_Quotes_list.class);
        ListView list = activity.findViewById(R.id.list);
        row(activity, 1).findViewById(R.id.ViewLinear).performClick();

        // View_Quotes is built from the exact intent the row started, so Next showing adapter item
        // 2 shows that the passed position drives stepping.
        View_Quotes view = Robolectric.buildActivity(View_Quotes.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView shown = view.findViewById(R.id.QuotesText);
        assertEquals(list.getAdapter().getItem(1), shown.getText().toString());
        view.findViewById(R.id.Next).performClick();
        assertEquals(list.getAdapter().getItem(2), shown.getText().toString());
    }

    @Test
    public void optionsMenuAndToolbarImagesOpenTheirScreens() {
        All_Quotes_list activity = Robolectric.setupActivity(All_Quotes_list.class);

        shadowOf(activity).clickMenuItem(R.id.FavouriteQuotes);
        assertEquals(All_Favourite_List.class.getName(), started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(Setting_Activity.class.getName(), started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_Abouts);
        assertEquals(AboutUs.class.getName(), started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_Rating);
        // Rating opens a view intent whose data is the applink string; sharing the app goes
        // through a chooser whose inner text contains that link.
        assertEquals(context.getString(R.string.applink), shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_ShareApp);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(context.getString(R.string.applink)));

        activity.findViewById(R.id.Setting).performClick();
        assertEquals(Setting_Activity.class.getName(), started(activity));
    }

    @Test
    public void backClosesTheListButAsksFirstForHindi() {
        All_Quotes_list french = Robolectric.setupActivity(All_Quotes_list.class);
        // For French the back image just finishes the list.
        french.findViewById(R.id.BackImage).performClick();
        assertTrue(french.isFinishing());

        // With the Hindi database and language number 1, the heading shows the app name instead of
        // a category, and back asks a question instead of finishing.
        LanguageDbConfig.databaseName = "hin_db.db";
        LanguageDbConfig.tableName = "hindi";
        context.getSharedPreferences("Language", 0).edit().putInt("languageNo", 1).commit();
        All_Quotes_list hindi = Robolectric.setupActivity(All_Quotes_list.class);
        assertEquals(context.getString(R.string.app_name), ((TextView) hindi.findViewById(R.id.CategoriesName)).getText().toString());
        hindi.onBackPressed();
        assertFalse(hindi.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You really want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
