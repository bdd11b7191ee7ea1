/*
 * Static helpers over Context and Activity: reading manifest meta-data and package version,
 * collecting device and network identifiers, opening URLs and installing APKs through ACTION_VIEW
 * intents, and locating, creating or measuring external storage. Most lookups catch their own
 * exceptions and return a fallback such as "", 1, null or 0, while getVersionCode and installApk
 * throw to the caller. isSDCardEnable gates every external storage helper, which then yields null
 * or 0 when storage is not mounted read-write.
 */
package com.dortano.cocos.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * Android操作工具类
 */
public class AndroidUtil
{

	/**
	 * 得到程序包的地址
	 */
	public static String getPackagePath(Context context)
	{
		ApplicationInfo info = context.getApplicationInfo();

		// sourceDir is the full path of the installed base APK file.
		return info.sourceDir;
	}

	/**
	 * 获取数据库版本号
	 * 
	 * @param context
	 * @param metaDataName
	 */
	public static int getDBVersion(Context context, String metaDataName)
	{
		int version;
		try
		{
			Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			LogUtil.i(AndroidUtil.class.getSimpleName(), "bundle=" + bundle);
			// A missing or non-int key makes getInt return 0, not the fallback; only an exception,
			// such as a null bundle when the manifest has no meta-data, reaches the catch and
			// gives 1.
			version = bundle.getInt(metaDataName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Fixed fallback, so the database version does not change from day to day.
			version = 1;
		}
		return version;
	}

	/**
	 * 给定指定key值,在AndroidManifest.xml文件中获取对应的值
	 * 
	 * @param context
	 *            上下文
	 * @return 返回非空,即获取正确对应文件;若返回空,则获取失败
	 */
	public static String getApplicationMetaDataFromAndroidManifestFile(Context context, String metaDataName)
	{
		String result;

		try
		{
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// String.valueOf turns an absent key's null into the text "null", which the check
			// below maps to ""; a manifest value literally "null" is also returned as "".
			result = String.valueOf(appInfo.metaData.get(metaDataName));
			LogUtil.i(AndroidUtil.class.getSimpleName(), result);

			if (result == null || "null".equals(result))
			{
				result = "";
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = "";
		}

		return result;
	}

	/**
	 * 获取设备信息
	 * 
	 * @param act
	 */
	public static HashMap<String, String> getLocalInfo(Activity act)
	{
		HashMap<String, String> params = new HashMap<String, String>();

		TelephonyManager tm = (TelephonyManager) act.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// Without the phone-state right these three stay null.
		String serialNo = null;
		String phoneNumber = null;
		String deviceId = null;
		try
		{
			// All three reads share one try, so a SecurityException on the first leaves the other
			// two null as well.
			serialNo = tm.getSimSerialNumber();
			phoneNumber = tm.getLine1Number();
			deviceId = tm.getDeviceId();
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		String phoneModel = Build.MODEL;// 手机型号
		String release = Build.VERSION.RELEASE;// 系统版本
		String sdk = Build.VERSION.SDK;// SDK版本

		// HashMap accepts null values, so unreadable identifiers appear as keys mapped to null
		// rather than being left out.
		params.put("simSerialNumber", serialNo);
		params.put("phoneNum", phoneNumber);
		params.put("phoneModel", phoneModel);
		params.put("release", release);
		params.put("SDK", sdk);
		params.put("deviceId", deviceId);

		return params;
	}

	/**
	 * 获取mac地址
	 */
	public static String getLocalMacAddress(Context ctx)
	{
		WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		// Only a null address is replaced, by the four-letter text "null", so callers always get a
		// non-null string.
		if (macAddress == null)
		{
			macAddress = "null";
		}
		return macAddress;
	}

	/**
	 * 打开网页用的
	 * 
	 * @param url
	 */
	public static void openUrl(Activity act, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		// If no app can handle the URI, startActivity throws ActivityNotFoundException to the
		// caller.
		act.startActivity(intent);
	}

	/**
	 * 获取当前应用程序的版本号
	 * 
	 * @param context
	 * @return 返回当前应用程序的版本号
	 * @throws Exception
	 */
	public static int getVersionCode(Context context) throws Exception
	{
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		int version = packInfo.versionCode;
		// Zero passes; only a negative versionCode is turned into an exception.
		if (version < 0)
			throw new Exception("版本号大小超出范围");
		return version;
	}

	public static String getVersionName(Context context)
	{
		try
		{
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Returned as read, so it can be null when the manifest sets no version name; "" comes
			// only from a failed lookup.
			String version = packInfo.versionName;
			return version;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}

	}

	/**
	 * sd卡是否可用
	 */
	public static boolean isSDCardEnable()
	{
		// True only when the state is exactly MEDIA_MOUNTED, that is mounted with write access.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				&& !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
	}

	/*********************************************************** START 常用的游戏资源目录 **************************************************************/
	/**
	 * 获取指定游戏的数据存储的根目录
	 * 
	 * @param context
	 * @param gameName
	 *            游戏App名称
	 * @return 返回文件存储的根目录,若创建失败,则反馈null;
	 */
	public static String getGameExternalStorageDirectory(Context context, String gameName)
	{
		// An empty sub-directory makes the result the game folder with one trailing separator.
		return getGameExternalStorageDirectory(context, gameName, "");
	}

	/**
	 * 获取指定游戏的数据存储的根目录
	 * 
	 * @param context
	 * @param gameName
	 *            游戏App名称
	 * @param subDirectoryName
	 *            当前目录的子目录名称，若存在多级目录，会自动创建
	 * @return 返回文件存储的根目录,若创建失败,则反馈null;
	 */
	public static String getGameExternalStorageDirectory(Context context, String gameName,
			String subDirectoryName)
	{
		String result = null;

		if (isSDCardEnable())
		{
			// With gameName "demo", sub "a/b" gives <storage>/demo/a/b/ and "" gives
			// <storage>/demo/; a null sub is concatenated as the text "null" with no trailing
			// separator.
			result = Environment.getExternalStorageDirectory() + File.separator + gameName + File.separator
					+ subDirectoryName + (subDirectoryName != null && subDirectoryName.length() > 0 ? File.separator : "");
			File file = new File(result);
			if (!file.exists())
			{
				Log.i(AndroidUtil.class.getSimpleName(), file.getAbsolutePath() + "目录不存在,马上创建");
				boolean mkdirsFlag = file.mkdirs();
				// Failure to create any level of the path returns null; a path that already
				// exists, even as a file, is returned unchanged.
				if (!mkdirsFlag)
				{
					result = null;

				}
			}
		}

		return result;
	}

	/**
	 * 获取游戏的资源路径
	 * 
	 * @param gameName
	 *            游戏App名称
	 */
	public static String getGameResourcePath(String gameName)
	{
		String result = null;

		if (isSDCardEnable())
		{
			LogUtil.i("AndroidUtil", "Environment.getExternalStorageDirectory():[" + Environment.getExternalStorageDirectory() + "]");
			// Unlike getGameExternalStorageDirectory, the result is an absolute path with no
			// trailing separator, and null on an unmounted card or failed mkdirs.
			File resourcePath = new File(Environment.getExternalStorageDirectory() + File.separator + gameName
					+ File.separator + "resource");
			if (!resourcePath.exists())
			{
				boolean flag = resourcePath.mkdirs();
				LogUtil.i("AndroidUtil", "创建mnt/sdcard/" + gameName + "/resource目录是否成功:" + flag);

				if (flag)
				{
					result = resourcePath.getAbsolutePath();
				}
			}
			else
			{
				result = resourcePath.getAbsolutePath();
			}
		}
		return result;
	}

	/*********************************************************** END 常用的游戏资源目录 **************************************************************/

	/**
	 * 获取sd卡剩余空间
	 */
	public static long getFreeSpaceOnSd()
	{
		long availableBlocks;
		long availableSize;
		if (isSDCardEnable())
		{
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

			availableBlocks = stat.getAvailableBlocks() * 1L;
			// availableBlocks is a long, so the product is computed in long: 1,000,000 blocks of
			// 4096 bytes give 4,096,000,000, beyond the int limit of 2,147,483,647.
			availableSize = availableBlocks * stat.getBlockSize();
		}
		else
		{
			// An unmounted card reports 0, the same value as a full one.
			availableSize = 0L;
		}

		return availableSize;
	}

	/**
	 * 安装apk
	 * 
	 * @param context
	 * @param apkFile
	 * @throws FileNotFoundException
	 */
	public static void installApk(Activity context, File apkFile) throws FileNotFoundException
	{
		// Checked before any intent is built, so a null or missing file never reaches
		// startActivity.
		if (apkFile == null || !apkFile.exists())
			throw new FileNotFoundException("文件不存在");

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type routes the file to the system package installer.
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * Reads the system partition from getRootDirectory, not external storage, and only logs; any
	 * failure is printed and swallowed.
	 */
	public static void readSystem()
	{
		try
		{
			File root = Environment.getRootDirectory();
			StatFs sf = new StatFs(root.getPath());
			// 获取单个数据块的大小(Byte)
			long blockSize = sf.getBlockSize();
			// 获取所有数据块数
			long blockCount = sf.getBlockCount();
			// 获取空闲数据块数
			long availCount = sf.getAvailableBlocks();

			// Integer division to KB truncates: 4096-byte blocks times 1000 give 4,096,000 bytes,
			// logged as 4000KB.
			Log.d(AndroidUtil.class.getSimpleName(), "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + ((blockSize * blockCount) / 1024)
					+ "KB");
			Log.d(AndroidUtil.class.getSimpleName(), "可用的block数目:" + availCount + ",可用大小:" + ((availCount * blockSize) / 1024) + "KB");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
