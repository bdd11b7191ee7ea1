/*
 * Receives the BTGame login result. On success it stores the username and token in
 * BTGameUserManager and builds an SFOnlineUser whose session string packs both. Failure and cancel
 * are passed on as onLoginFailed with the codes "fail" or "cancel".
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.quavizo.sdk.callback.LoginCallBack;

import org.apache.commons.codec.binary.Base64;

final class LoginCallback implements LoginCallBack {
	private final Activity activity;

	LoginCallback(BTGameUserManager manager, Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoginSuccess(String uid, String username, String token) {
		BTGameUserManager.username = username;
		BTGameUserManager.token = token;
		
		// For example, username "u1" and token "abc" give "u1##abc_V101". getBytes uses the
		// platform default charset, and the URL-safe Base64 form has no padding.
		String onlineStr = BTGameUserManager.username + "##" + BTGameUserManager.token + "_V101";
		onlineStr = Base64.encodeBase64URLSafeString(onlineStr.getBytes());
		SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, uid, BTGameUserManager.username, onlineStr);		
		
		// Unlike BTGameUserManager's own relay methods, this calls userListener without a null
		// check.
		BTGameUserManager.userListener.onLoginSuccess(user, "loginSuccess");
		Log.e("btgame", "onLoginSuccess!");
	}

	@Override
	public final void onLoginFailure(String message) {
		Log.e("btgame", "onLoginFailed!");
		BTGameUserManager.userListener.onLoginFailed("fail", "fail");
	}	

	@Override
	public final void onLoginCancel() {
		Log.e("btgame", "onLoginCancel!");
        BTGameUserManager.userListener.onLoginFailed("cancel", "cancel");
    }
}
