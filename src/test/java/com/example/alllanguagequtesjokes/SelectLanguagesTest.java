/*
 * Checks the language picker: a row saves its language number, sets LanguageDbConfig's static
 * database and table, highlights itself and starts the next screen. The key1 extra decides what
 * happens at launch. With 0 nothing starts, and with 2, the value the daily notification sends, it
 * goes at once to the quote of the day on the saved language.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v1.LanguageDbConfig;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Built from an intent because setupActivity alone would carry no key1 extra.
     */
    private Select_Languages open(int key1) {
        Intent intent = new Intent(context, Select_Languages.class).putExtra("key1", key1);
        return Robolectric.buildActivity(Select_Languages.class, intent).setup().get();
    }

    private int savedLanguage() {
        return context.getSharedPreferences("Language", 0).getInt("languageNo", 0);
    }

    @Test
    public void pickingALanguageSavesItAndOpensItsScreen() {
        Select_Languages activity = open(0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // French saves 3, picks its database, takes the text_bg_color18 background and opens the
        // sub categories.
        View french = activity.findViewById(R.id.FrenchLinear);
        french.performClick();
        assertEquals(3, savedLanguage());
        assertEquals("FrenchQuotesAllInOne.db", LanguageDbConfig.databaseName);
        assertEquals(ContextCompat.getColor(context, R.color.text_bg_color18), ((ColorDrawable) french.getBackground()).getColor());
        assertEquals(All_Sub_Categories.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Hindi saves 1 and opens the quote list directly, on the hindi table.
        activity.findViewById(R.id.HindilLinear).performClick();
        assertEquals(1, savedLanguage());
        assertEquals("hin_db.db", LanguageDbConfig.databaseName);
        assertEquals("hindi", LanguageDbConfig.tableName);
        assertEquals(All_Quotes_list.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationExtraOpensQuoteOfTheDayOnTheSavedLanguage() {
        // Saved language 6 with key1 2 gives the Spanish database, its inspirational table and
        // QuotesOfTheDay.
        context.getSharedPreferences("Language", 0).edit().putInt("languageNo", 6).commit();

        Select_Languages activity = open(2);

        assertEquals(QuotesOfTheDay.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SpanishQuotesAllinOne.db", LanguageDbConfig.databaseName);
        assertEquals("inspirationalspanishquotes", LanguageDbConfig.tableName);
    }
}
