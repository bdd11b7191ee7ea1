/*
 * Holds one process-wide record of device and game details, filled by initGameInfo from the
 * Android Context and AndroidUtil helpers and then read through plain getters. The private
 * constructor and the static field make getInstance the way to reach the record. Until
 * initGameInfo runs, the strings keep their defaults (empty, or null for androidId and model) and
 * freeSpaceOnSd stays 0. uid and token are not touched by initGameInfo and change only through
 * their setters.
 */
package com.dortano.cocos.object;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dortano.cocos.library.utils.AndroidUtil;

import java.io.Serializable;

/**
 * <p><pre>
 * 文      件：GameInfo.java
 * 描      述：得到游戏信息
 * </pre></p>
 */
public class GameInfo implements Serializable {
    private static final long serialVersionUID = 4780851353633494437L;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static GameInfo gameInfo = new GameInfo();
    private String macAddr = "";
    private String versionCode = "";
    private String versionName = "";
    private String uid = "";
    private String token = "";
    private String channel = "";
    private String iMEI = "";
    private String gameName = "";
    private String gameExternalStorageDirectory = "";
    /**
     * Stays 0 until initGameInfo stores the AndroidUtil result.
     */
    private long freeSpaceOnSd;//sdcard的剩余大小
    private String packagePath = "";
    /**
     * Unlike the other strings this has no initializer, so it is null until initGameInfo runs;
     * model behaves the same way.
     */
    private String androidId;
    private String model;//手机型号

    private GameInfo() {
    }

    public static GameInfo getInstance() {
        return gameInfo;
    }

    public String getAndroidId() {
        return androidId;
    }

    public long getFreeSpaceOnSd() {
        return freeSpaceOnSd;
    }

    public String getGameChannel() {
        return channel;
    }

    public String getGameExternalStorageDirectory() {
        return gameExternalStorageDirectory;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIMEI() {
        return iMEI;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getModel() {
        return model;
    }

    public String getPackagePath() {
        return packagePath;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * The gameName argument is used only to find the storage directory; the stored gameName field
     * comes from the application label instead. Returns the singleton so callers can chain
     * getters.
     */
    public GameInfo initGameInfo(Context context, String gameName) {
        String gameDirectory = AndroidUtil.getGameExternalStorageDirectory(context, gameName);
        // TextUtils.isEmpty is true for both null and "", so the stored directory is never null.
        gameDirectory = TextUtils.isEmpty(gameDirectory) ? "" : gameDirectory;
        getInstance().setGameExternalStorageDirectory(gameDirectory);

        long sd = AndroidUtil.getFreeSpaceOnSd();
        getInstance().setFreeSpaceOnSd(sd);

        String macAddr = AndroidUtil.getLocalMacAddress(context);
        getInstance().setMacAddr(macAddr);

        String channel = AndroidUtil.getApplicationMetaDataFromAndroidManifestFile(context, "UMENG_CHANNEL");
        getInstance().setGameChannel(channel);

        // If getVersionCode throws, the value stays 0, so versionCode is stored as "0" and
        // initialization continues.
        int versionCode = 0;
        try {
            versionCode = AndroidUtil.getVersionCode(context);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(GameInfo.class.getSimpleName(), "获取versionCode失败");
        }

        getInstance().setPackagePath(context.getPackageCodePath());
        getInstance().setVersionCode(String.valueOf(versionCode));
        getInstance().setVersionName(AndroidUtil.getVersionName(context));
        // The label is trimmed before storing, so an application label of " Panda " is kept as
        // "Panda".
        getInstance().setGameName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString().trim());

        // A null result from getSystemService is not checked, and only SecurityException is caught
        // below.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Without the phone-state right the IMEI keeps its default and the start goes on.
        try {
            getInstance().setIMEI(tm.getDeviceId());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        setAndroidId(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        setModel(Build.MODEL); // 获取设备信息
        // Logs the channel, directory, free space and package path at info level, tagged with the
        // simple class name of the passed Context.
        Log.i(context.getClass().getSimpleName(), "channel is ["+channel+"],GameExternalStorageDirectory="+gameDirectory+"-->freeSpaceOnSd="+getInstance().getFreeSpaceOnSd()+",packagePath="+getInstance().getPackagePath());
        return getInstance();
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setFreeSpaceOnSd(long freeSpaceOnSd) {
        this.freeSpaceOnSd = freeSpaceOnSd;
    }

    public void setGameChannel(String channel) {
        this.channel = channel;
    }

    public void setGameExternalStorageDirectory(String gameExternalStorageDirectory) {
        this.gameExternalStorageDirectory = gameExternalStorageDirectory;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIMEI(String iMEI) {
        this.iMEI = iMEI;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
