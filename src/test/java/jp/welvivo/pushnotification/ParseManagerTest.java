/*
 * Tests ParseManager against the Parse stubs, which keep what they are given in static fields.
 * Each test therefore starts by clearing ParseManager.activity and the subscribed channels.
 */
package jp.welvivo.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseUser;
import com.parse.PushService;

import jp.welvivo.CustomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ParseManagerTest {

	private CustomActivity activity;

	@Before
	public void start() {
		// With activity null, ParseManager behaves as if Init had never run, which
		// channelsChangeOnlyAfterInit relies on.
		ReflectionHelpers.setStaticField(ParseManager.class, "activity", null);
		PushService.channels.clear();
		activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
	}

	@Test
	public void initUsesManifestKeysAndChannel() {
		ParseManager.Init(activity, null);
		// Both keys come from the app's manifest, since Init takes neither of them as an argument.
		assertEquals("YOUR_PARSE_APPLICATION_ID", Parse.applicationId);
		assertEquals("YOUR_PARSE_CLIENT_KEY", Parse.clientKey);
		assertTrue(ParseUser.automaticUser);
		assertTrue(ParseACL.defaultACL.publicReadAccess);
		assertTrue(ParseACL.defaultForCurrentUser);
		// A null channel falls back to "default", and both its pushes and the default callback
		// open CustomActivity.
		assertEquals(CustomActivity.class, PushService.channels.get("default"));
		assertEquals(CustomActivity.class, PushService.defaultPushCallback);
	}

	@Test
	public void initPrefersGivenChannel() {
		ParseManager.Init(activity, "news");
		assertEquals(CustomActivity.class, PushService.channels.get("news"));
		assertFalse(PushService.channels.containsKey("default"));
	}

	@Test
	public void channelsChangeOnlyAfterInit() {
		// Before Init, registering a channel does nothing.
		ParseManager.RegisterChannel("sale");
		assertTrue(PushService.channels.isEmpty());

		ParseManager.SetDebug(true);
		ParseManager.Init(activity, "news");
		ParseManager.RegisterChannel("sale");
		assertSame(CustomActivity.class, PushService.channels.get("sale"));
		ParseManager.UnRegisterChannel("sale");
		assertFalse(PushService.channels.containsKey("sale"));
		// With debug on, unregistering a channel writes a log line under the tag ParseManager.
		assertTrue(ShadowLog.getLogsForTag("ParseManager").stream()
				.anyMatch(log -> log.msg.equals("unregister channel: sale")));
		ParseManager.SetDebug(false);
	}
}
