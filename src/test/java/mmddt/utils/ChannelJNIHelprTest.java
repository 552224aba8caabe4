/*
 * Checks ChannelJNIHelpr's static entry points against the MMDDT just built. It covers status
 * answers sent back to native, game state stored on the activity's fields, product lists passed in
 * both directions, URL viewing and the list helpers. Each test starts from a cleared log, and it
 * reads the activity's fields and started intents directly.
 */
package mmddt.utils;

import static com.ixdevel.mmddt.AppStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixdevel.mmddt.MMDDT;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The native game's calls into ChannelJNIHelpr. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJNIHelprTest {
	private MMDDT activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(MMDDT.class).setup().get();
		ShadowLog.clear();
	}

	@Test
	public void statusCallsReachNative() {
		ChannelJNIHelpr.receiveJNICallInitSDK();
		ChannelJNIHelpr.receiveJNICallLogout();
		ChannelJNIHelpr.receiveJNICallIsLogin();
		ChannelJNIHelpr.onReceiveNotification(3);

		assertEquals(List.of("logoInitResualt true", "logoutResualt true", "isLoginResualt 12",
				"receiveNotification 3"), logs("game"));
	}

	@Test
	public void gameStateFromNative() {
		ChannelJNIHelpr.receiveJNICallGoToScene("12");
		assertEquals(12, activity._currentScene);
		// Text that is not a number, like "abc", sets -1 and logs an error under "MMDDT". So does
		// null, which gives the two errors counted below.
		ChannelJNIHelpr.receiveJNICallGoToScene("abc");
		assertEquals(-1, activity._currentScene);
		ChannelJNIHelpr.receiveJNICallGoToScene("12");
		ChannelJNIHelpr.receiveJNICallGoToScene(null);
		assertEquals(-1, activity._currentScene);
		assertEquals(2, ShadowLog.getLogsForTag("MMDDT").stream().filter(item -> item.type == Log.ERROR).count());

		ChannelJNIHelpr.receiveJNICallRegister("player");
		ChannelJNIHelpr.doInsertUserIDAndAreaToShGame("role-7", "area-3");
		assertEquals("player", activity._userName);
		assertEquals("role-7", activity._userID);
		assertEquals("area-3", activity._serverID);
	}

	@Test
	public void productMessagesBothWays() {
		ChannelJNIHelpr.receiveJNICallcocosToJava(100, "a|cocoToJava|b");
		ChannelJNIHelpr.receiveJNICallcocosToJava(100, "");
		ChannelJNIHelpr.receiveJNICallcocosToJava(100, null);
		ChannelJNIHelpr.receiveJNICallcocosToJava(7, "a|cocoToJava|b");
		// Only code 100 with non-empty text logs a doverifyProducts line. Empty text, null text
		// and another code such as 7 log none.
		assertEquals(1, logs("mmddt").stream().filter(line -> line.startsWith("doverifyProducts")).count());

		activity.set_products(new String[] {"a", "b"});
		activity.set_products(new String[0]);
		// Products go back to native under code 101, joined with "|javaToCoco|". So {"a","b"}
		// becomes "a|javaToCoco|b", and an empty array becomes an empty string.
		assertEquals(List.of("javaToCocosInfo 101 a|javaToCoco|b", "javaToCocosInfo 101 "), logs("game"));
	}

	@Test
	public void showUrlStartsView() {
		ChannelJNIHelpr.receiveJNICallShowURL("http://localhost/news");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://localhost/news"), started.getData());

		ChannelJNIHelpr.receiveJNICallShowURL("");
		ChannelJNIHelpr.receiveJNICallShowURL(null);
		// Neither an empty nor a null URL starts an activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void listHelpers() {
		ArrayList<String> list = new ArrayList<String>(List.of("a", "b"));
		assertEquals(2, ChannelJNIHelpr.returnArrayCount(list));
		// Only an ArrayList is counted, so a LinkedList with the same two items gives 0. An index
		// past the end gives an empty string instead of throwing.
		assertEquals(0, ChannelJNIHelpr.returnArrayCount(new LinkedList<String>(list)));
		assertEquals("b", ChannelJNIHelpr.returnStringFromArray(list, 1));
		assertEquals("", ChannelJNIHelpr.returnStringFromArray(list, 2));
	}
}
