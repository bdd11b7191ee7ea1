// Stand-in for Umeng push: enable registers this device locally with a token made here, no push server.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class PushAgent {
	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null)
			instance = new PushAgent();
		return instance;
	}

	public void onAppStart() {
		Log.i("PushAgent", "onAppStart");
	}

	public void setDebugMode(boolean debug) {
		Log.i("PushAgent", "setDebugMode " + debug);
	}

	public void enable(IUmengRegisterCallback callback) {
		if (UmengRegistrar.registrationId.isEmpty())
			UmengRegistrar.registrationId = UUID.randomUUID().toString().replace("-", "");
		Log.i("PushAgent", "enable " + UmengRegistrar.registrationId);
		callback.onRegistered(UmengRegistrar.registrationId);
	}
}
