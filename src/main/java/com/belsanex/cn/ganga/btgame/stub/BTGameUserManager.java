/*
 * Logs users in through the BTGame SDK and relays login and logout events to a single registered
 * SFOnlineLoginListener. The listener, username and token are static, so LoginCallback,
 * ReLoginListener and BTGameCharger read and write them without an instance.
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;

public final class BTGameUserManager implements IUserManager, SFOnlineLoginListener {
    /**
     * Static, so one listener set on any instance serves all of them; it stays null until
     * setUserListener is called.
     */
    static SFOnlineLoginListener userListener;
	/**
	 * Filled by LoginCallback on success and left empty until then. BTGameCharger reads them when
	 * it builds a payment.
	 */
	static String username = "";
	static String token = "";

	public static SFOnlineLoginListener getUserListener(){
		return userListener;
	}

	@Override
	public final void login(Activity activity, Object object) {
		BTGameSDKApi.getInstance().login(activity, new LoginCallback(this, activity));
	}

	@Override
	public final void logout(Activity activity, Object object) {
		// The SDK is not called here; logout only tells the listener.
		onLogout("onLogout");
	}

	@Override
	public final void setUserListener(Activity activity, SFOnlineLoginListener listener) {
		BTGameUserManager.userListener = listener;
	}

	@Override
	public final void onLogout(Object object) {
		if(userListener != null)
			userListener.onLogout(object);
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser user, Object object) {
		if(userListener != null)
			userListener.onLoginSuccess(user, object);
	}

	@Override
	public final void onLoginFailed(String code, Object object) {
		if(userListener != null)
			userListener.onLoginFailed(code, object);
	}

	public static String getUsername() {
		return username;
	}

	public static String getToken() {
		return token;
	}
}
