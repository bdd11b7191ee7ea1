/*
 * Single-method listener that BaseActivity's async helpers call with a result or exception.
 */
package com.dortano.cocos.library.base;

public interface Callback<T> {

	public void onCallback(T result);
}
