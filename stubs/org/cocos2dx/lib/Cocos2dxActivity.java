// Stand-in for the Cocos2d-x engine's activity: no GL view or Lua engine, only the calls the shell makes.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

	/** Runs the task on the main thread, standing in for the GL thread. */
	public void runOnGLThread(Runnable runnable) {
		Log.i("Cocos2dxActivity", "runOnGLThread");
		runOnUiThread(runnable);
	}
}
