// Stand-in for the BT game SDK's payment result callback.
package com.quavizo.sdk.callback;

public interface PayCallBack {
	void onPaySuccess();

	void onPayFailure(String message);
}
