/*
 * Checks the daily notification receiver and the boot receiver. The alarm that MainActivity
 * schedules is found with MainActivityTest.nextAlarm and fired by sending its PendingIntent. The
 * resulting broadcast runs only once the main looper is idled. A switched-off flag in "My Pref"
 * stops the notification, and a boot broadcast schedules the alarm again.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dailyNotificationOpensTheQuoteOfTheDay() throws Exception {
        // Launching MainActivity is what schedules the alarm fired on the next line.
        Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.nextAlarm(context).operation.send();
        // Sending the PendingIntent queues the broadcast on the main looper; idle delivers it to
        // the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals("Daily Quotes.", shadowOf(notification).getContentTitle().toString());
        assertEquals("Quotes Of the day", shadowOf(notification).getContentText().toString());
        assertEquals("com.OneLife2Care.NiceMessages", notification.getChannelId());
        // A tap opens Select_Languages with key1 2, the value that screen turns into the quote of
        // the day.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Select_Languages.class.getName(), tap.getComponent().getClassName());
        assertEquals(2, tap.getIntExtra("key1", 0));
    }

    @Test
    public void noNotificationWhileSwitchedOff() {
        // False under "temp" is what the settings toggle writes, and with it onReceive posts
        // nothing.
        context.getSharedPreferences("My Pref", 0).edit().putBoolean("temp", false).commit();

        new AlarmNotificationReceiver().onReceive(context, new Intent());

        assertNull(shadowOf(notifications()).getNotification(0));
    }

    @Test
    public void bootSchedulesTheDailyAlarmAgain() {
        // The boot broadcast is dispatched on the main looper, so it is idled before the alarm is
        // checked.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        MainActivityTest.assertNextDailyAlarm(MainActivityTest.nextAlarm(context));
    }
}
