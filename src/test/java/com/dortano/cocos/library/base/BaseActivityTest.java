/*
 * Checks BaseActivity's window setup and its behaviour without a network. Online, it runs full
 * screen with no title and shows no dialog. Offline, it shows a dialog titled net_not_found: the
 * positive button opens the system settings, and the neutral button finishes the activity.
 */
package com.dortano.cocos.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.dortano.cocos.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Test
	public void runsFullScreenWithoutTitleAndNoDialogWhenOnline() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// Masking with FLAG_FULLSCREEN isolates that one bit, so other window flags can't affect
		// the check.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * The active network is cleared before the activity is built, so its start sees no connection.
	 * The helper asserts the dialog is up before returning the activity.
	 */
	private BaseActivity startOffline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.net_not_found), shadowOf(dialog).getTitle().toString());
		return activity;
	}

	@Test
	public void offlineDialogOpensTheSettings() {
		BaseActivity activity = startOffline();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the click posted to the main looper before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// After settings is launched, the activity stays open.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void offlineDialogExitFinishesTheActivity() {
		BaseActivity activity = startOffline();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling lets the neutral button's work run before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
