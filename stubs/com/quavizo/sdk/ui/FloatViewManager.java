// Stand-in for the BT game SDK's floating button: logs show, hide and destroy, draws nothing.
package com.quavizo.sdk.ui;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FloatViewManager {
	private static final Map<Context, FloatViewManager> managers = new HashMap<Context, FloatViewManager>();

	public static synchronized FloatViewManager getInstance(Context context) {
		FloatViewManager manager = managers.get(context);
		if (manager == null) {
			manager = new FloatViewManager();
			managers.put(context, manager);
		}
		return manager;
	}

	public void showFloat() {
		Log.i("FloatViewManager", "showFloat");
	}

	public void hideFloat() {
		Log.i("FloatViewManager", "hideFloat");
	}

	public void destroyFloat() {
		Log.i("FloatViewManager", "destroyFloat");
	}
}
