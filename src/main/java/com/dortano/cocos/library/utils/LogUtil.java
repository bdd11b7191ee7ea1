package com.dortano.cocos.library.utils;

/**
 * @ClassName: LogUtil
 * @Description: 日志显示工具类
 */
public class LogUtil {

    /**
     * 信息日志（不输出）
     *
     * @param tag
     * @param message
     */
    public static void i(String tag, String message) {
    }

}
