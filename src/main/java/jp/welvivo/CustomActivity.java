/*
 * Static helpers on the Unity player activity that copy text to the clipboard, show toasts, post a
 * notification at once, or schedule delayed broadcasts through AlarmManager, with delays given in
 * seconds. setTimerNotification keeps its alarm and PendingIntent in static fields so that
 * cancelNotification can cancel that alarm later.
 */
package jp.welvivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Calendar;

@SuppressLint("NewApi")
public class CustomActivity extends UnityPlayerActivity {

	/**
	 * Both fields are set only by setTimerNotification and stay null until it first runs.
	 */
	private static AlarmManager alarmManager;
	private static PendingIntent sender;

	@SuppressWarnings("deprecation")
	public static void SetClipBoard(Activity myActivity, String str) {

		final ClipData clip;

		// Below Honeycomb nothing is copied, because the android.content clipboard classes need
		// API 11.
		if (CompatibilityManager.isHoneycomb()) {
			clip = ClipData.newPlainText(str, str);

			// The clip is set on the UI thread of UnityPlayer.currentActivity, with str used as
			// both its label and its text.
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {

					ClipboardManager cm = (ClipboardManager) UnityPlayer.currentActivity
							.getSystemService(Context.CLIPBOARD_SERVICE);
					cm.setPrimaryClip(clip);
				}
			});
		}
	}
	
	public static void cancelNotification()
	{
		// Nothing to cancel until a timer notification has been scheduled
		if (alarmManager != null)
			alarmManager.cancel(sender);
	}

	public static void setTimerNotification(Activity myActivity, int time,
			String text, String desc, boolean vibrate) {

		Intent i = new Intent(myActivity, NotificationReciever.class);
		i.putExtra("time", time);
		i.putExtra("text", text);
		i.putExtra("desc", desc);
		
		String appName = myActivity.getTitle().toString();
		i.putExtra("appName", appName);
		i.putExtra("vibrate", vibrate);
		
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every call, so
		// each call updates its extras, and AlarmManager.set replaces the earlier alarm instead of
		// adding a second one.
		sender = PendingIntent.getBroadcast(
				myActivity, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

		// The delay is in seconds from now: time 90 schedules the alarm 90 000 ms later, and
		// RTC_WAKEUP wakes the device if it is asleep.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, time);

		alarmManager = (AlarmManager) myActivity.getSystemService(
				Context.ALARM_SERVICE);

		alarmManager.set(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), sender);
	}

	public static void showTimerToast(Activity myActivity, int time,
			String text) {
		Intent i = new Intent(myActivity, AlarmReceiver.class);
		i.putExtra("extra", text);
		// This local shadows the static field, so cancelNotification does not cancel this alarm.
		PendingIntent sender = PendingIntent.getBroadcast(
				myActivity, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, time);

		AlarmManager alarmManager = (AlarmManager) myActivity.getSystemService(
				Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), sender);
	}
	
	public static void setNotification(Activity myActivity, int time, String text, String desc, boolean vibrate) {
		NotificationManager notificationManager = (NotificationManager) myActivity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
		String appName = myActivity.getTitle().toString();

		// The notification is posted at once, and when is only the timestamp it shows: time 30
		// gives now plus 30 000 ms.
		long when = System.currentTimeMillis() + time * 1000;
		@SuppressWarnings("deprecation")
		Notification notification = new Notification(
				myActivity.getApplicationInfo().icon, text, when);
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		Intent myIntent = new Intent(myActivity.getApplicationContext(),
				UnityPlayerActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(myActivity, 0,
				myIntent, 0);

		notification.setLatestEventInfo(myActivity.getApplicationContext(),
				appName, desc, contentIntent);
		
		if (vibrate)
			notification.vibrate = new long[] { 200, 300 };

		// This id is also used by NotificationReciever, so each posted notification replaces the
		// previous one.
		notificationManager.notify(R.string.app_name, notification);

	}

	public static void showToast(Activity myActivity, final String text) {
		final Activity activity = myActivity;
		// The Toast is built on the UI thread, so this method can be called from another thread.
		activity.runOnUiThread(new Runnable() {

			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}

		});
	}
}
