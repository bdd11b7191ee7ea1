// Stand-in for the BT game SDK (sign-in, billing, exit): a local player signs in, no payment is ever made.
package com.quavizo.sdk.platform.btgame;

import android.app.Activity;
import android.util.Log;

import com.quavizo.sdk.callback.ExitCallBack;
import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.callback.PayCallBack;
import com.quavizo.sdk.callback.ReLoginCallBack;
import com.quavizo.sdk.model.PayParams;

import java.util.UUID;

public class BTGameSDKApi {
	private static BTGameSDKApi instance = new BTGameSDKApi();
	private ReLoginCallBack reLoginCallBack;

	protected BTGameSDKApi() {
	}

	public static BTGameSDKApi getInstance() {
		return instance;
	}

	public void init(Activity activity, int appId, String appKey, InitCallBack callback) {
		Log.i("BTGameSDKApi", "init " + appId + " " + appKey);
		callback.onInitSuccess();
	}

	public void login(Activity activity, LoginCallBack callback) {
		String uid = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000000L));
		String token = UUID.randomUUID().toString().replace("-", "");
		Log.i("BTGameSDKApi", "login " + uid);
		callback.onLoginSuccess(uid, "player" + uid, token);
	}

	/** No billing here: every payment answers not paid. */
	public void pay(Activity activity, PayParams params, PayCallBack callback) {
		Log.i("BTGameSDKApi", "pay " + params);
		callback.onPayFailure("not paid");
	}

	/** Answers as a player who confirms leaving. */
	public void exit(Activity activity, ExitCallBack callback, Object extra) {
		Log.i("BTGameSDKApi", "exit");
		callback.onExit();
	}

	public void registerReLoginCallBack(ReLoginCallBack callback) {
		Log.i("BTGameSDKApi", "registerReLoginCallBack");
		reLoginCallBack = callback;
	}
}
