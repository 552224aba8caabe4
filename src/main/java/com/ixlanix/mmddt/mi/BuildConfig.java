package com.ixlanix.mmddt.mi;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
