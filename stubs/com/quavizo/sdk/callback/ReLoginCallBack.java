// Stand-in for the BT game SDK's callback for a player who must sign in again.
package com.quavizo.sdk.callback;

public interface ReLoginCallBack {
	void onReLogin();
}
