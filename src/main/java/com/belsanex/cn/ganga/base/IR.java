package com.belsanex.cn.ganga.base;

/**
 * Where the framework's resources lie on the class path.
 */
public class IR {
	public static String Base() {
		return "/assets/";
	}
}
