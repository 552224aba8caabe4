/*
 * Plain settable fields with no checks; miBi starts at 0.
 */
package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game-center SDK's order (see MiCommplatform). */
public class MiBuyInfoOnline {
	private String cpOrderId;
	private String cpUserInfo;
	private int miBi;

	public String getCpOrderId() { return cpOrderId; }
	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public String getCpUserInfo() { return cpUserInfo; }
	public void setCpUserInfo(String cpUserInfo) { this.cpUserInfo = cpUserInfo; }
	public int getMiBi() { return miBi; }
	public void setMiBi(int miBi) { this.miBi = miBi; }
}
