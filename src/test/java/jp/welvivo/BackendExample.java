/*
 * Runs as one test so every step shares the same activity, system services and static plug-in
 * state, in the order a game would call them. Robolectric records alarms without firing them, so
 * the later steps fire the due alarms by hand and run the main looper before reading what those
 * alarms show.
 */
package jp.welvivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.parse.PushService;
import com.unity3d.player.UnityPlayer;

import jp.welvivo.pushnotification.ParseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the Unity app's part: starts the launcher activity and calls each of the plug-in's static
 * methods as a C# script would, printing what a person would see. Run: mvn test -Dtest=BackendExample
 */
@RunWith(RobolectricTestRunner.class)
public class BackendExample {

	private NotificationManager notifications;

	@Test
	public void run() throws InterruptedException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs create, start and resume, and the launch intent is the one the launcher would
		// send.
		Activity activity = Robolectric.buildActivity(CustomActivity.class, launch).setup().get();
		notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// UnityPlayerActivity.onCreate sets currentActivity, so once setup returns it holds the
		// activity just launched.
		System.out.println("Started " + UnityPlayer.currentActivity.getClass().getSimpleName()
				+ " titled \"" + activity.getTitle() + "\"");

		System.out.println("SDK " + CompatibilityManager.getSdkVersion() + ", Honeycomb or later: "
				+ CompatibilityManager.isHoneycomb() + ", Kindle Fire: " + CompatibilityManager.isKindleFire());

		ParseManager.SetDebug(true);
		// A null channel makes Init subscribe to "default", as ParseManagerTest checks, so the
		// first print lists both default and news.
		ParseManager.Init(activity, null);
		ParseManager.RegisterChannel("news");
		System.out.println("Parse channels: " + PushService.channels.keySet());
		ParseManager.UnRegisterChannel("news");
		System.out.println("Parse channels after unregistering news: " + PushService.channels.keySet());

		CustomActivity.SetClipBoard(activity, "Copied from Unity");
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		System.out.println("Clipboard: " + cm.getPrimaryClip().getItemAt(0).getText());

		CustomActivity.showToast(activity, "Hello from Unity");
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

		CustomActivity.setNotification(activity, 0, "New item", "A new item is waiting", true);
		printNotification();

		// Delays are in seconds (CustomActivityTest sees 60 become an alarm 60000 ms ahead), so
		// these two alarms fall due after 1 s and 2 s.
		CustomActivity.setTimerNotification(activity, 1, "Stamina full", "Come back and play", false);
		CustomActivity.showTimerToast(activity, 2, "Two seconds passed");
		System.out.println("Alarms set: " + shadowOf(alarms).getScheduledAlarms().size());
		// Waits on the real clock until both trigger times have passed.
		Thread.sleep(2500);
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			if (alarm.getTriggerAtMs() <= System.currentTimeMillis())
				shadowOf(alarms).fireAlarm(alarm);
		}
		// The fired alarms' broadcasts reach NotificationReciever and AlarmReceiver only when the
		// main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Alarms left 2.5 s later: " + shadowOf(alarms).getScheduledAlarms().size());
		// Shows the timer's notification in place of "New item", since both are posted under the
		// same id.
		printNotification();
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

		CustomActivity.setTimerNotification(activity, 60, "Never shown", "Cancelled", false);
		System.out.println("Alarms set: " + shadowOf(alarms).getScheduledAlarms().size());
		// Removes the 60-second alarm before it fires, as CustomActivityTest checks.
		CustomActivity.cancelNotification();
		System.out.println("Alarms after cancelNotification: " + shadowOf(alarms).getScheduledAlarms().size());
	}

	/**
	 * Reads the latest notification under the id R.string.app_name, which every post here uses.
	 */
	private void printNotification() {
		Notification n = shadowOf(notifications).getNotification(R.string.app_name);
		System.out.println("Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
				+ n.extras.getCharSequence(Notification.EXTRA_TEXT) + " (" + n.tickerText + ")");
	}
}
