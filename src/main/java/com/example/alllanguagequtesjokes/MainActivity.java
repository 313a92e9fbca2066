/*
 * Launch screen that routes by the language code saved under "languageNo" and sets a daily alarm.
 * Start opens the Hindi quote list for code 1, the sub-category screen for codes 2 to 6, and the
 * language picker otherwise, including 0 when nothing is saved. The stop image asks before
 * finishing. On creation the alarm is set when the "temp" flag, true by default, allows it.
 */
package com.example.alllanguagequtesjokes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.OneLife2Care.NiceMessages.R;

import activity.BaseActivity;

import v1.LanguageDbConfig;

import java.util.Calendar;

public class MainActivity extends BaseActivity {
	public PendingIntent alarmIntent;
	public boolean scheduleAlarm;
	public Intent nextIntent;
	public TextView privacyText;
	public int languageNo;
	public SharedPreferences languagePrefs;
	public ImageView stopButton;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		stopButton = (ImageView) findViewById(R.id.stop);
		this.privacyText = (TextView) findViewById(R.id.privacy);
		this.privacyText.setText(Html.fromHtml(getResources().getString(R.string.privacypolicy)));
		this.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
		this.languagePrefs = getSharedPreferences("Language", MODE_PRIVATE);
		this.languageNo = this.languagePrefs.getInt("languageNo", 0);
		this.scheduleAlarm = getSharedPreferences("My Pref", MODE_PRIVATE).getBoolean("temp", true);
		((Button) findViewById(R.id.StartButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {

				// Code 1 sets the shared database name and table itself before going straight to
				// the quote list; the value saved back is the 1 already stored.
				if (MainActivity.this.languageNo == 1) {
					LanguageDbConfig.databaseName = "hin_db.db";
					LanguageDbConfig.tableName = "hindi";
					MainActivity.this.languageNo = 1;
					MainActivity.this.languagePrefs = MainActivity.this.getSharedPreferences("Language", MODE_PRIVATE);
					SharedPreferences.Editor editor = MainActivity.this.languagePrefs.edit();
					editor.putInt("languageNo", MainActivity.this.languageNo);
					editor.apply();
					MainActivity.this.nextIntent = new Intent(MainActivity.this, All_Quotes_list.class);
				} else if (MainActivity.this.languageNo == 2 || MainActivity.this.languageNo == 3
						|| MainActivity.this.languageNo == 4 || MainActivity.this.languageNo == 5
						|| MainActivity.this.languageNo == 6) {
					MainActivity.this.nextIntent = new Intent(MainActivity.this, All_Sub_Categories.class);
				} else {
					MainActivity.this.nextIntent = new Intent(MainActivity.this, Select_Languages.class);
				}
				// Select_Languages reads its extras without a null check and jumps to the daily
				// quotes screen when key1 is 2, so 0 is passed to reach the picker itself.
				MainActivity.this.nextIntent.putExtra("key1", 0);

				MainActivity.this.startActivity(MainActivity.this.nextIntent);
			}
		});
		this.stopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setMessage("You really want to Exit?");
				builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialog, int which) {
						MainActivity.this.finish();
					}
				});
				// Any button on this dialog closes it, so No simply leaves the screen open.
				builder.setNegativeButton("No", new NoOpClickListener());
				builder.create().show();
			}
		});
		// A failure while scheduling is only printed, so the screen still opens.
		try {
			if (this.scheduleAlarm) {
				scheduleDailyAlarm();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onStart() {
		// Re-reads the flag whenever the screen becomes visible again.
		this.scheduleAlarm = getSharedPreferences("My Pref", MODE_PRIVATE).getBoolean("temp", true);
		super.onStart();
	}

	// Repeats daily at 14:45; if that time has already passed today, starts tomorrow.
	public final void scheduleDailyAlarm() {
		Calendar alarmStartTime = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		// Keeps today's date and the current milliseconds; only hour, minute and second are
		// replaced.
		alarmStartTime.set(Calendar.HOUR_OF_DAY, 14);
		alarmStartTime.set(Calendar.MINUTE, 45);
		alarmStartTime.set(Calendar.SECOND, 0);
		long startTime = alarmStartTime.getTimeInMillis();
		long nowTime = now.getTimeInMillis();
		AlarmManager alarmManager;
		// The same broadcast intent and request code 0 yield a matching PendingIntent on every
		// call, so each setRepeating replaces the earlier alarm instead of adding another.
		this.alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmNotificationReceiver.class), 0);
		alarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
		if (startTime>= nowTime) {
			// RTC does not wake the device; a due alarm fires when the device next wakes.
			alarmManager.setRepeating(AlarmManager.RTC, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, this.alarmIntent);
		} else {
			// Calendar.add rolls over month and year ends, for example 31 December becomes 1
			// January.
			alarmStartTime.add(Calendar.DATE, 1);
			alarmManager.setRepeating(AlarmManager.RTC, alarmStartTime.getTimeInMillis(),	AlarmManager.INTERVAL_DAY, this.alarmIntent);
		}
	}
}
