package com.belsanex.cn.ganga.helper;

/**
 * A user signed in through a channel.
 */
public class SFOnlineUser {
	private final String productCode;
	private final String channelId;
	private final String userName;
	private final String token;
	private final String channelUserId;

	public SFOnlineUser(String productCode, String channelId, String userName, String token, String channelUserId) {
		this.productCode = productCode;
		this.channelId = channelId;
		this.userName = userName;
		this.token = token;
		this.channelUserId = channelUserId;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}

	public String getChannelUserId() {
		return channelUserId;
	}
}
