/*
 * Posted by ExitCallback to tell the listener that the user confirmed exit.
 */
package com.belsanex.cn.ganga.btgame.stub;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitRunnable implements Runnable{
	private final SFOnlineExitListener listener;

	ExitRunnable(ExitCallback callback, SFOnlineExitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// No null check is needed here, since ExitCallback posts this only when listener is
		// non-null.
		listener.onSDKExit(true);
	}
}
