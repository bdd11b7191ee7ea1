/*
 * Drives UserLogin's static entry points (login, logout, pay, role data, extended data and exit)
 * inside a PandaActivity that Robolectric starts before each test, with the stub BT game SDK
 * answering. Results are checked through the logged and lua helpers of PandaActivityTest and
 * through log lines. A test that needs another SDK answer swaps a subclass into the SDK's static
 * instance field. It restores the old value in a finally block, so later tests see the stub again.
 */
package org.cocos2dx.plugin;

import static com.dortano.cocos.activity.PandaActivityTest.logged;
import static com.dortano.cocos.activity.PandaActivityTest.lua;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.dortano.cocos.activity.PandaActivity;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.callback.PayCallBack;
import com.quavizo.sdk.model.PayParams;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

	/** Replaces a static field of cls and returns the old value. */
	static Object swap(Class<?> cls, String name, Object value) throws Exception {
		// Works only on static fields, since get and set are given null as the target object.
		// setAccessible lets private fields such as the SDK's instance be replaced.
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		Object old = field.get(null);
		field.set(null, value);
		return old;
	}

	@Before
	public void start() {
		// Takes a PandaActivity through its start-up lifecycle before every test.
		Robolectric.buildActivity(PandaActivity.class).setup();
	}

	@Test
	public void loginGivesLuaTheSdkIdUinAndSession() throws Exception {
		UserLogin.ZCLogin(11);
		// Lua receives a JSON object. Its uin must equal the id the stub SDK logged. yijieSession
		// is URL-encoded Base64 of player, the uin, ## and 32 hex characters, then _V101. For uin
		// 42, for example, that is player42##, the hex, then _V101.
		JSONObject json = new JSONObject(lua(11));
		assertEquals("btgame", json.getString("sdkId"));
		String uin = json.getString("uin");
		assertTrue(logged("BTGameSDKApi", "login " + uin));
		String session = new String(Base64.decodeBase64(URLDecoder.decode(json.getString("yijieSession"), "UTF-8")), "UTF-8");
		assertTrue(session, session.matches("player" + uin + "##[0-9a-f]{32}_V101"));
		// The reply reaches Lua through runOnGLThread, which the stub runs on the main thread, and
		// function id 11 is released afterwards.
		assertTrue(logged("Cocos2dxActivity", "runOnGLThread"));
		assertTrue(logged("Cocos2dxLuaJavaBridge", "releaseLuaFunction 11"));
	}

	@Test
	public void cancelledLoginGivesLuaAnEmptyReplyOnTheGlThread() throws Exception {
		// A subclass is allowed because the stub's constructor is protected. This one cancels the
		// login at once.
		Object sdk = swap(BTGameSDKApi.class, "instance", new BTGameSDKApi() {
			@Override
			public void login(android.app.Activity activity, LoginCallBack callback) {
				callback.onLoginCancel();
			}
		});
		try {
			UserLogin.ZCLogin(16);
		} finally {
			swap(BTGameSDKApi.class, "instance", sdk);
		}
		assertTrue(logged("Cocos2dxActivity", "runOnGLThread"));
		// A cancel still answers Lua, with an empty string, and still frees the function id.
		assertEquals("", lua(16));
		assertTrue(logged("Cocos2dxLuaJavaBridge", "releaseLuaFunction 16"));
	}

	@Test
	public void logoutIsHeardByTheHostListener() {
		final List<Object> heard = new ArrayList<Object>();
		// The listener is set with a null context. ZCLogout must reach onLogout exactly once.
		SFOnlineHelper.setLoginListener(null, new SFOnlineLoginListener() {
			public void onLoginSuccess(SFOnlineUser user, Object extra) {
			}

			public void onLoginFailed(String code, Object extra) {
			}

			public void onLogout(Object extra) {
				heard.add(extra);
			}
		});
		UserLogin.ZCLogout();
		assertEquals(1, heard.size());
	}

	@Test
	public void paySendsFenAsYuanWithTheUserAndOrderAndLogsNotPaid() {
		// Logs in first, so the payment carries the signed-in player's name and token.
		UserLogin.ZCLogin(1);
		// Price 4.99 reaches the SDK as amount 4.99, and orderId A1 becomes extendsinfo. The stub
		// answers not paid, so UserLogin logs the failure and Lua id 12 gets no call.
		UserLogin.pay("{\"itemName\":\"gem\",\"itemPrice\":\"4.99\",\"orderId\":\"A1\"}", 12);
		String user = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BTGameSDKApi"))
			if (item.msg.startsWith("pay "))
				user = item.msg;
		assertTrue(user, user.matches("pay amount=4\\.99 username=player\\d+ token=[0-9a-f]{32} serverid=\\S+ extendsinfo=A1"));
		assertTrue(logged("UserLogin", "订单号＝:[A1]"));
		assertTrue(logged("UserLogin", "onFailed: not paid"));
		assertNull(lua(12));
	}

	@Test
	public void paidPaymentCallsLuaOnTheGlThread() throws Exception {
		Object sdk = swap(BTGameSDKApi.class, "instance", new BTGameSDKApi() {
			@Override
			public void pay(android.app.Activity activity, PayParams params, PayCallBack callback) {
				// Reports success at once in place of the stub's not paid.
				callback.onPaySuccess();
			}
		});
		try {
			UserLogin.pay("{\"itemPrice\":\"1\",\"orderId\":\"A2\"}", 13);
		} finally {
			swap(BTGameSDKApi.class, "instance", sdk);
		}
		assertTrue(logged("UserLogin", "onSuccess: A2"));
		assertTrue(logged("Cocos2dxActivity", "runOnGLThread"));
		// Success gives Lua an empty string through the GL-thread path and releases id 13.
		assertEquals("", lua(13));
		assertTrue(logged("Cocos2dxLuaJavaBridge", "releaseLuaFunction 13"));
	}

	@Test
	public void payWithABadPriceOrNoOrderCodeStartsNoPayment() {
		// A non-numeric price, a missing price and a missing orderId each stop before the SDK's
		// pay. At least one of them logs no order code.
		UserLogin.pay("{\"itemPrice\":\"abc\",\"orderId\":\"A3\"}", 14);
		UserLogin.pay("{\"orderId\":\"A4\"}", 14);
		UserLogin.pay("{\"itemPrice\":\"2\"}", 14);
		assertFalse(logged("BTGameSDKApi", "pay"));
		assertTrue(logged("UserLogin", "onFailed: no order code"));
	}

	@Test
	public void roleDataServerIdGoesWithTheNextPayment() {
		// The server id 7 from role data is kept and sent as serverid by the next payment.
		UserLogin.ZCSdkSubmitExtendData("{\"uid\":\"r1\",\"nickName\":\"n\",\"serverId\":\"7\",\"serverName\":\"s7\"}");
		UserLogin.pay("{\"itemPrice\":\"1\",\"orderId\":\"A5\"}", 15);
		assertTrue(logged("BTGameSDKApi", "serverid=7 extendsinfo=A5"));
	}

	@Test
	public void extendedDataIsBuiltAndHandedToTheChannel() throws Exception {
		final List<String> data = new ArrayList<String>();
		// Records each key and value handed to the channel's setData. Values are cast to String,
		// so any other value type fails the test with ClassCastException.
		IExtend recorder = new IExtend() {
			public void setData(Context context, String key, Object value) {
				data.add(key);
				data.add((String) value);
			}

			public void setRoleData(Context context, String roleId, String roleName, String roleLevel, String serverId,
					String serverName) {
			}
		};
		Object extend = swap(SFOnlineHelper.class, "extend", recorder);
		try {
			// The createrole data maps uid to roleId, level to roleLevel and serverId to zoneId,
			// and ingot 9 to the number balance. With no guildName it fills partyName with 无帮派 and
			// sets a positive roleCTime.
			UserLogin.ZCSdkSubmitExtendDataNew("{\"uid\":\"r1\",\"nickName\":\"n\",\"level\":\"3\",\"vip\":\"1\","
					+ "\"serverId\":\"7\",\"serverName\":\"s7\",\"ingot\":\"9\",\"extendType\":\"createrole\"}");
			// The levelup data has a non-numeric ingot, which becomes balance 0. partyName comes
			// from guildName, and roleCTime is 0, unlike in the createrole call.
			UserLogin.ZCSdkSubmitExtendDataNew("{\"uid\":\"r1\",\"guildName\":\"g\",\"ingot\":\"x\",\"extendType\":\"levelup\"}");
		} finally {
			swap(SFOnlineHelper.class, "extend", extend);
		}
		assertEquals("createrole", data.get(0));
		JSONObject created = new JSONObject(data.get(1));
		assertEquals("r1", created.getString("roleId"));
		assertEquals("3", created.getString("roleLevel"));
		assertEquals("7", created.getString("zoneId"));
		assertEquals(9, created.getInt("balance"));
		assertEquals("无帮派", created.getString("partyName"));
		assertTrue(created.getLong("roleCTime") > 0);
		assertEquals("levelup", data.get(2));
		JSONObject levelled = new JSONObject(data.get(3));
		assertEquals("g", levelled.getString("partyName"));
		assertEquals(0, levelled.getInt("balance"));
		assertEquals(0, levelled.getLong("roleCTime"));
	}

	@Test
	@SuppressWarnings("removal")
	public void exitConfirmedInTheSdkEndsTheProcess() {
		// Allows every permission except exit, which throws with its status. The test can then see
		// System.exit calls without the JVM stopping.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			UserLogin.ZCExit();
			// The stub SDK confirms the exit at once. The process end runs later on the main
			// looper, so idling it for 100 ms must reach exit with status 0.
			assertTrue(logged("BTGameSDKApi", "exit"));
			try {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				fail("the process goes on");
			} catch (SecurityException e) {
				assertEquals("exit 0", e.getMessage());
			}
			try {
				// exitGame reaches exit with status 0 directly, with no looper step.
				UserLogin.exitGame();
				fail("the process goes on");
			} catch (SecurityException e) {
				assertEquals("exit 0", e.getMessage());
			}
		} finally {
			// Removed in finally so later tests in the same JVM do not run under it.
			System.setSecurityManager(null);
		}
	}
}
