package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * One payment of the game: unitPrice in fen, times defaultCount.
 */
public class PayInfo {
	public int unitPrice;
	public int defaultCount;
	public String orderCode;
	public boolean isCharge;
	public SFOnlinePayResultListener payCallback;
}
