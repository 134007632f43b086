/*
 * Displays a short toast for each alarm broadcast it receives, taking the text from the intent's
 * extras and keeping no state between broadcasts.
 */
package jp.welvivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receives the alarm set by showTimerToast and shows the text stored there under "extra".
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String text = intent.getExtras().getString("extra");
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
