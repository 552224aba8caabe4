package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

/**
 * Stand-in for the Xiaomi game-center SDK's sign-in and billing service, which can't be had here.
 * It logs each call under the tag "MiCommplatform" and answers at once: sign-in fails (-102) and
 * billing answers unpaid (-18004) unless a test sets another answer with setLoginAnswer or
 * setPayAnswer. Init makes a new instance, so answers set before it are gone.
 */
public class MiCommplatform {
	private static final String TAG = "MiCommplatform";
	private static MiCommplatform sInstance;

	private int mLoginCode = -102;
	private MiAccountInfo mAccount = null;
	private int mPayCode = -18004;

	public static void Init(Context context, MiAppInfo appInfo) {
		Log.i(TAG, "Init " + appInfo.getAppId() + " " + appInfo.getAppKey() + " "
				+ appInfo.getAppType() + " " + appInfo.getOrientation());
		sInstance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return sInstance;
	}

	/** For tests only: the code and account that the next sign-ins answer. */
	public void setLoginAnswer(int code, MiAccountInfo account) {
		mLoginCode = code;
		mAccount = account;
	}

	/** For tests only: the code that the next payments answer; 0 is paid. */
	public void setPayAnswer(int code) {
		mPayCode = code;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		Log.i(TAG, "miLogin");
		listener.finishLoginProcess(mLoginCode, mAccount);
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline buyInfo, Bundle extra,
			OnPayProcessListener listener) {
		Log.i(TAG, "miUniPayOnline " + buyInfo.getCpOrderId() + " " + buyInfo.getCpUserInfo() + " "
				+ buyInfo.getMiBi());
		listener.finishPayProcess(mPayCode);
	}
}
