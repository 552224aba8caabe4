/*
 * Static bridge between native game code and Java. Native methods push results and events into
 * native code, and the public on* wrappers call them from Java. The receive* and similar entry
 * points are called from native code and forward to a single registered listener or the saved
 * context. initHelp stores that listener and context, so it must run before any forwarding method
 * is used. returnArrayCount and returnStringFromArray let native code read an ArrayList.
 */
package mmddt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import java.util.ArrayList;

public class ChannelJNIHelpr
{
	/**
	 * Set only by initHelp. Every forwarding method dereferences it without a null check, so calls
	 * made before initHelp throw NullPointerException.
	 */
	private static ChannelJNIHelpListener mJNIHelpListener = null;
	/**
	 * Used for the settings screens, the network check and URL launches. initHelp casts it to
	 * Activity.
	 */
	private static Context mUtilsContext = null;
	/**
	 * These are implemented in loaded native code; each on* wrapper below calls one of them.
	 */
	private native static void initGame();
	private native static void logoutResualt(Boolean success);
	private native static void isLoginResualt(int number);
	private native static void loginResualt(int type,String userID,String userName,ArrayList<String> others);
	private native static void purchaseFilish(boolean success,String orderString);
	private native static void networkStatus(int aNetworkStatus);
	private native static void deviceInfo(String aInfo);
	private native static void logoInitResualt(Boolean isInit);
	private native static void receiveNotification(int number);
	private native static void onEnterForeground();
	private native static void onEnterBackground();
	private native static void onReciveShouldBack();
	private native static void javaToCocosInfo(int aType,String info);
	
	public static void onReceiveNotification(int aNumber){
		receiveNotification(aNumber);
	}
	
	static public void shouldInitGame()
	{
		initGame();
	}
	/**
	 * MMDDT also uses this for failed logins, with type 51 or 52 and empty strings.
	 */
	static public void onLoginSuccess(int aType,String aUserID,String aUserName,ArrayList<String> others)
	{
		MMDDTUtils.LOGInfo("mmddt", "onLoginSuccess jvaa");
		ArrayList<String> tmpArrayList = null;
		// A null list is replaced by an empty one, so native code always receives a list object.
		if (null == others){
			tmpArrayList = new ArrayList<String>();
		}else{
			tmpArrayList = others;
		}
		loginResualt(aType,aUserID,aUserName, tmpArrayList);
	}
	static public void onLogout(Boolean isSuccess)
	{
		MMDDTUtils.LOGInfo("mmddt", "onLogout java");
		logoutResualt(isSuccess);
	}
	static public void onIslogin(int aNumber)
	{
		MMDDTUtils.LOGInfo("mmddt", "onIslogin java");
		isLoginResualt(aNumber);
	}
	static public void onLogoInit(Boolean isInit){
		logoInitResualt(isInit);
	}
	static public void onPurchaseFilish(boolean aSuccess,String aOrderString)
	{
		MMDDTUtils.LOGE("mmddt", "onPurchaseFilish "+aOrderString);
		purchaseFilish(aSuccess, aOrderString);
	}
	static public void onBackKeyDown(){
		onReciveShouldBack();
	}
	static public void onGameEnterBackground(){
		onEnterBackground();
	}
	static public void onGameEnterForeground(){
		onEnterForeground();
	}

	/**
	 * Entry points called from native code. Each passes its arguments unchanged to the listener.
	 */
	static public void receiveJNICallLogin()
	{
		mJNIHelpListener.doLogin();
	}
	static public void receiveJNICallGoToScene(String aSceneID)
	{
		mJNIHelpListener.receiveSwitchScene(aSceneID);
	}
	static public void receiveJNICallRegister(String aUserName)
	{
		mJNIHelpListener.receiveRegister(aUserName);
	}
	static public void showAnnounceWebView(String aUrl) {
		mJNIHelpListener.showAnnounceWebView(aUrl);
	}
	static public void receiveJNICallInitSDK()
	{
		mJNIHelpListener.initSDK();
	}
	/**
	 * The second argument reaches the listener's order parameter; MMDDT uses it as the order id.
	 */
	static public void receiveJNICallPurshase(float aCost,String aProductName)
	{
		mJNIHelpListener.doPurshase(aCost,aProductName);
	}
	static public void receiveJNICallShowInfo(){
		mJNIHelpListener.ShowInfo();
	}
	static public void receiveJNICallLogout(){
		mJNIHelpListener.doLogout();
	}
	static public void receiveJNICallIsLogin(){
		mJNIHelpListener.doIslogin();
	}
	static public void receiveJNICallSocialRequest(String aInfo){
	}
	static public String receiveGetPhoneIMEI(){
		return mJNIHelpListener.getPhoneIMEI();
	}
	static public String receiveGetPhoneMacAddress(){
		return mJNIHelpListener.getPhoneMacAddress();
	}

	
	
