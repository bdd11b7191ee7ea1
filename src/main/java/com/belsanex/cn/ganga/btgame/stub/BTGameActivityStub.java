/*
 * Forwards Activity lifecycle events to the BTGame SDK. onCreate starts the SDK with the appId and
 * appKey from GameConfig and passes this stub to InitCallback, which registers reLoginCallback
 * once init succeeds. Pause, stop, resume and destroy hide, show or destroy the SDK's floating
 * view through FloatViewManager. The application hooks, onRestart, onNewIntent and
 * onActivityResult do nothing.
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.btgame.config.GameConfig;
import com.quavizo.sdk.callback.ReLoginCallBack;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.ui.FloatViewManager;

import java.util.List;

public final class BTGameActivityStub implements IActivityStub {

	/**
	 * Byte codes of a fully qualified class name, turned into a string with IUtils.bytesToString
	 * each time it is used.
	 */
	private static final byte[] requiredClassName = new byte[]{
			99, 111, 109, 46, 115, 110, 111, 119,
			102, 105, 115, 104, 46, 99, 110, 46, 
			103, 97, 110, 103, 97, 46, 98, 97, 
			115, 101, 46, 73, 73, 110, 105, 116, 
			76, 105, 115, 116, 101, 110, 101, 114};

	ReLoginCallBack reLoginCallback = new ReLoginListener(this);

	/**
	 * Gives true when the activity's class loader can load that class. A load failure is logged as
	 * a warning and gives false. InitCallback reports init results only when this is true.
	 */
	static boolean isClassAvailable(Activity activity) {
		try {
			if (activity.getClassLoader().loadClass(IUtils.bytesToString(requiredClassName)) != null)
				return true;
		}catch (Exception e) {
			Log.w("btgame", IUtils.bytesToString(requiredClassName) + " not found");
		}
		return false;
	}

	@Override
	public final void applicationInit(Activity activity) {
	}

	@Override
	public final void applicationDestroy(Activity activity) {
	}

	@Override
	public final void onCreate(Activity activity) {
		// appId must parse as a decimal int, e.g. "1234" gives 1234. Integer.valueOf throws
		// NumberFormatException for anything else, including the empty default that GameConfig
		// keeps when its resource can't be read.
		int appId = Integer.valueOf(GameConfig.getInstance().appId);
		String appKey = GameConfig.getInstance().appKey;
		BTGameSDKApi.getInstance().init(activity, appId, appKey, new InitCallback(this, activity));
	}

	@Override
	public final void onStop(Activity activity) {
		ActivityManager am = (ActivityManager)activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = activity.getApplicationContext().getPackageName();

        // Looks for the app's own foreground process; the result is not used
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(packageName)
                		&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    break;
                }
            }
        }
		// Runs whatever the scan found, so the float is hidden on every stop, just as on pause.
		FloatViewManager.getInstance(activity.getApplicationContext()).hideFloat();
	}

	@Override
	public final void onRestart(Activity activity) {
	}

	@Override
	public final void onDestroy(Activity activity) {
		// Unlike onPause and onStop, which only hide the float, this releases it. onResume shows
		// it again only while it still exists.
		FloatViewManager.getInstance(activity.getApplicationContext()).destroyFloat();
	}

	@Override
	public final void onNewIntent(Intent intent) {
	}

	@Override
	public final void onPause(Activity activity) {
		FloatViewManager.getInstance(activity.getApplicationContext()).hideFloat();
	}

	@Override
	public final void onResume(Activity activity) {
		FloatViewManager.getInstance(activity.getApplicationContext()).showFloat();
	}

	@Override
	public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
	}
}
