/*
 * Checks the settings and about screens. Settings tick the check box for the saved language number
 * and write the chosen one back to "Language". They also switch the notification flag the daily
 * receiver reads and open outside pages. Back depends on what was chosen: unchanged just finishes,
 * a changed language restarts the sub categories in a fresh task, and Hindi goes to the quote
 * list. About opens the website and a mail chooser, and shows a toast when no mail app can take
 * it.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import v1.LanguageDbConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAboutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private int savedLanguage() {
        return context.getSharedPreferences("Language", 0).getInt("languageNo", 0);
    }

    @Test
    public void settingsSaveNotificationsAndLanguageAndOpenTheirPages() {
        // Saved number 2 shows as check1 ticked.
        context.getSharedPreferences("Language", 0).edit().putInt("languageNo", 2).commit();
        Setting_Activity activity = Robolectric.setupActivity(Setting_Activity.class);
        assertTrue(((CheckBox) activity.findViewById(R.id.check1)).isChecked());

        // Writes false under "temp" in "My Pref", the flag that stops the daily notification.
        activity.findViewById(R.id.toggleButton).performClick();
        assertFalse(context.getSharedPreferences("My Pref", 0).getBoolean("temp", true));

        // The Italian row ticks check3, unticks check1 and saves 4; ticking check4 directly saves
        // 5, so saving follows the check box state, not only row clicks.
        activity.findViewById(R.id.ItalianLinearLayout).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.check3)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.check1)).isChecked());
        assertEquals(4, savedLanguage());
        ((CheckBox) activity.findViewById(R.id.check4)).setChecked(true);
        assertEquals(5, savedLanguage());

        activity.findViewById(R.id.PrivacyText).performClick();
        assertEquals(context.getString(R.string.privacy), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.AboutUsLinearLayout).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ContactUsText).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());

        // After a language change, back starts the sub categories with exactly NEW_TASK and
        // CLEAR_TASK, dropping the old stack.
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(All_Sub_Categories.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    @Test
    public void backRoutesByTheLanguageChosenHere() {
        // With no language chosen here, back only finishes.
        Setting_Activity untouched = Robolectric.setupActivity(Setting_Activity.class);
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        Setting_Activity hindi = Robolectric.setupActivity(Setting_Activity.class);
        // Choosing Hindi and then the back image sets the hindi database and table, saves 1 and
        // opens the list.
        hindi.findViewById(R.id.HindiLinearLayout).performClick();
        hindi.findViewById(R.id.BackImage).performClick();
        assertEquals(All_Quotes_list.class.getName(), shadowOf(hindi).getNextStartedActivity().getComponent().getClassName());
        assertEquals("hin_db.db", LanguageDbConfig.databaseName);
        assertEquals("hindi", LanguageDbConfig.tableName);
        assertEquals(1, savedLanguage());
    }

    @Test
    public void aboutOpensTheWebsiteAndMail() {
        AboutUs activity = Robolectric.setupActivity(AboutUs.class);

        activity.findViewById(R.id.website).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.quotesapp.example", site.getDataString());

        activity.findViewById(R.id.mail).performClick();
        // Mail goes through a chooser whose inner intent is a bare mailto with the address in
        // EXTRA_EMAIL.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@quotesapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void mailWithoutAMailAppShowsAToast() {
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when nothing
        // resolves an intent, so the mail click takes its no-client path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutUs activity = Robolectric.setupActivity(AboutUs.class);

        activity.findViewById(R.id.mail).performClick();

        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
