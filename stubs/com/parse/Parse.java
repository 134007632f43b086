// Stand-in for the Parse SDK, whose push service can't be had here: it keeps the keys it is given
// and talks to no server.
package com.parse;

import android.content.Context;

public class Parse {

	public static String applicationId;
	public static String clientKey;

	public static void initialize(Context context, String applicationId, String clientKey) {
		Parse.applicationId = applicationId;
		Parse.clientKey = clientKey;
	}
}
