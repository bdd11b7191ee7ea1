/*
 * Callback given three strings (params, charaGuid, charaName) that returns an Integer.
 */
package com.dortano.cocos.library.base;

public interface MyCallback {
	public Integer onCallback(String params, String charaGuid, String charaName);
}
