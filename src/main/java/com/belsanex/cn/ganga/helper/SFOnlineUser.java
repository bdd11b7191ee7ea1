/*
 * Holds a sign-in result that never changes: the channel id, the channel's token and the user's id
 * in that channel.
 */
package com.belsanex.cn.ganga.helper;

/**
 * A user signed in through a channel.
 */
public class SFOnlineUser {
	private final String channelId;
	private final String token;
	private final String channelUserId;

	/**
	 * Argument order is channel, token, then user id; ISFOnlineUserHoloder passes its uid last.
	 */
	public SFOnlineUser(String channelId, String token, String channelUserId) {
		this.channelId = channelId;
		this.token = token;
		this.channelUserId = channelUserId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getToken() {
		return token;
	}

	public String getChannelUserId() {
		return channelUserId;
	}
}
