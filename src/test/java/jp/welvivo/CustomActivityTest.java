/*
 * Tests each static CustomActivity entry point against a freshly launched activity and reads the
 * results from Robolectric's shadows of the clipboard, toasts, notification manager and alarm
 * manager. Timed calls are checked in two halves: first the scheduled alarm's type, time and
 * target receiver, then what appears once fire sends its PendingIntent and the main looper runs
 * the receiver.
 */
package jp.welvivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {

	private CustomActivity activity;
	private AlarmManager alarms;
	private NotificationManager notifications;

	/**
	 * A new activity is built and launched with the launcher intent before every test, so
	 * UnityPlayer.currentActivity points at it.
	 */
	@Before
	public void start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		activity = Robolectric.buildActivity(CustomActivity.class, launch).setup().get();
		alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Every notification the plug-in posts uses the id R.string.app_name, so this returns the
	 * latest one, or null if none was posted.
	 */
	private Notification posted() {
		return shadowOf(notifications).getNotification(R.string.app_name);
	}

	/**
	 * Sends the alarm's PendingIntent at once instead of waiting for its time, then runs the main
	 * looper so the target receiver's onReceive finishes before the test checks.
	 */
	private void fire(ScheduledAlarm alarm) throws Exception {
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherActivityIsUnitysCurrentActivity() {
		assertSame(activity, UnityPlayer.currentActivity);
	}

	@Test
	public void setClipBoardCopiesText() {
		CustomActivity.SetClipBoard(activity, "copied");
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("copied", cm.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void showToastShowsShortToast() {
		CustomActivity.showToast(activity, "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void setNotificationPostsAtOnceAndVibratesOnlyWhenAsked() {
		CustomActivity.setNotification(activity, 60, "ticker", "body", false);
		Notification n = posted();
		assertEquals("ticker", n.tickerText.toString());
		assertEquals(activity.getTitle().toString(), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("body", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Masks out the other flags so that only FLAG_AUTO_CANCEL is compared.
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
		// Passing false for vibrate leaves no vibration pattern at all.
		assertNull(n.vibrate);
		assertEquals(UnityPlayerActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// The second post replaces the first because the id is the same. Passing true sets the
		// pattern: wait 200 ms, then vibrate for 300 ms.
		CustomActivity.setNotification(activity, 0, "again", "body", true);
		assertEquals(1, shadowOf(notifications).size());
		assertArrayEquals(new long[] { 200, 300 }, posted().vibrate);
	}

	@Test
	public void timerNotificationFiresWithLatestText() throws Exception {
		long before = System.currentTimeMillis();
		// Two calls with the same delay: the alarm that fires must carry the second call's ticker,
		// text and vibrate flag.
		CustomActivity.setTimerNotification(activity, 60, "first", "desc", false);
		CustomActivity.setTimerNotification(activity, 60, "second", "desc2", true);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// 60 seconds becomes 60000 ms from now, with one second allowed for the time between
		// before and the scheduling.
		assertEquals(before + 60000, alarm.getTriggerAtMs(), 1000);
		assertEquals(NotificationReciever.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		fire(alarm);
		Notification n = posted();
		assertEquals("second", n.tickerText.toString());
		assertEquals("desc2", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(activity.getTitle().toString(), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertArrayEquals(new long[] { 200, 300 }, n.vibrate);
	}

	@Test
	public void cancelNotificationRemovesTimerAndIsSafeBeforeOne() {
		// Clearing the static alarmManager returns CustomActivity to its state before any timer
		// was set, and cancelNotification must then return without throwing.
		ReflectionHelpers.setStaticField(CustomActivity.class, "alarmManager", null);
		CustomActivity.cancelNotification();

		// Once a timer is set, cancelling it leaves no alarm scheduled.
		CustomActivity.setTimerNotification(activity, 60, "text", "desc", false);
		CustomActivity.cancelNotification();
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void timerToastShowsLatestText() throws Exception {
		CustomActivity.showTimerToast(activity, 5, "first");
		CustomActivity.showTimerToast(activity, 5, "later");
		// AlarmReceiver reads the text from the intent's "extra", so firing this alarm shows the
		// second call's text.
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		fire(alarm);
		assertEquals("later", ShadowToast.getTextOfLatestToast());
	}
}
