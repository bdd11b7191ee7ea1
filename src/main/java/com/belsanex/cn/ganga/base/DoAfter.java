package com.belsanex.cn.ganga.base;

/**
 * Where a payment goes once its order is made, or could not be.
 */
public interface DoAfter {
	void afterFailed(String code, Exception exception);

	void afterSuccess(SFOrder order);
}
