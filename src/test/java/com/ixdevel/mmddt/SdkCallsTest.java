/*
 * Drives the sign-in, billing and ad-tracking calls that native code makes on ChannelJNIHelpr.
 * Each SDK answers within the call, and the test compares the lines logged per tag. The log is
 * cleared after setup, so only the test's own calls are counted.
 */
package com.ixdevel.mmddt;

import static com.ixdevel.mmddt.AppStartTest.logs;
import static org.junit.Assert.assertEquals;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.List;

import mmddt.utils.ChannelJNIHelpr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The native game's SDK calls on the started MMDDT. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {

	@Before
	public void startGame() {
		Robolectric.buildActivity(MMDDT.class).setup();
		ShadowLog.clear();
	}

	private void loginAnswered(int code, MiAccountInfo account) {
		MiCommplatform.getInstance().setLoginAnswer(code, account);
		ChannelJNIHelpr.receiveJNICallLogin();
	}

	@Test
	public void loginAnswersReachNative() {
		ChannelJNIHelpr.receiveJNICallLogin();
		loginAnswered(0, new MiAccountInfo(42, "session-1"));
		loginAnswered(-12, null);
		loginAnswered(-18006, null);
		loginAnswered(7, null);

		// Five sign-ins reach the SDK, but native gets four answers. The default -102 becomes 51,
		// 0 becomes 50 with the uid and session, and -12 becomes 52. Of -18006 and 7, only one is
		// passed on, as 51.
		assertEquals(5, logs("MiCommplatform").size());
		assertEquals(List.of("loginResualt 51   []", "loginResualt 50 42 session-1 []",
				"loginResualt 52   []", "loginResualt 51   []"), logs("game"));
	}

	@Test
	public void purchaseIsReportedOnlyWhenPaid() {
		ChannelJNIHelpr.receiveJNICallPurshase(6.9f, "order-1");
		// With the default unpaid answer nothing reaches native, and the price 6.9 arrives at the
		// SDK as 6.
		assertEquals(List.of("miUniPayOnline order-1 xiaomiSDK 6"), logs("MiCommplatform"));
		assertEquals(List.of(), logs("game"));

		MiCommplatform.getInstance().setPayAnswer(0);
		ChannelJNIHelpr.receiveJNICallPurshase(6.9f, "order-1");
		assertEquals(List.of("purchaseFilish true "), logs("game"));
	}

	@Test
	public void adTrackingEventsReachTalkingData() {
		for (int event = 0; event <= 5; event++) {
			ChannelJNIHelpr.receiveJNICallAdTrackingSdkEvent(event,
					event == 4 ? "acc|cocoToJava|ord|cocoToJava|6" : "p" + event);
		}
		ChannelJNIHelpr.receiveJNICallAdTrackingSdkEvent(4, "acc|cocoToJava|ord");
		ChannelJNIHelpr.receiveJNICallAdTrackingSdkEvent(9, "p9");

		// Event 4 splits its text on "|cocoToJava|" into account, order and amount, so 6 is
		// reported as 600 CNY. Event 2 logs nothing, and of event 5, the two-part event 4 and
		// event 9, only one logs, as onCustEvent1.
		assertEquals(List.of("onRegister p0", "onLogin p1", "onCreateRole p3", "onPay acc ord 600 CNY",
				"onCustEvent1"), logs("TalkingDataAppCpa"));
	}
}
