package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this project: a plain
 * Activity, so the game's activities run under Robolectric. It draws nothing.
 */
public class Cocos2dxActivity extends Activity {
}
