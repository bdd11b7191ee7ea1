package com.belsanex.cn.ganga.base;

/**
 * Byte-coded strings stay hidden in this build: nothing is decoded.
 */
public class IUtils {
	public static String bytesToString(byte[] bytes) {
		return "";
	}
}
