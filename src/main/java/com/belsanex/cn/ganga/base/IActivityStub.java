/*
 * Declares the lifecycle calls a channel receives from the host activity. SFOnlineHelper forwards
 * only onCreate, onResume, onPause, onStop and onDestroy to it.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * A channel's part in the host activity's lifecycle.
 */
public interface IActivityStub {
	void applicationInit(Activity activity);

	void applicationDestroy(Activity activity);

	void onCreate(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	/**
	 * Only onNewIntent takes no Activity; it gets just the delivered Intent.
	 */
	void onNewIntent(Intent intent);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);
}
