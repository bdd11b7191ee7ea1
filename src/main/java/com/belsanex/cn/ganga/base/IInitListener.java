package com.belsanex.cn.ganga.base;

/**
 * Hears the result of a channel's init.
 */
public interface IInitListener {
	void onResponse(String tag, String value);
}
