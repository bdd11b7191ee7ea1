// Stand-in for TalkingData game analytics: logs init, and gives this device one id made here.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class TalkingDataGA {
	private static final String deviceId = UUID.randomUUID().toString();

	public static void init(Context context, String appId, String channel) {
		Log.i("TalkingDataGA", "init " + appId + " " + channel);
	}

	public static String getDeviceId(Context context) {
		return deviceId;
	}
}
