// Stand-in for Unity's player, which Unity brings to a real build: only the member this plug-in uses.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	/** The activity Unity runs in, set by UnityPlayerActivity when it is created. */
	public static Activity currentActivity;
}
