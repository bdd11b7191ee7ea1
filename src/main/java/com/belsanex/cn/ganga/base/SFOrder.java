package com.belsanex.cn.ganga.base;

/**
 * The order made for one payment.
 */
public class SFOrder {
	public final String orderId;

	public SFOrder(String orderId) {
		this.orderId = orderId;
	}
}
