/*
 * On each broadcast, reads an on/off preference, and when it is on, posts a notification that
 * opens Select_Languages with extra key1 set to 2. The notification has a title, text, a small
 * icon, a large icon scaled down on older versions, and auto-cancel, and it is posted under id 0.
 * On Android 8.0 and later a high-importance channel with lights and vibration is also created and
 * set on the builder. The notification is then posted again under the same id, which updates the
 * earlier one.
 */
package com.example.alllanguagequtesjokes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.OneLife2Care.NiceMessages.R;

import androidx.core.app.NotificationCompat;

public class AlarmNotificationReceiver extends BroadcastReceiver {

    /**
     * Both are reassigned on every enabled broadcast and used only inside onReceive.
     */
    public String notificationText = null;
    public Intent notificationIntent = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences pref=context.getSharedPreferences("My Pref",Context.MODE_PRIVATE);
        // A missing value counts as enabled, so notifications appear until false is stored under
        // this key.
        boolean notificationsEnabled=pref.getBoolean("temp", true);
        if(notificationsEnabled) {
            notificationIntent = new Intent(context, Select_Languages.class);
            notificationIntent.putExtra("key1", 2);
            notificationText = "Quotes Of the day";
            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setSmallIcon(R.drawable.bell);
            // Title and text longer than 5120 characters are cut.
            CharSequence title = "Daily Quotes.";
            notificationBuilder.setContentTitle(title.length() > 5120 ? title.subSequence(0, 5120) : title);
            CharSequence text = notificationText;
            notificationBuilder.setContentText(text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text);
            notificationBuilder.setAutoCancel(true);

            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            // Before Android 8.1 an oversized large icon is scaled down to the allowed size.
            if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = context.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                    // Taking the smaller ratio makes both sides fit while keeping the aspect
                    // ratio; for example a 200x100 icon with a 64x64 limit gives min(0.32, 0.64) =
                    // 0.32, so 64x32. Math.max(1, …) avoids division by zero.
                    double scale = Math.min((double) maxWidth / Math.max(1, largeIcon.getWidth()),
                            (double) maxHeight / Math.max(1, largeIcon.getHeight()));
                    largeIcon = Bitmap.createScaledBitmap(largeIcon,
                            (int) Math.ceil(largeIcon.getWidth() * scale),
                            (int) Math.ceil(largeIcon.getHeight() * scale), true);
                }
            }
            notificationBuilder.setLargeIcon(largeIcon);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posted under id 0 on every version; the later post reuses id 0, so it updates this
            // notification instead of adding a second one.
            notificationManager.notify(0, notificationBuilder.build());
            // Android 8.0 and later post through a channel; creating a channel whose id already
            // exists keeps the user's settings for it.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                String notificationChannelId = "com.OneLife2Care.NiceMessages";
                CharSequence channelName = "Dietary Fibre Food";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, channelName, importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // The values are milliseconds alternating off and on, starting with a 100 ms pause
                // before the first vibration.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                // The builder's channel id matches the channel created next, so the second post is
                // delivered through that channel.
                notificationBuilder.setChannelId(notificationChannelId);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(0, notificationBuilder.build());

        }
    }

}
