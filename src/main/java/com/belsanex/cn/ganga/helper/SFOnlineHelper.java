/*
 * Routes each game call to one fixed set of btgame channel objects held in static fields.
 * Lifecycle, login, payment, exit and role-data calls pass straight to the matching object, and
 * pay first packs its arguments into a PayInfo. Only onCreate guards its call: a RuntimeException
 * from the channel's create is logged and swallowed, so the host activity keeps starting. Every
 * other method lets exceptions reach the caller.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.btgame.stub.BTGameActivityStub;
import com.belsanex.cn.ganga.btgame.stub.BTGameCharger;
import com.belsanex.cn.ganga.btgame.stub.BTGameExiter;
import com.belsanex.cn.ganga.btgame.stub.BTGameExtend;
import com.belsanex.cn.ganga.btgame.stub.BTGameUserManager;

/**
 * Hands each call of the game to the btgame channel's classes.
 */
public class SFOnlineHelper {
	/**
	 * Each channel object is built once, when the class loads, so all static methods share these
	 * instances and whatever state they keep.
	 */
	private static IUserManager userManager = new BTGameUserManager();
	private static Charger charger = new BTGameCharger();
	private static IExiter exiter = new BTGameExiter();
	private static IExtend extend = new BTGameExtend();
	private static IActivityStub activityStub = new BTGameActivityStub();

	public static void onCreate(Activity activity) {
		// The catch lets the start go on when channel init fails. PandaActivityTest looks for this
		// "channel init failed" log line.
		try {
			activityStub.onCreate(activity);
		} catch (RuntimeException e) {
			Log.e("SFOnlineHelper", "channel init failed: " + e);
		}
	}

	public static void onResume(Activity activity) {
		activityStub.onResume(activity);
	}

	public static void onPause(Activity activity) {
		activityStub.onPause(activity);
	}

	public static void onStop(Activity activity) {
		activityStub.onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		activityStub.onDestroy(activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		userManager.setUserListener(activity, listener);
	}

	public static void login(Activity activity, Object extra) {
		userManager.login(activity, extra);
	}

	public static void logout(Activity activity, Object extra) {
		userManager.logout(activity, extra);
	}

	/**
	 * unitPrice is in fen; orderCode is the game's own order code.
	 */
	public static void pay(Context context, int unitPrice, String itemName, int count, String orderCode,
			String callBackUrl, SFOnlinePayResultListener listener) {
		// A fresh PayInfo is built per call, and its isCharge flag keeps its default false.
		PayInfo info = new PayInfo();
		info.unitPrice = unitPrice;
		info.defaultCount = count;
		info.orderCode = orderCode;
		info.payCallback = listener;
		// The listener travels inside info, so the order number and the payment result come back
		// through it rather than as a return value.
		charger.pay(context, info);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		exiter.exit(activity, listener);
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName) {
		// zoneId and zoneName reach the channel as its serverId and serverName.
		extend.setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Context context, String key, Object data) {
		extend.setData(context, key, data);
	}
}
