package com.belsanex.cn.ganga.base;

import android.content.Context;

/**
 * Game data handed to a channel.
 */
public interface IExtend {
	void setData(Context context, String key, Object data);

	void setRoleData(Context context, String roleId, String roleName, String roleLevel, String serverId,
			String serverName);
}
