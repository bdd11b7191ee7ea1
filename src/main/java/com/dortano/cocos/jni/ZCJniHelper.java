/*
 * Static entry points for Lua through the Cocos2d-x Lua-Java bridge. Methods that take a Lua
 * function handle call it once with a string result and then release it, so a handle cannot be
 * reused. getGameInfo sends a JSON object of GameInfo fields, and getPushData sends the push
 * registration id. The event methods post analytics events on the UI thread. Like getPushData,
 * they need mActivity to have been set by PandaActivity.onCreate first.
 */
package com.dortano.cocos.jni;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;
import com.dortano.cocos.activity.PandaActivity;
import com.dortano.cocos.object.GameInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ZCJniHelper {

	private static PandaActivity mActivity = null;

	public static void setContext(PandaActivity context) {
		mActivity = context;
	}

	public static void getGameInfo(int luaFunction) {
		String channel = GameInfo.getInstance().getGameChannel();
		String macAddr = GameInfo.getInstance().getMacAddr();
		String androidId = GameInfo.getInstance().getAndroidId();
		String model = GameInfo.getInstance().getModel();
		String verName = GameInfo.getInstance().getVersionName();
		String verCode = GameInfo.getInstance().getVersionCode();
		// A null GameInfo value leaves its key out, since org.json's put removes the mapping for a
		// null value.
		JSONObject json = new JSONObject();
		try {
			json.put("channel", channel);
			json.put("macAddr", macAddr);
			json.put("androidId", androidId);
			json.put("model", model);
			json.put("versionName", verName);
			json.put("versionCode", verCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = json.toString();
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, result);
		// release function
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunction);
	}

	public static void customEvent(final String customString) {
		System.out.println("jdoe customString" + customString);
		// The analytics call is posted to the UI thread; customString is final so the Runnable can
		// still read it when it runs later.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				System.out.println("umeng end");
				MobclickAgent.onEvent(mActivity, customString);
			}
		});
	}

	public static void customEventWithHash(final String stringData) {
		System.out.println("jdoe customString" + stringData);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Example: "level,3" sends event "level" with {type=level, num=3}; "start" has
				// only one part, so event "start" goes out with an empty map.
				String[] result = stringData.split(",");
				Map<String, String> hashMap = new HashMap<String, String>();
				if (stringData != null && result.length > 1) {
					hashMap.put("type", result[0]);
					hashMap.put("num", result[1]);
				}
				MobclickAgent.onEvent(mActivity, result[0], hashMap);
			}
		});
	}

	 public static void getPushData(int luaFunction){
		 String deviceToken = UmengRegistrar.getRegistrationId(mActivity);
		 Log.i(ZCJniHelper.class.getSimpleName(),  " token is: " + deviceToken);
		 Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, deviceToken);
		// release function
		 Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunction);
	 }
}
