/*
 * Starts the manifest's application and then MMDDT under Robolectric. It reads the ShadowLog
 * entries to check that the application initialised the Xiaomi SDK, that the activity reached
 * native init and foreground and started ad tracking, and that the window keeps the screen on.
 */
package com.ixdevel.mmddt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The application from the manifest, then MMDDT through create, start and resume.
 * With -Drobolectric.logging=stdout this is also the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * Keeps only each entry's message, in the order ShadowLog holds them, so a test can compare a
	 * whole call sequence under one tag; the other test classes import it.
	 */
	public static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void appAndGameScreenStart() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof OnlineApplication);
		assertEquals(List.of("Init YOUR_MI_APP_ID YOUR_MI_APP_KEY online horizontal"), logs("MiCommplatform"));

		MMDDT activity = Robolectric.buildActivity(MMDDT.class).setup().get();

		assertEquals(List.of("initGame", "onEnterForeground"), logs("game"));
		assertEquals(List.of("init YOUR_AD_TRACKING_APP_ID YOUR_AD_TRACKING_CHANNEL_ID"), logs("TalkingDataAppCpa"));
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}
}
