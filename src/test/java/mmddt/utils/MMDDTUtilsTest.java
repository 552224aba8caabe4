/*
 * Checks the device helpers through ChannelJNIHelpr, the way native code reaches them. Robolectric
 * shadows supply the device id, MAC address, active network and model. The tests compare the
 * returned strings, the lines sent to native under "game", and the settings intents started from
 * the activity.
 */
package mmddt.utils;

import static com.ixdevel.mmddt.AppStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ixdevel.mmddt.MMDDT;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The device helpers as the native game reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MMDDTUtilsTest {
	private MMDDT activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(MMDDT.class).setup().get();
		ShadowLog.clear();
	}

	@Test
	public void phoneIds() {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("867530900000001");
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("02:11:22:33:44:55");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

		// Both ids come back as return values, not through the "game" log.
		assertEquals("867530900000001", ChannelJNIHelpr.receiveGetPhoneIMEI());
		assertEquals("02:11:22:33:44:55", ChannelJNIHelpr.receiveGetPhoneMacAddress());
	}

	/**
	 * Sets the active network on the activity's ConnectivityManager and then asks for the status.
	 * The status reaches native as "networkStatus" followed by its code.
	 */
	private void connect(NetworkInfo info) {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		ChannelJNIHelpr.receiveJNICallCheckNetwork();
	}

	@Test
	public void networkStatusCodes() {
		// Null stands for no active network at all and gives code 0.
		connect(null);
		connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

		assertEquals(List.of("networkStatus 0", "networkStatus 1", "networkStatus 2"), logs("game"));
	}

	@Test
	public void deviceInfoHoldsModelAndVersion() {
		ShadowBuild.setModel("Model-X");
		ChannelJNIHelpr.receiveJNICallCheckDeviceInfo();

		String sent = logs("game").get(0);
		// Only the parts are checked, because the release comes from the Android SDK level
		// Robolectric is running.
		assertTrue(sent.startsWith("deviceInfo ") && sent.contains("Model-X") && sent.contains(Build.VERSION.RELEASE));
	}

	@Test
	public void settingsScreens() {
		ChannelJNIHelpr.receiveJNICallOpenWifiSetting();
		// Both screens are started from the activity, so they appear as its started intents in
		// call order.
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		ChannelJNIHelpr.receiveJNICallOpenWirelessSetting();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}
}
