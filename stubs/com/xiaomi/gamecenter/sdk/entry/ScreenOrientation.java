package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game-center SDK's screen orientation (see MiCommplatform). */
public enum ScreenOrientation {
	horizontal
}
