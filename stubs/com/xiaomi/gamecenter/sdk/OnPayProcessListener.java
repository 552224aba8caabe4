package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game-center SDK's billing callback (see MiCommplatform). */
public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
