package com.belsanex.cn.ganga.btgame.stub;

import android.util.Log;

import com.quavizo.sdk.callback.ReLoginCallBack;

/**
 * The SDK calls onReLogin when the user must sign in again. The host is told the session ended.
 */
final class ReLoginListener implements ReLoginCallBack {
	ReLoginListener(BTGameActivityStub stub) {
	}

	@Override
	public final void onReLogin() {
		// getUserListener returns null until setUserListener has been called; then no one is told.
		if (BTGameUserManager.getUserListener() != null)
			BTGameUserManager.getUserListener().onLogout("onLogout");
		Log.e("btgame", "onLogout!");
	}	
}
