// Stand-in for Umeng's game analytics agent: logs each call instead of reporting it.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

	public static void setDebugMode(boolean debug) {
		Log.i("UMGameAgent", "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.i("UMGameAgent", "init " + context.getPackageName());
	}

	public static void onPause(Context context) {
		Log.i("UMGameAgent", "onPause");
	}

	public static void onResume(Context context) {
		Log.i("UMGameAgent", "onResume");
	}
}
