/*
 * Tests MainActivity's first screen: the Start and privacy texts, the daily alarm set for
 * AlarmNotificationReceiver, the preference that turns that alarm off, routing from Start by the
 * saved language number, and the exit confirmation. Alarm checks go through Robolectric's
 * ShadowAlarmManager, and the two static helpers take any Context or alarm so they do not depend
 * on a particular test's activity.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import v1.LanguageDbConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static ShadowAlarmManager.ScheduledAlarm nextAlarm(Context context) {
        // peekNextScheduledAlarm returns the earliest pending alarm without removing it, or null
        // when none is set.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    /** The alarm fires next at 14:45: later today, or tomorrow once 14:45 has passed. */
    static void assertNextDailyAlarm(ShadowAlarmManager.ScheduledAlarm alarm) {
        assertNotNull(alarm);
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Hour and minute are read in the default time zone, the same one Calendar uses when the
        // alarm time is computed.
        assertEquals(14, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        long ahead = alarm.triggerAtTime - System.currentTimeMillis();
        // The window allows an alarm up to a minute in the past and at most a day ahead: run at
        // 14:45:30, an alarm at 14:45:00 today gives -30000 and passes; run at 15:00, tomorrow's
        // 14:45 is about 23 h 45 min ahead and passes.
        assertTrue(ahead > -60_000 && ahead <= AlarmManager.INTERVAL_DAY);
        // The alarm's PendingIntent must target AlarmNotificationReceiver.
        assertEquals(AlarmNotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void launchShowsStartAndPrivacyAndSchedulesTheDailyAlarm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Start", ((Button) activity.findViewById(R.id.StartButton)).getText().toString());
        TextView privacy = activity.findViewById(R.id.privacy);
        assertTrue(privacy.getText().toString().contains("Privacy Policy"));
        assertNextDailyAlarm(nextAlarm(activity));
    }

    @Test
    public void noAlarmWhileNotificationsAreOff() {
        // Storing false under temp in My Pref is the off state this test relies on; commit writes
        // at once, so the value is there when MainActivity is set up.
        context.getSharedPreferences("My Pref", 0).edit().putBoolean("temp", false).commit();
        Robolectric.setupActivity(MainActivity.class);

        assertNull(nextAlarm(context));
    }

    /**
     * Saves the language number, launches, presses Start and returns the intent it starts; every
     * route must carry key1 with the value 0.
     */
    private Intent startWithLanguage(int languageNo) {
        context.getSharedPreferences("Language", 0).edit().putInt("languageNo", languageNo).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.StartButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("key1", -1));
        assertTrue(next.hasExtra("key1"));
        return next;
    }

    @Test
    public void startRoutesBySavedLanguage() {
        // Language 0 opens Select_Languages, 1 opens All_Quotes_list, and 5 opens
        // All_Sub_Categories.
        assertEquals(Select_Languages.class.getName(), startWithLanguage(0).getComponent().getClassName());

        assertEquals(All_Quotes_list.class.getName(), startWithLanguage(1).getComponent().getClassName());
        // Choosing language 1 also sets the static LanguageDbConfig database and table names.
        assertEquals("hin_db.db", LanguageDbConfig.databaseName);
        assertEquals("hindi", LanguageDbConfig.tableName);

        assertEquals(All_Sub_Categories.class.getName(), startWithLanguage(5).getComponent().getClassName());
    }

    @Test
    public void exitDialogNoStaysYesFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.stop).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You really want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dialog dismiss before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes ends the activity, so isFinishing turns true.
        assertTrue(activity.isFinishing());
    }
}
