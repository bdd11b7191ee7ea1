/*
 * Hands the exit request to the BTGame SDK. ExitCallback turns the SDK's answer into a call to the
 * given listener.
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;

public final class BTGameExiter implements IExiter{
	@Override
	public final void exit(Activity activity, SFOnlineExitListener listener) {
		BTGameSDKApi.getInstance().exit(activity, new ExitCallback(this, listener), null);
	}
}
