/*
 * Schedules an inexact daily RTC alarm at 14:45 local time that broadcasts to
 * AlarmNotificationReceiver, choosing today's or tomorrow's occurrence as the first trigger.
 */
package com.example.alllanguagequtesjokes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        Log.d("Robin","boot");
        Calendar alarmStartTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 14);
        alarmStartTime.set(Calendar.MINUTE, 45);
        alarmStartTime.set(Calendar.SECOND, 0);
        long startTime = alarmStartTime.getTimeInMillis();
        long nowTime = now.getTimeInMillis();
        Intent alarmIntent = new Intent( context, AlarmNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
         AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
         // If now is 16:00, today's 14:45 has passed, so one day is added and the first alarm
         // fires tomorrow at 14:45.
         if(startTime>=nowTime)
         {
             alarmManager.setRepeating(AlarmManager.RTC, startTime, AlarmManager.INTERVAL_DAY, pendingIntent);  //in Millisecond for every day
         }
         else {
             alarmStartTime.add(Calendar.DATE,1);
             alarmManager.setRepeating(AlarmManager.RTC,  alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
         }

    }
}
