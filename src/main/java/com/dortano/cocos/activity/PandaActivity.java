/*
 * Game activity built on Cocos2d-x's activity. On create it starts the game analytics and push
 * agents, loads GameInfo with the ".panda" suffix, and registers itself as the context for
 * ZCJniHelper and UserLogin. The other lifecycle callbacks are forwarded to SFOnlineHelper, and
 * pause and resume also go to the analytics agent.
 */
package com.dortano.cocos.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.dortano.cocos.jni.ZCJniHelper;
import com.dortano.cocos.object.GameInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.plugin.UserLogin;

public class PandaActivity extends Cocos2dxActivity {

	public static final String GAME_NAME_SIMPLE = ".panda";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdkInitUmengAgent(this);
		sdkInitUmengPush(this);
		GameInfo.getInstance().initGameInfo(this, GAME_NAME_SIMPLE);
		// ZCJniHelper's event and push methods use this activity, so it must be set before Lua
		// calls them.
		ZCJniHelper.setContext(this);
		UserLogin.setContext(this);
		SFOnlineHelper.onCreate(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SFOnlineHelper.onDestroy(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		SFOnlineHelper.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SFOnlineHelper.onStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		SFOnlineHelper.onResume(this);
	}

	/**
	 * Reads the channel from GameInfo, so it only works after initGameInfo has run in onCreate;
	 * the account id is the SDK's own device id.
	 */
	protected void sdkInitTalkingData(String appid) {
		TalkingDataGA.init(getApplicationContext(), appid, GameInfo.getInstance().getGameChannel());
		TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
	}

	protected void sdkInitUmengAgent(Context context) {
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(context);
	}

	protected void sdkInitUmengPush(Context context) {
		PushAgent mPushAgent = PushAgent.getInstance(context);
		mPushAgent.onAppStart();
		mPushAgent.setDebugMode(false);
		// The callback only logs the registration token; ZCJniHelper.getPushData reads the id
		// again later.
		mPushAgent.enable(new IUmengRegisterCallback() {

			@Override
			public void onRegistered(String deviceToken) {
				Log.i(PandaActivity.class.getSimpleName(), "PushAgent token is: " + deviceToken);
			}
		});
	}
}
