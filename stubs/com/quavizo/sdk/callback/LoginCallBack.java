// Stand-in for the BT game SDK's login result callback.
package com.quavizo.sdk.callback;

public interface LoginCallBack {
	void onLoginSuccess(String uid, String username, String token);

	void onLoginFailure(String message);

	void onLoginCancel();
}
