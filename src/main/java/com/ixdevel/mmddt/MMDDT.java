/*
 * Game activity that connects the base activity's native-call hooks to the Xiaomi game center SDK.
 * After the base onCreate has run, it registers itself with ChannelJNIHelpr, so native requests
 * for login, purchase, logout and login status arrive here. Login goes through miLogin with this
 * activity as listener, and the result comes back in finishLoginProcess, which reports a type code
 * to native. Purchases go through miUniPayOnline with an inline listener. Each override calls the
 * base method, which for login and purchase clears the base's background-notice flag.
 */
package com.ixdevel.mmddt;

import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import mmddt.utils.ChannelJNIHelpr;
import mmddt.utils.MMDDTBaseActivity;

public class MMDDT extends MMDDTBaseActivity implements OnLoginProcessListener,OnPayProcessListener {	
	static {
		// Loads the native library once, when the class initializes, before any activity method
		// runs.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelJNIHelpr.initHelp(this, this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		LOGInfo("mmddt", "activity onStart");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		LOGInfo("mmddt", "activity onResume");
	}
	
	@Override
	protected void onPause() {
		LOGInfo("mmddt", "activity onPause");
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		LOGInfo("mmddt", "activity onStop");
		super.onStop();
	}
	
	@Override
	public void doLogin() {
		LOGInfo("mmddt", "doShLogin");
		// The call is asynchronous; its result reaches finishLoginProcess below.
		MiCommplatform.getInstance().miLogin(this, this);
		super.doLogin();
	}
	
	@Override
	public void initSDK() {
		// Reports initialization as done at once, without waiting on the SDK.
		ChannelJNIHelpr.onLogoInit(true);
		super.initSDK();
	}
	
	@Override
	public void ShowInfo() {
		super.ShowInfo();
	}
	
	@Override
	public void doPurshase(float cost, String order) {
		LOGInfo("mmddt", "doPurshase java" + cost + "order:" + order);
		MiBuyInfoOnline mBuyInfo = new MiBuyInfoOnline();
		mBuyInfo.setCpOrderId(order);
		mBuyInfo.setCpUserInfo("xiaomiSDK");
		// The cast truncates toward zero, so a cost of 6.9 is sent as 6.
		mBuyInfo.setMiBi((int) (cost));
	 		MiCommplatform.getInstance().miUniPayOnline(this, mBuyInfo,new Bundle(),new OnPayProcessListener(){
				@Override
				public void finishPayProcess(int code) {
					// Only code 0 is reported to native, with an empty order string; other codes
					// send nothing.
					if(code == 0)
					{
						ChannelJNIHelpr.onPurchaseFilish(true, "");
					}
				}
			});
		super.doPurshase(cost, order);
	}
	
	@Override
	public void doLogout() {
		ChannelJNIHelpr.onLogout(true);
		super.doLogout();
	}
	@Override
	public void doIslogin() {
		// Always reports the fixed value 12, whatever the SDK state.
		ChannelJNIHelpr.onIslogin(12);
		super.doIslogin();
	}
	@Override
	public void finishPayProcess(int code) {
	}

	@Override
	public void finishLoginProcess(int code,MiAccountInfo accountInfo) {
		// Code 0 sends type 50 with the UID and session id. Codes -102 and unlisted codes send 51,
		// and -12 sends 52, each with empty strings. Code -18006 sends nothing.
		switch (code) {
		case 0: {
			final String UID = String.valueOf(accountInfo.getUid());
			final String session = accountInfo.getSessionId();
			Log.d("mmddt", "UID = " + UID);
			ChannelJNIHelpr.onLoginSuccess(50, UID, session, null);
			break;
		}
		case -102: {
			ChannelJNIHelpr.onLoginSuccess(51, "", "", null);
			break;
		}
		case -12: {
			ChannelJNIHelpr.onLoginSuccess(52, "", "", null);
			
			break;
		}
		case -18006: {
			break;
		}
		default: {
			/** 其他错误码 */
			ChannelJNIHelpr.onLoginSuccess(51, "", "", null);
			break;
		}
		}

		LOGInfo("mmddt", "finishLoginProcess code:" + code);
	}

	@Override
	public void insertRoleIDAndAreaIDToSohaSDK(String aRoleID, String aAreaID) {
		super.insertRoleIDAndAreaIDToSohaSDK(aRoleID, aAreaID);
	}

	@Override
	public void openForums() {
		super.openForums();
	}

	@Override
	public void showInfo(String aUserID) {
		super.showInfo(aUserID);
	}

	@Override
	public void showMyInfo() {
		super.showMyInfo();
	}
	
}
