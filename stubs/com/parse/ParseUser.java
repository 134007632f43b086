// Stand-in for the Parse SDK's user: it only records that the automatic user is on.
package com.parse;

public class ParseUser {

	public static boolean automaticUser;

	public static void enableAutomaticUser() {
		automaticUser = true;
	}
}
