/*
 * Starts PandaActivity under Robolectric before each test and checks its effects mostly through
 * the captured log. The log shows which analytics, push, float-view, channel and Lua bridge calls
 * happened, and GameInfo shows what was stored. Two helpers search the log: one finds a tag with
 * some text, the other finds the value a Lua callback id received. Tests drive lifecycle steps or
 * ZCJniHelper calls and then match log lines.
 */
package com.dortano.cocos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dortano.cocos.jni.ZCJniHelper;
import com.dortano.cocos.object.GameInfo;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.message.UmengRegistrar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PandaActivityTest {
	private ActivityController<PandaActivity> controller;
	private PandaActivity activity;

	/**
	 * This is a substring match over every item with the tag, so the order and count of entries
	 * don't matter.
	 */
	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	/** The value that Lua function id received, or null. */
	public static String lua(int id) {
		// Expects lines like "callLuaFunctionWithString 3 {...}". The trailing space keeps id 3
		// from matching id 30, and the first matching item wins.
		String head = "callLuaFunctionWithString " + id + " ";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge"))
			if (item.msg.startsWith(head))
				return item.msg.substring(head.length());
		return null;
	}

	@Before
	public void start() {
		// setup() runs create, start and resume, so every test begins with a resumed activity.
		controller = Robolectric.buildActivity(PandaActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startInitsAnalyticsPushGameInfoAndTheChannel() {
		assertTrue(logged("UMGameAgent", "init com.dortano.panda.yj"));
		String token = UmengRegistrar.getRegistrationId(activity);
		assertFalse(token.isEmpty());
		assertTrue(logged("PandaActivity", "PushAgent token is: " + token));
		GameInfo info = GameInfo.getInstance();
		assertEquals("btgame", info.getGameChannel());
		assertEquals("熊猫", info.getGameName());
		assertEquals("1.0", info.getVersionName());
		assertEquals("1", info.getVersionCode());
		assertTrue(logged("FloatViewManager", "showFloat"));
	}

	@Test
	public void startWithoutPhoneStateStillSetsAndroidIdAndModel() {
		// Phone-state permission is denied and both fields are reset first, so the asserts pass
		// only if the next start sets them again without that permission.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		GameInfo.getInstance().setAndroidId("none");
		GameInfo.getInstance().setModel(null);
		// This second activity's start rewrites the shared GameInfo singleton.
		Robolectric.buildActivity(PandaActivity.class).setup();
		assertEquals(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID),
				GameInfo.getInstance().getAndroidId());
		assertEquals(android.os.Build.MODEL, GameInfo.getInstance().getModel());
	}

	@Test
	public void channelInitIsBlockedAndTheStartGoesOn() {
		// Channel init throws during start and the helper swallows it. So neither SDK init nor
		// re-login registration is logged, and the activity is not finishing.
		assertTrue(logged("SFOnlineHelper", "channel init failed"));
		assertFalse(logged("BTGameSDKApi", "init"));
		assertFalse(logged("BTGameSDKApi", "registerReLoginCallBack"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pauseResumeStopAndDestroyReachAnalyticsAndTheFloatView() {
		// The log is cleared before each step, so each assert sees only what that step caused.
		ShadowLog.clear();
		controller.pause();
		assertTrue(logged("UMGameAgent", "onPause"));
		assertTrue(logged("FloatViewManager", "hideFloat"));
		ShadowLog.clear();
		controller.resume();
		assertTrue(logged("UMGameAgent", "onResume"));
		assertTrue(logged("FloatViewManager", "showFloat"));
		ShadowLog.clear();
		controller.pause();
		// Cleared after this pause, so the hideFloat checked next comes from stop and not from
		// pause.
		ShadowLog.clear();
		controller.stop();
		assertTrue(logged("FloatViewManager", "hideFloat"));
		controller.destroy();
		assertTrue(logged("FloatViewManager", "destroyFloat"));
	}

	@Test
	public void talkingDataStartsWithTheDeviceIdAsAccount() {
		// The account set is the device id that TalkingData reports for this activity.
		activity.sdkInitTalkingData("app1");
		assertTrue(logged("TalkingDataGA", "init app1 btgame"));
		assertTrue(logged("TDGAAccount", "setAccount " + TalkingDataGA.getDeviceId(activity)));
	}

	@Test
	public void gameInfoGoesToLuaAsJsonThenIsReleased() throws Exception {
		// Id 3 names the Lua callback. The game info reaches it as JSON text in the log, and the
		// function is then released.
		ZCJniHelper.getGameInfo(3);
		JSONObject json = new JSONObject(lua(3));
		assertEquals("btgame", json.getString("channel"));
		assertEquals(GameInfo.getInstance().getMacAddr(), json.getString("macAddr"));
		// optString with a null fallback lets the check pass when androidId is absent from the
		// JSON and GameInfo holds null.
		assertEquals(GameInfo.getInstance().getAndroidId(), json.optString("androidId", null));
		assertEquals(android.os.Build.MODEL, json.getString("model"));
		assertEquals("1.0", json.getString("versionName"));
		assertEquals("1", json.getString("versionCode"));
		assertTrue(logged("Cocos2dxLuaJavaBridge", "releaseLuaFunction 3"));
	}

	@Test
	public void customEventsReachAnalytics() {
		ZCJniHelper.customEvent("login");
		assertTrue(logged("MobclickAgent", "onEvent login"));
		// "gold,50" becomes event gold with the map {type=gold, num=50}. Each entry is checked by
		// itself rather than relying on the map's print order.
		ZCJniHelper.customEventWithHash("gold,50");
		assertTrue(logged("MobclickAgent", "onEvent gold {"));
		assertTrue(logged("MobclickAgent", "type=gold"));
		assertTrue(logged("MobclickAgent", "num=50"));
	}

	@Test
	public void customEventWithOneFieldSendsAnEmptyMap() {
		// With a single field there is no count, so the event goes out with an empty map.
		ZCJniHelper.customEventWithHash("share");
		assertTrue(logged("MobclickAgent", "onEvent share {}"));
	}

	@Test
	public void pushIdGoesToLua() {
		// The push id is the Umeng registration id, handed to Lua callback 4 as plain text.
		ZCJniHelper.getPushData(4);
		assertEquals(UmengRegistrar.getRegistrationId(activity), lua(4));
		assertTrue(logged("Cocos2dxLuaJavaBridge", "releaseLuaFunction 4"));
	}
}
