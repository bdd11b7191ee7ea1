package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Makes the user that a btgame login hands to the host.
 */
public class ISFOnlineUserHoloder {
	public static final String CHANNEL_ID = "btgame";

	public static SFOnlineUser createUser(Activity activity, String uid, String userName, String token) {
		return new SFOnlineUser(CHANNEL_ID, token, uid);
	}
}
