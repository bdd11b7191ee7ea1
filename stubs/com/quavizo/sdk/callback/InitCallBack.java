// Stand-in for the BT game SDK's init result callback.
package com.quavizo.sdk.callback;

public interface InitCallBack {
	void onInitSuccess();

	void onInitFailure(String message);
}
