/*
 * Starts MMDDT and clears the log. It then drives pause and resume, back key presses and the
 * announcement dialog, checking what reaches native under "game" and what the dialog shows. The
 * announcement may not appear at once, so announce waits until a new dialog replaces the previous
 * one.
 */
package mmddt.utils;

import static com.ixdevel.mmddt.AppStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ixdevel.mmddt.MMDDT;
import com.ixlanix.mmddt.mi.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Lifecycle, back key and the announcement dialog of the started MMDDT. */
@RunWith(RobolectricTestRunner.class)
public class MMDDTBaseActivityTest {
	private ActivityController<MMDDT> controller;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(MMDDT.class).setup();
		ShadowLog.clear();
	}

	@Test
	public void backgroundIsReportedUnlessAnSdkScreenOpened() {
		controller.pause().resume();
		ChannelJNIHelpr.receiveJNICallLogin();
		// After receiveJNICallLogin opens the sign-in screen, the next pause sends no background
		// line. Its resume still reports foreground, and only the pause after that reports
		// background again.
		controller.pause().resume().pause();

		assertEquals(List.of("onEnterBackground", "onEnterForeground", "loginResualt 51   []",
				"onEnterForeground", "onEnterBackground"), logs("game"));
	}

	@Test
	public void onlyTheFirstBackPressGoesToNative() {
		KeyEvent press = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, press));
		// The same key sent again with repeat count 1 is not passed on, so native gets a single
		// back message.
		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(press, 1, 1));

		assertEquals(List.of("onReciveShouldBack"), logs("game"));
	}

	private Dialog announce(String url, Dialog previous) throws InterruptedException {
		ChannelJNIHelpr.showAnnounceWebView(url);
		// Waits up to 200 rounds of 10 ms, about two seconds, idling the main looper each round so
		// that posted work runs. It returns the latest dialog even if no new one appeared.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == previous; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void announcementDialog() throws InterruptedException {
		Dialog first = announce("http://localhost/first", null);
		WebView web = first.findViewById(R.id.announce_web);
		assertEquals("http://localhost/first", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// Returning true means the client keeps a link inside the dialog by loading it in the same
		// WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/link"));
		assertEquals("http://localhost/link", shadowOf(web).getLastLoadedUrl());

		DisplayMetrics metrics = controller.get().getResources().getDisplayMetrics();
		WindowManager.LayoutParams size = first.getWindow().getAttributes();
		// Each side is three quarters of the screen, cut to an int; for example, 480 pixels gives
		// 360.
		assertEquals((int) (metrics.widthPixels * 0.75F), size.width);
		assertEquals((int) (metrics.heightPixels * 0.75F), size.height);
		assertEquals(Gravity.CENTER, size.gravity);

		// A second announcement dismisses the first dialog and shows its own.
		Dialog second = announce("http://localhost/second", first);
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());
		WebView secondWeb = second.findViewById(R.id.announce_web);
		assertEquals("http://localhost/second", shadowOf(secondWeb).getLastLoadedUrl());

		second.findViewById(R.id.btn_announce_back).performClick();
		assertFalse(second.isShowing());
	}
}
