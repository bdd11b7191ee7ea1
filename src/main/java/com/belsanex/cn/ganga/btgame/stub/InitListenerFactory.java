package com.belsanex.cn.ganga.btgame.stub;

import android.util.Log;

import com.belsanex.cn.ganga.base.IInitListener;

/**
 * Gives the listener that hears the channel's init result.
 */
final class InitListenerFactory {
	private static final IInitListener initListener = new IInitListener() {
		@Override
		public void onResponse(String tag, String value) {
			Log.i("btgame", "init response: " + tag);
		}
	};

	static IInitListener getInitListener() {
		return initListener;
	}
}
