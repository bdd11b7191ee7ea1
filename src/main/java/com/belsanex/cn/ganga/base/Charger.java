package com.belsanex.cn.ganga.base;

import android.content.Context;
import android.text.TextUtils;

/**
 * A channel's payments. There is no order server: the order is made here from the game's order
 * code.
 */
public abstract class Charger {

	public abstract void pay(Context context, PayInfo info);

	public abstract void charge(Context context, PayInfo info);

	protected void createOrder(Context context, PayInfo info, DoAfter doAfter, Object extra) {
		if (TextUtils.isEmpty(info.orderCode)) {
			doAfter.afterFailed("no order code", new IllegalArgumentException("no order code"));
			return;
		}
		SFOrder order = new SFOrder(info.orderCode);
		if (info.payCallback != null)
			info.payCallback.onOderNo(order.orderId);
		doAfter.afterSuccess(order);
	}
}
