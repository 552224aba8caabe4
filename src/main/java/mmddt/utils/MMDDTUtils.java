/*
 * Wraps Android logging and device queries. Error lines are always written to Log.e. The other
 * helpers read the telephony, Wi-Fi and connectivity system services of the given context,
 * describe the build, or open a settings screen from that context. getIMEI and getMacAddress are
 * static like the log helpers, while the network, device and settings helpers need an instance.
 */
package mmddt.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixlanix.mmddt.mi.BuildConfig;

/**
 * Logging and device helpers for ChannelJNIHelpr and MMDDTBaseActivity.
 */
public class MMDDTUtils
{
	public static void LOGE(String aTag,String aContent){
		Log.e(aTag, aContent);
	}
	public static void LOGInfo(String aTag,String aContent){
		// Info lines are only logged in debug builds.
		if (BuildConfig.DEBUG) {
			Log.i(aTag, aContent);
		}
	}
	public static String getIMEI(Context aContext){
		TelephonyManager aManager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
		return aManager.getDeviceId();
	}
	public static String getMacAddress(Context aContext){
		WifiManager aManager = (WifiManager) aContext.getSystemService(Context.WIFI_SERVICE);
		return aManager.getConnectionInfo().getMacAddress();
	}
	/**
	 * 检查网络: 0 no connection, 1 Wi-Fi, 2 mobile (any other connected type counts as mobile).
	 */
	public int checkNetworkState(Context aContext){
		ConnectivityManager aManager = (ConnectivityManager) aContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo aInfo = aManager.getActiveNetworkInfo();
		// A missing active network (null) and one that is present but not connected both give 0.
		if (null == aInfo || !aInfo.isConnected()) {
			return 0;
		}
		return aInfo.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
	public String checkDevice(){
		// For example, model Model-X on release 13 gives "model:Model-X android:13".
		return "model:" + Build.MODEL + " android:" + Build.VERSION.RELEASE;
	}
	public void openWIFISetting(Context aContext){
		aContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}
	public void openWirelessSetting(Context aContext){
		aContext.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
