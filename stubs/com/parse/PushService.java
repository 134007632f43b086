// Stand-in for the Parse SDK's push service, whose server can't be had here: it keeps each
// subscribed channel with the activity its pushes open, and the default push callback.
package com.parse;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushService {

	public static final Map<String, Class<? extends Activity>> channels = new HashMap<String, Class<? extends Activity>>();
	public static Class<? extends Activity> defaultPushCallback;

	public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
		channels.put(channel, cls);
	}

	public static void unsubscribe(Context context, String channel) {
		channels.remove(channel);
	}

	public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
		defaultPushCallback = cls;
	}
}
