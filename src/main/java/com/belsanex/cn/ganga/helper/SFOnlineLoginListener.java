package com.belsanex.cn.ganga.helper;

/**
 * The host's listener for the channel's login results.
 */
public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object extra);

	void onLoginFailed(String code, Object extra);

	void onLogout(Object extra);
}
