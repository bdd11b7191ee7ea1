/*
 * Bridges Lua game scripts to the SFOnlineHelper channel SDK through static methods and shared
 * static state. setContext must run first: it stores the activity and registers the login listener
 * that answers Lua. Lua passes integer function ids; login and pay results go back on the GL
 * thread and each id is released after its one call. SDK calls that show UI are posted to the UI
 * thread.
 */
package org.cocos2dx.plugin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.net.URLEncoder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLogin
{
	/**
	 * Null until setContext; exitGame, gameBackKey, pay, ZCExit, ZCLogin and ZCLogout call methods
	 * on it and throw NullPointerException before then.
	 */
	private static Cocos2dxActivity mActivity = null;
	/**
	 * -1 means no id stored; the login listener passes whatever value is here without checking for
	 * -1.
	 */
	private static int mLoginCallbackFunc = -1;
	private static int mLogoutCallbackFunc = -1;
	/**
	 * Written by pay, but pay's listener uses its captured luaFunc rather than this field.
	 */
	private static int _payComplete = -1;
	
	public static int getLoginCallbackFunc() {
		return mLoginCallbackFunc;
	}
	
	public static void setLoginCallbackFunc(int loginCallbackFunc) {
		mLoginCallbackFunc = loginCallbackFunc;
	}
	
	public static int getLogoutCallbackFunc() {
		return mLogoutCallbackFunc;
	}
	
	public static void setLogoutCallbackFunc(int logoutCallbackFunc) {
		mLogoutCallbackFunc = logoutCallbackFunc;
	}
	
	
	public static void setContext(Cocos2dxActivity activity)
	{
		mActivity = activity;
		SFOnlineHelper.setLoginListener(mActivity, new SFOnlineLoginListener() {

			// A failed or cancelled login gives Lua an empty reply; logout notifies no Lua callback.
			@Override
			public void onLoginFailed(String code, Object extra) {
				// The id is read when the SDK answers, so it is whichever id ZCLogin or
				// ZCLoginCallback stored most recently.
				final int cbid = getLoginCallbackFunc();
				mActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(cbid, "");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(cbid);
					}
				});
			}

			@Override
			public void onLoginSuccess(SFOnlineUser user, Object extra) {
				String sdkId = user.getChannelId();
				String yijieSession = user.getToken();
				String uin = user.getChannelUserId();
				
				// The one-argument encode uses the platform default charset and turns spaces into
				// plus signs, for example "a b/c" becomes "a+b%2Fc"; it runs outside the try, so
				// an exception from it is not caught here.
				yijieSession = URLEncoder.encode(yijieSession);
				try {
					JSONObject json = new JSONObject();
					
					json.put("sdkId", sdkId);
					json.put("uin",uin);
					json.put("yijieSession", yijieSession);
					
					// The reply has the form {"sdkId":…,"uin":…,"yijieSession":…}.
					final String msg = json.toString();
					final int cbid = getLoginCallbackFunc();
					// The callback is released after one call, so each login needs a fresh id via
					// ZCLogin or ZCLoginCallback. Lua is called on the GL thread, as in pay.
					mActivity.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(cbid, msg);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(cbid);
						}
					});
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void onLogout(Object extra) {
			}
		});
	}
	
	public static void exitGame() {
		// Ends the process directly, without the SDK exit flow that ZCExit uses.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 System.out.println("devuser exit game");
				 System.exit(0); 
			}
		});
	}
	
	public static void gameBackKey() {
		System.out.println("devuser gameBackKey");
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
                      
    public static void enterCustomerServiceCenter(String param){
    	
    }
	public static void pay(final String data , final int luaFunc)
	{
		// pay runs the SDK call on the UI thread; optString yields "" for a missing key, so absent
		// item name, order id or URL are passed through as empty strings.
		_payComplete = luaFunc;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    try
			    {
			    	Log.i("UserLogin", "data:["+data+"]");
    				JSONObject json = new JSONObject(data);
    				String itemName = json.optString("itemName");
    				String itemPrice = json.optString("itemPrice");
    				String notifyUrl = json.optString("callbackUrl");
					String orderCode = json.optString("orderId");
        			Log.i("UserLogin", "orderId＝:["+orderCode+"]");
    				
			    	// Price is taken in yuan and sent in fen: "6.99" gives 699. A missing or
			    	// non-numeric price throws and is caught below, so no payment starts.
			    	int price = Math.round(Float.valueOf(itemPrice) * 100);
			    	
			    	// orderId and callbackUrl from the Lua JSON are passed through as the order
			    	// code and notify URL.
			    	SFOnlineHelper.pay(mActivity,
			    			price,
			    			itemName,
			    			1,
			    			orderCode,
			    			notifyUrl,
			    			new SFOnlinePayResultListener() {

							/**
							 * 支付成功回调通知。
							 */
							@Override
							public void onSuccess(String orderNo)
							{
								Log.i("UserLogin",  "订单号＝: onSuccess: " + orderNo);
								mActivity.runOnGLThread(new Runnable() {
			        				@Override
			        				public void run() {
			        					// A luaFunc of -1 means Lua asked for no reply.
			        					if (luaFunc != -1) {
			        						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "");
			        						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
			        					}
			        				}
			        			});
							}
							/**
							 * 支付失败回调通知。
							 */
							@Override
							public void onFailed(String msg)
							{
								// Failure only logs, so the Lua function is neither called nor
								// released on this path.
								Log.i("UserLogin",  "订单号＝: onFailed: " + msg);
							}
							
							@Override
							public void onOderNo(String mOrderNo) {
								Log.i("UserLogin","订单号＝:["+mOrderNo+"]");
							}
			    	});
			    }
			    catch (Exception e)
			    {
			    	e.printStackTrace();
			    }
			}
		});
	}
	
	/**
	 * The SDK chooses the exit flow: either it reports that it has no exit dialog and a local
	 * confirm dialog is shown, or it reports the user's decision through onSDKExit.
	 */
	public static void ZCExit()
	{
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SFOnlineHelper.exit(mActivity, new SFOnlineExitListener() {

					@Override
					public void onNoExiterProvide() {
						// the channel SDK has no exit dialog of its own, so ask here
						AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
						
						builder.setTitle("是否退出游戏？");
						builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								System.exit(0);
							}
						});
						
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						
						builder.show();
					}
					
					@Override
					public void onSDKExit(boolean isExit) {
						// false leaves the game running.
						if(isExit){
							System.exit(0);
						}
					}
				});
			}
		});
	}
	
	public static void ZCInit(String data)
	{
		
	}
	
	/**
	 * The id is stored before the login is posted, so it is in place whenever the listener fires.
	 */
	public static void ZCLogin(int callbackId)
	{
		setLoginCallbackFunc(callbackId);
		
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SFOnlineHelper.login(mActivity, "Login");
			}
		});
	}
	
	/**
	 * Stores the id for the next login result without starting a login.
	 */
	public static void ZCLoginCallback(int callbackId)
	{
		setLoginCallbackFunc(callbackId);
	}
	
	public static void dortanoLogout(int callbackId)
	{
		setLogoutCallbackFunc(callbackId);
	}
	
	/**
	 * The registered onLogout is empty, so no Lua function is called after a logout.
	 */
	public static void ZCLogout()
	{
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SFOnlineHelper.logout(mActivity, "LoginOut");
			}
		});
	}
	
	/**
	 * 其参数为一个json，json中包含以下字段
            角色Id（字符型）
            角色名（字符型）
            角色等级（字符型）
            角色VIP（字符型）
            角色所在服务器名（字符型）
            角色所在服务器Id（字符型）
            帐号内唯一Id（字符型）
        */
    public static void ZCSdkSubmitExtendData(String jsonData)
    {
    	// Missing keys read as ""; invalid JSON throws JSONException, which is logged, and nothing
    	// is sent.
    	System.out.println("ZCSdkSubmitExtendData is:" +jsonData);
		try {
			JSONObject json = new JSONObject(jsonData);
			String role_id = json.optString("uid");
			String role_name = json.optString("nickName");
			String zone_name = json.optString("serverName");
			String zone_id = json.optString("serverId");
			String role_level = json.optString("level");
			String vip = json.optString("vip");
			String appUId = json.optString("appUId");
			
			JSONObject customsJson = new JSONObject();
			customsJson.put("appUId", appUId);
			customsJson.put("roleId", role_id);
			customsJson.put("roleName", role_name);
			customsJson.put("roleLevel", role_level);
			customsJson.put("roleVip", vip);
			customsJson.put("serverName", zone_name);
			customsJson.put("serverId", zone_id);
			
			// setRoleData takes the role id (Lua key uid), name (nickName), level, server id and
			// server name, in that order.
			SFOnlineHelper.setRoleData(
					mActivity,
					role_id,
			        role_name,
			        role_level,
			        zone_id,
			        zone_name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
     public static void ZCSdkSubmitExtendDataNew(String jsonData)
    {
    	System.out.println("ZCSdkSubmitExtendDataNew is:" +jsonData);
		try {
			JSONObject json = new JSONObject(jsonData);
			String role_id = json.optString("uid");
			String role_name = json.optString("nickName");
			String zone_name = json.optString("serverName");
			String zone_id = json.optString("serverId");
			String role_level = json.optString("level");
			String vip = json.optString("vip");
			String guild = json.optString("guildName");
			String dataType = json.optString("extendType");
			// optInt gives 0 when ingot is missing or not numeric.
			int ingot = json.optInt("ingot");
			JSONObject customsJson = new JSONObject();
			customsJson.put("roleId", role_id);
			customsJson.put("roleName", role_name);
			customsJson.put("roleLevel", role_level);
			customsJson.put("vip", vip);
			customsJson.put("zoneName", zone_name);
			customsJson.put("zoneId", zone_id);
			customsJson.put("balance", ingot);
			//帮派
			if(guild.isEmpty()){
                customsJson.put("partyName", "无帮派");  
			}else{
				 customsJson.put("partyName", guild);
			}
            //角色创建时间
			if(dataType.equals("createrole")){
				customsJson.put("roleCTime", System.currentTimeMillis()/1000);
			}else{
				customsJson.put("roleCTime", 0);
			}
			//等级改变时间
            customsJson.put("roleLevelMTime", System.currentTimeMillis()/1000);
			// extendType is also passed as the data type beside the JSON string.
			SFOnlineHelper.setData(mActivity,dataType, customsJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
}