	static public void receiveJNICallShowUserInfo(String aUserName){
		MMDDTUtils.LOGInfo("mmddt", "receiveJNICallShowUserInfo java");
		mJNIHelpListener.showInfo(aUserName);
	}
	static public void receiveJNICallShowMyInfo(){
		MMDDTUtils.LOGInfo("mmddt", "receiveJNICallShowUserInfo java");
		mJNIHelpListener.showMyInfo();
	}
	static public void receiveJNICallOpenForums(){
		MMDDTUtils.LOGInfo("mmddt", "receiveJNICallShowUserInfo java");
		mJNIHelpListener.openForums();
	}
	static public void receiveJNICallOpenWifiSetting(){
		// Without a saved context, this method and the wireless one do nothing.
		if (mUtilsContext != null){
			new MMDDTUtils().openWIFISetting(mUtilsContext);
		}
	}
	static public void receiveJNICallOpenWirelessSetting(){
		if (mUtilsContext != null){
			new MMDDTUtils().openWirelessSetting(mUtilsContext);
		}
	}
	//检查网络
	static public void receiveJNICallCheckNetwork(){
		// The status int from checkNetworkState is logged and passed unchanged to native. Nothing
		// is sent when no context is saved.
		if (mUtilsContext != null){
			int aStatus = new MMDDTUtils().checkNetworkState(mUtilsContext);
			MMDDTUtils.LOGInfo("mmddt", Integer.toString(aStatus));
			networkStatus(aStatus);
		}
	}
	static public void receiveJNICallCheckDeviceInfo(){
		// Unlike the checks above, this does not need the saved context.
		String aDeviceInfo = new MMDDTUtils().checkDevice();
		MMDDTUtils.LOGInfo("mmddt", aDeviceInfo);
		deviceInfo(aDeviceInfo);
	}
	static public void receiveJNICallShowURL(String aUrlString){
		// Null or empty URLs are ignored. Otherwise mUtilsContext must be set, as it is used
		// without a check. Because it is an Activity, the view intent starts without a new-task
		// flag.
		if(null != aUrlString && aUrlString.length() > 0){
			Uri aUri = Uri.parse(aUrlString);
			Intent i = new  Intent(Intent.ACTION_VIEW,aUri);
			mUtilsContext.startActivity(i);
		}
	}
	
	static public void receiveJNICallcocosToJava(int aType,String info){
		mJNIHelpListener.receiveCocosToJava(aType, info);
	}
	
	static public void doInsertUserIDAndAreaToShGame(String aUserID,String aAreaID){
		mJNIHelpListener.insertRoleIDAndAreaIDToSohaSDK(aUserID, aAreaID);
	}
	
	static public void receiveJNICallAdTrackingSdkEvent(int event, String params) {
		mJNIHelpListener.AdTrackingEvent(event, params);
	}
	
	/**
	 * JAVA调用cocos接口
	 */
	static public void doPostInfoToJava(int aType,String info){
		// Sends a type and string into native code; set_products in MMDDTBaseActivity uses type
		// 101.
		javaToCocosInfo(aType, info);
	}
	
	static public int returnArrayCount(Object aObj){
		int aCount = 0;
		// The exact-class test means ArrayList subclasses and other lists return 0, for example a
		// LinkedList of 3 gives 0. A null argument throws NullPointerException.
		if (aObj.getClass() == ArrayList.class) {
			ArrayList<Object> aList = (ArrayList<Object>) aObj;
			aCount = aList.size();
			MMDDTUtils.LOGE("mmddt", "arrayCount:"+aCount);
		}
		return aCount;
	}
	
	static public String returnStringFromArray(Object aObj,int aIndex){
		String aResult = "";
		if (aObj.getClass() == ArrayList.class) {
			ArrayList<Object> aList = (ArrayList<Object>) aObj;
			// Returns "" when the object is not an ArrayList or the index is at or past the end. A
			// negative index throws IndexOutOfBoundsException, and a non-String element throws
			// ClassCastException.
			if (aIndex < aList.size()) {
				aResult = (String) aList.get(aIndex);
				MMDDTUtils.LOGE("mmddt", "arrayString:"+aResult);
			}
		}
		return aResult;
	}
	
	/**
	 * 初始化channelJNIHelpr
	 * @param aListener 对应的监听者
	 */
	static public void initHelp(ChannelJNIHelpListener aListener,Context mainContext){
		mJNIHelpListener = aListener;
		// mainContext must be an Activity, or the cast below throws ClassCastException. The
		// keep-screen-on flag stays set on that activity's window.
		mUtilsContext = mainContext;
		((Activity) mainContext).getWindow().setFlags(
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * MMDDTBaseActivity gives default behavior for every method, and MMDDT overrides the
	 * SDK-specific ones.
	 */
	public interface ChannelJNIHelpListener
	{
		public void receiveSwitchScene(String aSceneID);
		public void receiveRegister(String aUserName);
		public void receiveCocosToJava(int aType,String info);
		public void showAnnounceWebView(String aUrl);
		public void doLogin();
		public void initSDK();
		public void ShowInfo();
		public void doLogout();
		public void doIslogin();
		public void insertRoleIDAndAreaIDToSohaSDK(String aRoleID,String aAreaID);
		
		public void doPurshase(float cost,String aProductID);
		public void openForums();
		public void showMyInfo();
		public void showInfo(String aUserID);
		String getPhoneIMEI();
		String getPhoneMacAddress();
		public void AdTrackingEvent(int event, String params);
	}
}
