/*
 * Holds fixed key names for stored settings (server address, token, resource download flag,
 * analytics app key and channel), the settings file name, and a debug switch fixed at false.
 */
package com.dortano.cocos.library.constants;

public final class BaseConstant
{
	public final static boolean		DEBUG									= false;
	/** 用于保存服务器地址的key */
	public final static String		SERVER_TAG								= "SERVER";
	/** 用于保存token的key */
	public final static String		TOKEN_TAG								= "TOKEN";
	/** 设置文件名 */
	public final static String		SHAREDPREFERENCES_SETTING_FILE_NAME		= "setting";
	/** 资源是否下载完成的标识key */
	public static final String		KEY_RESOURCE_DOANLOADED					= "resource_downloaded";
	/** 友盟AppKey */
	public static final String		UMENG_APPKEY							= "UMENG_APPKEY";
	/** 友盟CHANNEL */
	public static final String		UMENG_CHANNEL							= "UMENG_CHANNEL";
}
