package com.belsanex.cn.ganga.base;

/**
 * Hidden resources stay hidden in this build: nothing is decoded.
 */
public class IBH {
	public static byte[] decodeXorVB1(byte[] data, int key) {
		return new byte[0];
	}
}
