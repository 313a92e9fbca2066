package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsStartAndPrivacyAndSchedulesTheDailyAlarm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Start", ((Button) activity.findViewById(R.id.StartButton)).getText().toString());
        TextView privacy = activity.findViewById(R.id.privacy);
        assertTrue(privacy.getText().toString().contains("Privacy Policy"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }
}
