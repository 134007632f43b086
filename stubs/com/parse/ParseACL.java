// Stand-in for the Parse SDK's access list: it keeps the public read flag and the default list.
package com.parse;

public class ParseACL {

	public static ParseACL defaultACL;
	public static boolean defaultForCurrentUser;

	public boolean publicReadAccess;

	public void setPublicReadAccess(boolean allowed) {
		publicReadAccess = allowed;
	}

	public static void setDefaultACL(ParseACL acl, boolean withAccessForCurrentUser) {
		defaultACL = acl;
		defaultForCurrentUser = withAccessForCurrentUser;
	}
}
