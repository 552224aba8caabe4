package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for TalkingData's ad-tracking SDK, which can't be had here: it sends nothing and only
 * logs each call with its arguments under the tag "TalkingDataAppCpa".
 */
public class TalkingDataAppCpa {
	private static final String TAG = "TalkingDataAppCpa";

	public static void init(Context context, String appId, String channelId) {
		Log.i(TAG, "init " + appId + " " + channelId);
	}
	public static void onRegister(String account) {
		Log.i(TAG, "onRegister " + account);
	}
	public static void onLogin(String account) {
		Log.i(TAG, "onLogin " + account);
	}
	public static void onCreateRole(String role) {
		Log.i(TAG, "onCreateRole " + role);
	}
	public static void onPay(String account, String orderId, int amount, String currency) {
		Log.i(TAG, "onPay " + account + " " + orderId + " " + amount + " " + currency);
	}
	public static void onCustEvent1() {
		Log.i(TAG, "onCustEvent1");
	}
}
