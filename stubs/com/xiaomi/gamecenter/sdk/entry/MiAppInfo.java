/*
 * Plain settable fields with no checks; any field not set reads as null.
 */
package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game-center SDK's app settings (see MiCommplatform). */
public class MiAppInfo {
	private String appId;
	private String appKey;
	private MiAppType appType;
	private ScreenOrientation orientation;

	public String getAppId() { return appId; }
	public void setAppId(String appId) { this.appId = appId; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public MiAppType getAppType() { return appType; }
	public void setAppType(MiAppType appType) { this.appType = appType; }
	public ScreenOrientation getOrientation() { return orientation; }
	public void setOrientation(ScreenOrientation orientation) { this.orientation = orientation; }
}
