/*
 * Cocos2d-x activity that serves as the default ChannelJNIHelpr listener. It records scene, user
 * and server values sent from native code, shows an announcement web dialog, and forwards
 * ad-tracking events to TalkingData. It also reports the back key and foreground/background
 * changes to native. The shared flag canPostToBackGroundMessage is set again in onStart and
 * onResume and cleared by SDK hooks such as login and purchase. While it is clear, the next
 * onPause sends no background event, so subclasses call super in those hooks.
 */
package mmddt.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.ixlanix.mmddt.mi.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MMDDTBaseActivity extends Cocos2dxActivity implements ChannelJNIHelpr.ChannelJNIHelpListener{

	private CustomDialog mDailog;
	/**
	 * True after onStart or onResume, and false once an SDK hook has been called since then.
	 */
	private boolean canPostToBackGroundMessage = false;
	
	/**
	 * Holds -1 until a scene is set, or after a scene id fails to parse.
	 */
	protected int _currentScene = -1;
	protected String _userName = null;
	protected String _userID = null;
	protected String _serverID = null;
	/**
	 * Assigned only through set_products.
	 */
	protected String[] _products = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This base returns false, so native game init runs at once. A subclass returning true
		// takes over starting the game.
		if (!needWaitSDKInit()) {
			ChannelJNIHelpr.shouldInitGame();
		}
		
		// App and channel ids come from string resources, and TalkingData gets the application
		// context rather than this activity.
		String adTrackingAppId = getString(R.string.ad_tracking_sdk_appid);
		String adTrackingChannelId = getString(R.string.ad_tracking_sdk_channelid);
		TalkingDataAppCpa.init(getApplicationContext(), adTrackingAppId, adTrackingChannelId);
	}
	
	protected boolean needWaitSDKInit() {
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Sets the flag again first, so a later pause is reported. The foreground event is sent on
		// every resume.
		canPostToBackGroundMessage = true;
		ChannelJNIHelpr.onGameEnterForeground();
		LOGInfo("mmddt", "MMDDTBaseActivity onResume");
	}

	@Override
	protected void onPause() {
		LOGInfo("mmddt", "MMDDTBaseActivity onPause");
		// A pause that follows an SDK hook, with no onStart or onResume between, sends no
		// background event.
		if (canPostToBackGroundMessage) {
			ChannelJNIHelpr.onGameEnterBackground();
		}
		super.onPause();
	}
	
	@Override
	protected void onStart() {
		canPostToBackGroundMessage = true;
		super.onStart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// Only the first back press (repeat count 0) goes to native and is consumed. Held-key
		// repeats and all other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ChannelJNIHelpr.onBackKeyDown();
			returnValue = true;
		}else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	
	/**
	 * Holds the last requested URL and is read when the UI runnable runs, not when it is posted.
	 */
	private String url = null;
	@Override
	public void showAnnounceWebView(String aUrl) {
		url = aUrl;
		// The worker thread only posts to the UI thread, so dialog creation and dismissal happen
		// on the UI thread. Any open dialog is dismissed first, so one is shown at a time.
		new Thread(new Runnable() {
			@Override
			public void run() {
				MMDDTBaseActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (mDailog != null) {
							mDailog.dismiss();
						}
						mDailog = new CustomDialog(MMDDTBaseActivity.this,R.layout.announce_webview,R.style.Theme_dialog,url);
						mDailog.show();
					}
				});
			}
		}).start();
	}
	@Override
	public void insertRoleIDAndAreaIDToSohaSDK(String aRoleID, String aAreaID) {
		// Only stored here; the values appear in the log and nothing else in this class reads
		// them.
		_userID = aRoleID;
		_serverID = aAreaID;
		LOGInfo("mmddt", "userID:"+aRoleID+"serverID:"+aAreaID);
	}
	@Override
	public void doLogin() {
		
		// This and the other SDK hooks below only clear the flag, so the pause caused by the SDK
		// does not send a background event.
		canPostToBackGroundMessage = false;
	}
	@Override
	public void initSDK() {

	}
	@Override
	public void ShowInfo() {
		canPostToBackGroundMessage = false;
	}
	@Override
	public void doPurshase(float cost, String aProductID) {
		canPostToBackGroundMessage = false;
	}
	@Override
	public void doLogout() {

	}

	@Override
	public void doIslogin() {
		
	}
	
	@Override
	public void openForums() {
		canPostToBackGroundMessage = false;
		
	}
	@Override
	public void showMyInfo() {
		canPostToBackGroundMessage = false;
		
	}
	@Override
	public void showInfo(String aUserID) {
		canPostToBackGroundMessage = false;
		
	}
	public void LOGE(String aString,String aContent){
		MMDDTUtils.LOGE(aString, aContent);
	}
	public void LOGInfo(String aString,String aContent){
		MMDDTUtils.LOGInfo(aString, aContent);
	}
	public void LOGInfo(String aContent){
		MMDDTUtils.LOGInfo("mmddt", aContent);
	}

	
	/**
	 * An inner class, so the back button can reach the activity's mDailog field.
	 */
	public class CustomDialog extends Dialog {
		private final static int default_width = 488;
		private final static int default_height = 288;
		
		public CustomDialog(Context context,int layoutRes,int themeRes,String url) {
			this(context,default_width,default_height,layoutRes,themeRes,url);
		}
		@SuppressLint("InlinedApi")
		public CustomDialog(Context context, int width, int height, int layoutRes,int  theme,String url){
			super(context, theme);
			
			// The layout must contain announce_web and btn_announce_back; otherwise the lookups
			// below return null and this throws.
			setContentView(layoutRes);
			
			WebView webView = findViewById(R.id.announce_web);
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);//设置WebView属性,能够执行Javascript脚本  
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setPluginState(WebSettings.PluginState.ON);
			webView.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                view.loadUrl(url);
	                return true;
	            }
			});// 覆盖 WebView 默认通过第三方或者是系统浏览器打开网页的行为，使网页在WebView中打开
			webView.loadUrl(url);
			
			Button btnBack = findViewById(R.id.btn_announce_back);
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismisses the activity's current dialog, which showAnnounceWebView sets to
					// this one.
					mDailog.dismiss();
				}
			});

			Resources resource = context.getResources();
			DisplayMetrics displayMetrics = resource.getDisplayMetrics();
			Window window = getWindow();

			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// Both sides are 75% of the screen; for example, 1920x1080 gives 1440x810.
			layoutParams.width = (int) (displayMetrics.widthPixels * 0.75F);
			layoutParams.height = (int)(displayMetrics.heightPixels * 0.75F);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			window.setAttributes(layoutParams);
		}
		
		@Deprecated
		private float getDensity(Context context) {
			Resources resource = context.getResources();
			DisplayMetrics displayMetrics = resource.getDisplayMetrics();
			return displayMetrics.density;
		}
	}
	@Override
	public void receiveSwitchScene(String aSceneID) {
		try {
			// Non-numeric ids such as "abc", and null, throw NumberFormatException and reset the
			// scene to -1.
			_currentScene = Integer.parseInt(aSceneID);
		} catch (NumberFormatException e) {
			_currentScene = -1;
			LOGE("MMDDT","receiveSwitchScene:"+e.getMessage());
		}
		LOGInfo("MMDDT","receiveSwitchScene:"+aSceneID);
	}

	@Override
	public void receiveRegister(String aUserName) {
		LOGInfo("MMDDT","receiveRegister:"+aUserName);
		_userName = aUserName;
	}
	@Override
	public void receiveCocosToJava(int aType, String info) {
		LOGInfo("MMDDT","receiveCocosToJava type:"+aType+"info:"+info);
		// Only type 100 is handled. The info string is split on the literal "|cocoToJava|", so
		// "a|cocoToJava|b" gives ["a","b"]. Null or empty info is skipped.
		switch (aType) {
		case 100:
			if (null != info && info.length()>0) {
				String tmp[] = info.split("\\|cocoToJava\\|");
				doverifyProducts(tmp);
			}
			break;
		}
	}
	public void set_products(String[] _products) {
		this._products = _products;
		String aStringResult = "";
		int aLength = _products.length;
		// Joins the items with "|javaToCoco|" and no trailing separator, so ["a","b"] gives
		// "a|javaToCoco|b". An empty array posts "", and a null array throws NullPointerException.
		for(int i=0;i<aLength;i++){
			if (i == aLength -1) {
				aStringResult += _products[i];
			}else {
				aStringResult += _products[i]+"|javaToCoco|";
			}
		}
		LOGInfo("mmddt", "set_products: "+aStringResult);
		ChannelJNIHelpr.doPostInfoToJava(101, aStringResult);
	}
	protected Boolean doverifyProducts(String[] aProducts){
		LOGInfo("mmddt", "doverifyProducts"+ aProducts.toString());
		// The base version always reports false.
		return false;
	}
	@Override
	public String getPhoneIMEI() {
		return MMDDTUtils.getIMEI(this);
	}
	@Override
	public String getPhoneMacAddress() {
		return MMDDTUtils.getMacAddress(this);
	}
	@Override
	public void AdTrackingEvent(int event, String params) {
		Log.d("mmddt", "AdTrackingEvent ==> event = " + event + " params = " + params);
		// Runs on the UI thread. The int event is matched through AdTrackingEvent's equals(int).
		// Unknown values and GET_PURCHASE_ORDER do nothing.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (AdTrackingEvent.REGISTER.equals(event)) { // 注册账号
					TalkingDataAppCpa.onRegister(params);
				} else if (AdTrackingEvent.LOGIN.equals(event)) { // 登录
					TalkingDataAppCpa.onLogin(params);
				} else if (AdTrackingEvent.GET_PURCHASE_ORDER.equals(event)) { // 获取支付订单
					
				} else if (AdTrackingEvent.CREATE_ROLE.equals(event)) { // 创建角色
					TalkingDataAppCpa.onCreateRole(params);
				} else if (AdTrackingEvent.PURCHASE_END.equals(event)) { // 支付完成
					// Expects account, order id and amount joined by "|cocoToJava|", and other
					// part counts are ignored. The whole-number amount is multiplied by 100, so
					// "6" gives 600. A value like "6.5" throws NumberFormatException on the UI
					// thread.
					String[] args = params.split("\\|cocoToJava\\|");
					if (args.length == 3) {
						String account = args[0];
						String orderId = args[1];
						String payAmountStr = args[2];
						int payAmountCent = 100 * Integer.valueOf(payAmountStr);
						TalkingDataAppCpa.onPay(account, orderId, payAmountCent, "CNY");
					}
				} else if (AdTrackingEvent.FINISH_GUIDE.equals(event)) { // 完成新手指导
					TalkingDataAppCpa.onCustEvent1();
				}
			}
		});
	}
	
	private enum AdTrackingEvent {
		REGISTER(0), LOGIN(1), GET_PURCHASE_ORDER(2), CREATE_ROLE(3), PURCHASE_END(4), FINISH_GUIDE(5);
		
		private int value;
		
		private AdTrackingEvent(int value) {
			this.value = value;
		}
		
		/**
		 * An overload taking an int, separate from Object.equals. It compares the event code with
		 * this constant's value.
		 */
		boolean equals(int param) {
			return param == value;
		}
	}
}
