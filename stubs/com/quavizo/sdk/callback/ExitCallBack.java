// Stand-in for the BT game SDK's exit dialog callback.
package com.quavizo.sdk.callback;

public interface ExitCallBack {
	void onExit();

	void onContinueGame();

	void onCancel();
}
