/*
 * Builds and posts a notification when the alarm set by CustomActivity.setTimerNotification fires.
 * It reads the extras that method stored, uses text as the ticker, appName and desc as title and
 * body, and opens UnityPlayerActivity when the notification is tapped.
 */
package jp.welvivo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

public class NotificationReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// These keys must match setTimerNotification; a missing int reads as 0 and a missing
		// boolean as false.
		int time = intent.getExtras().getInt("time");
		String text = intent.getExtras().getString("text");

		String desc = intent.getExtras().getString("desc");
		String appName = intent.getExtras().getString("appName");
		boolean vibrate = intent.getExtras().getBoolean("vibrate");

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// The timestamp is counted from when the broadcast is received: an alarm with time 60 set
		// at T fires at T+60 s and shows T+120 s.
		long when = System.currentTimeMillis() + time * 1000;
		@SuppressWarnings("deprecation")
		Notification notification = new Notification(
				context.getApplicationInfo().icon, text, when);
		if (vibrate)
			notification.vibrate = new long[] { 200, 300 };
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		Intent myIntent = new Intent(context, UnityPlayerActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				myIntent, 0);

		notification.setLatestEventInfo(context,
				appName, desc, contentIntent);

		// The id is shared with CustomActivity.setNotification, so either notification replaces
		// the other.
		notificationManager.notify(R.string.app_name, notification);
	}
}
