package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * A channel's own exit flow.
 */
public interface IExiter {
	void exit(Activity activity, SFOnlineExitListener listener);
}
