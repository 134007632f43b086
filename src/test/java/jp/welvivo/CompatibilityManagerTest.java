/*
 * Checks CompatibilityManager's version and device tests by changing Build values that Robolectric
 * lets tests set.
 */
package jp.welvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatibilityManagerTest {

	@Test
	public void honeycombFromApiLevel11() {
		assertEquals(35, CompatibilityManager.getSdkVersion());
		assertTrue(CompatibilityManager.isHoneycomb());
		// SDK_INT is a static field that later tests in the run also read, so the finally block
		// puts 35 back even when the assertion fails.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		try {
			assertFalse(CompatibilityManager.isHoneycomb());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
	}

	@Test
	public void kindleFireOnlyOnExactModel() {
		ShadowBuild.setModel("Kindle Fire");
		assertTrue(CompatibilityManager.isKindleFire());
		// Only the exact, case-sensitive model name counts: a longer name or a different case
		// gives false.
		ShadowBuild.setModel("Kindle Fire HD");
		assertFalse(CompatibilityManager.isKindleFire());
		ShadowBuild.setModel("kindle fire");
		assertFalse(CompatibilityManager.isKindleFire());
	}
}
