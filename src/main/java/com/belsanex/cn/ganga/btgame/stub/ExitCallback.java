/*
 * Converts the BTGame SDK's exit answers into SFOnlineExitListener calls. Confirming exit reports
 * true after a 100 ms delay, while continuing or cancelling reports false at once.
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.os.Handler;
import android.util.Log;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.quavizo.sdk.callback.ExitCallBack;

final class ExitCallback implements ExitCallBack {
	private final SFOnlineExitListener listener;

	ExitCallback(BTGameExiter exiter, SFOnlineExitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onExit() {
		if (listener != null)
			new Handler().postDelayed(new ExitRunnable(this, listener), 100L);
		Log.e("btgame", "onExit");
	}

	@Override
	public final void onContinueGame() {
		if (listener != null)
			listener.onSDKExit(false);
		Log.e("btgame", "onContinueGame");
	}

	@Override
	public final void onCancel() {
		if (listener != null)
			listener.onSDKExit(false);
		Log.e("btgame", "onCancel");
	}
}
