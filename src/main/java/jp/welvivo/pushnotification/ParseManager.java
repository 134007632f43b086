package jp.welvivo.pushnotification;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseUser;
import com.parse.PushService;

public class ParseManager {

	private static final String TAG = "ParseManager";
	/**
	 * Set by Init and cleared if Init fails. RegisterChannel and UnRegisterChannel do nothing
	 * until it is non-null.
	 */
	private static Activity activity = null;
	public static boolean DEBUG = false;

	/**
	 * Dat tham so de hien thi thong tin Debug
	 * 
	 * @param debug
	 *            debug
	 */
	public static void SetDebug(boolean debug) {
		DEBUG = debug;
		if (DEBUG)
			Log.i(TAG, "Debug is " + DEBUG);
	}

	public static void Init(Activity activity, String userChannel) {
		try {
			// Assigned first; the catch below clears it again if a later step of Init throws.
			ParseManager.activity = activity;
			if (DEBUG)
				Log.i(TAG, "Start Init...");

			// Requires the manifest meta-data keys read below. If the metaData bundle is missing,
			// the resulting exception is logged by the catch.
			ApplicationInfo ai = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;


			String ApplicationID = bundle.getString("ParseApplicationID");
			String ClientKey = bundle.getString("ParseClientID");
			String defaultChannel = null;
			if (userChannel == null) {
				// The manifest meta-data key is spelled "Chanel" and must match this string
				// exactly.
				defaultChannel = bundle.getString("Chanel");
			} else {
				defaultChannel = userChannel;
			}
			if (DEBUG) {
				Log.i(TAG, "application ID: " + ApplicationID);
				Log.i(TAG, "client ID: " + ClientKey);
				Log.i(TAG, "channel: " + defaultChannel);
			}

			Parse.initialize(activity, ApplicationID, ClientKey);

			ParseUser.enableAutomaticUser();
			ParseACL defaultACL = new ParseACL();

			defaultACL.setPublicReadAccess(true);
			// true also applies this ACL to objects of the current automatic user.
			ParseACL.setDefaultACL(defaultACL, true);
			if (defaultChannel == null) {
				// Parse treats the empty-string channel as the broadcast channel.
				PushService.subscribe(activity, "", activity.getClass());
			} else {
				PushService.subscribe(activity, defaultChannel,
						activity.getClass());
			}

			// Tapping a push notification opens the same activity class that called Init.
			PushService.setDefaultPushCallback(activity, activity.getClass());
		}
		
		catch (Exception e) {
			// Channel calls stay disabled until Init succeeds.
			ParseManager.activity = null;
			Log.e(TAG, "Init failed", e);
		}
	}

	public static void RegisterChannel(String channel) {
		if(activity != null)
		{
			PushService.subscribe(activity, channel, activity.getClass());
			if (DEBUG)
				Log.i(TAG, "register channel: " + channel);
		}
		else
		{
			if(DEBUG)
			Log.d(TAG, "Activity null... First call this plugin, you should call Init function");
		}
	}

	public static void UnRegisterChannel(String channel) {
		if(activity != null)
		{
			PushService.unsubscribe(activity, channel);
			if (DEBUG)
				Log.i(TAG, "unregister channel: " + channel);
		}	
	
		else
		{
			if(DEBUG)
			Log.d(TAG, "Activity null... First call this plugin, you should call Init function");
		}
	}
}
