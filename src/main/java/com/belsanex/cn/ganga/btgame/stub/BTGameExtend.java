/*
 * Only role data has an effect. Its serverId replaces the one in GameConfig, which BTGameCharger
 * later sends with each payment.
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.btgame.config.GameConfig;

public final class BTGameExtend implements IExtend{	
	@Override
	public final void setData(Context context, String key, Object data) {
	}

	@Override
	public final void setRoleData(Context context, String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		GameConfig.getInstance().serverId = serverId;
	}
}
