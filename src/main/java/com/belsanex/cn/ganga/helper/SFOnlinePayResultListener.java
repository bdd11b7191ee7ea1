package com.belsanex.cn.ganga.helper;

/**
 * The game's listener for one payment.
 */
public interface SFOnlinePayResultListener {
	void onSuccess(String orderNo);

	void onFailed(String msg);

	void onOderNo(String orderNo);
}
