/*
 * Checks the category grid. Each test saves a language number before launch, and the screen then
 * shows a short language label and hides the rows that language lacks. A category row sets
 * LanguageDbConfig's database and table, stores a category number and opens the quote list. The
 * language menu saves a new number and restarts the screen, except that Hindi goes to the list.
 * Back asks before exiting.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import v1.LanguageDbConfig;

@RunWith(RobolectricTestRunner.class)
public class SubCategoriesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Committed before launch because the screen reads the number when created.
     */
    private All_Sub_Categories open(int languageNo) {
        context.getSharedPreferences("Language", 0).edit().putInt("languageNo", languageNo).commit();
        return Robolectric.setupActivity(All_Sub_Categories.class);
    }

    @Test
    public void categoryRowOpensItsQuotes() {
        // Number 2 shows "En" and hides the Trust row.
        All_Sub_Categories activity = open(2);
        assertEquals("En", ((TextView) activity.findViewById(R.id.LangText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.TrustLinear).getVisibility());

        // For English, Friendship sets EnglishAllInOne.db, friendshipquotesenglish and
        // CategoriesNo 7, then opens the list.
        activity.findViewById(R.id.FriendshipLinear).performClick();

        assertEquals("EnglishAllInOne.db", LanguageDbConfig.databaseName);
        assertEquals("friendshipquotesenglish", LanguageDbConfig.tableName);
        assertEquals(7, context.getSharedPreferences("Categories", 0).getInt("CategoriesNo", 0));
        assertEquals(All_Quotes_list.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void italianHidesCheatingAndHindiCategoriesUseTheirTables() {
        // Number 4 hides Cheating but shows Trust.
        All_Sub_Categories italian = open(4);
        assertEquals(View.GONE, italian.findViewById(R.id.CheatingLinear).getVisibility());
        assertEquals(View.VISIBLE, italian.findViewById(R.id.TrustLinear).getVisibility());

        All_Sub_Categories hindi = open(1);
        // Hindi rows keep hin_db.db and switch the table: Inspirational gives "quotes" and Success
        // gives "jokes", and Love leaves "jokes" in place.
        hindi.findViewById(R.id.InspirationalLinear).performClick();
        assertEquals("hin_db.db", LanguageDbConfig.databaseName);
        assertEquals("quotes", LanguageDbConfig.tableName);
        hindi.findViewById(R.id.SuccessLinear).performClick();
        assertEquals("jokes", LanguageDbConfig.tableName);
        hindi.findViewById(R.id.LoveLinear).performClick();
        assertEquals("hin_db.db", LanguageDbConfig.databaseName);
        assertEquals("jokes", LanguageDbConfig.tableName);
    }

    @Test
    public void languageMenuSavesTheLanguageAndRestarts() {
        All_Sub_Categories activity = open(2);
        // The arrow image opens the language menu and hides the label.
        activity.findViewById(R.id.DownLanImage).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LanguageSelectionLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.LangText).getVisibility());

        // Portuguese saves 5, finishes and starts a new sub categories screen; building from that
        // intent shows "Pt".
        activity.findViewById(R.id.PortRe).performClick();

        assertEquals(5, context.getSharedPreferences("Language", 0).getInt("languageNo", 0));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(All_Sub_Categories.class.getName(), restart.getComponent().getClassName());
        All_Sub_Categories portuguese = Robolectric.buildActivity(All_Sub_Categories.class, restart).setup().get();
        assertEquals("Pt", ((TextView) portuguese.findViewById(R.id.LangText)).getText().toString());

        portuguese.findViewById(R.id.DownLanImage).performClick();
        // Hindi from the menu saves 1, sets the hindi table and goes to the list instead of
        // restarting.
        portuguese.findViewById(R.id.HinRe).performClick();
        assertEquals(1, context.getSharedPreferences("Language", 0).getInt("languageNo", 0));
        assertEquals("hindi", LanguageDbConfig.tableName);
        assertEquals(All_Quotes_list.class.getName(), shadowOf(portuguese).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExiting() {
        All_Sub_Categories activity = open(3);

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You really want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks are handled through a Handler on the main looper, so it is
        // idled before the finish can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
