/*
 * Receives the BTGame SDK init result for BTGameActivityStub.onCreate. It reports "success" or
 * "fail" to the listener from InitListenerFactory, provided the class that isClassAvailable checks
 * can be loaded and a listener exists.
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.app.Activity;
import android.util.Log;

import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;

final class InitCallback implements InitCallBack{
	private BTGameActivityStub gameStub;
	private final Activity activity;

	InitCallback(BTGameActivityStub stub, Activity activity) {
		this.gameStub = stub;
		this.activity = activity;
	}

	@Override
	public final void onInitSuccess() {
		Log.e("btgame", "init success!");
		// Both checks must pass: a missing class or a null listener means the result is only
		// logged.
		if (BTGameActivityStub.isClassAvailable(activity) && InitListenerFactory.getInitListener() != null)
			InitListenerFactory.getInitListener().onResponse("success", "");
		// Re-login handling is registered only after a successful init, so failed inits never
		// register it.
		BTGameSDKApi.getInstance().registerReLoginCallBack(gameStub.reLoginCallback);
	}

	@Override
	public final void onInitFailure(String message) {
		Log.e("btgame", "init failed:" + message);
		if (BTGameActivityStub.isClassAvailable(activity) && InitListenerFactory.getInitListener() != null)
			InitListenerFactory.getInitListener().onResponse("fail", "");
	}
}
