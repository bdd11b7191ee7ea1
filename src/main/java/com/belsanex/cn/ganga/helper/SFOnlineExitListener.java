package com.belsanex.cn.ganga.helper;

/**
 * The host's listener for the exit flow.
 */
public interface SFOnlineExitListener {
	/** The channel has no exit dialog of its own. */
	void onNoExiterProvide();

	void onSDKExit(boolean isExit);
}
