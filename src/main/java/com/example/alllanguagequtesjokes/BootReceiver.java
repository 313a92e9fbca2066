package com.example.alllanguagequtesjokes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

/**
 * Alarms do not survive a reboot, so this schedules the daily 14:45 local-time alarm again.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        Log.d("Robin","boot");
        Calendar c = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 14);
        c.set(Calendar.MINUTE, 45);
        c.set(Calendar.SECOND, 0);
        long starttime = c.getTimeInMillis();
        long endtime = cal1.getTimeInMillis();
        Intent alarmIntent1 = new Intent( context, AlarmNotificationReceiver.class);
        // Request code 0 with the same intent yields the same PendingIntent, so rescheduling
        // replaces the alarm instead of adding another.
        PendingIntent pendingIntent11 = PendingIntent.getBroadcast(context, 0, alarmIntent1, 0);
         AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
         // If 14:45 has already passed today, it starts tomorrow. For example, a boot at 16:00
         // first fires at 14:45 the next day.
         if(starttime>=endtime)
         {
             alarmManager1.setRepeating(AlarmManager.RTC, starttime, AlarmManager.INTERVAL_DAY, pendingIntent11);  //in Millisecond for every day
         }
         else {
             c.add(Calendar.DATE,1);
             alarmManager1.setRepeating(AlarmManager.RTC,  c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent11);
         }

    }
}
