/*
 * Checks BaseDialogFactory.createDialog on a plain activity. The two boolean flags, both on in the
 * first test and both off in the second, switch dimming and cancel-on-touch-outside. The content
 * view is sized to the width and height given. The DefaultDialog's own show listener hears the
 * dialog when it is shown.
 */
package com.dortano.cocos.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFactoryTest {
	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void dimDialogDimsBehindAndSizesTheContent() {
		View content = new View(activity);
		// Width 200 and height 100 land on the content view's layout params.
		DefaultDialog dialog = BaseDialogFactory.createDialog(activity, true, true, content, 200, 100);
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
		assertEquals(200, content.getLayoutParams().width);
		assertEquals(100, content.getLayoutParams().height);
		// With both flags on, the dialog is cancelable and also cancels on a touch outside.
		assertTrue(shadowOf(dialog).isCancelable());
		assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
	}

	@Test
	public void noDimDialogLeavesWhatLiesBehindUndimmed() {
		DefaultDialog dialog = BaseDialogFactory.createDialog(activity, false, false, new View(activity), 0, 0);
		dialog.show();
		// Masking with FLAG_DIM_BEHIND isolates that one bit, so the other window flags can't
		// affect the check.
		assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
	}

	@Test
	public void showListenerHearsTheShownDialogAndDismissCancelsIt() {
		// Here the flags differ: dimming off and the other flag on. Only the show and dismiss path
		// is checked.
		DefaultDialog dialog = BaseDialogFactory.createDialog(activity, false, true, new View(activity), 0, 0);
		final List<DialogInterface> shown = new ArrayList<DialogInterface>();
		dialog.setOnDefaultDialogShowListener(new DefaultDialog.OnDefaultDialogShowListener() {
			public void onShow(DialogInterface dialogInterface) {
				shown.add(dialogInterface);
			}
		});
		// The listener has run by the time show returns, so the list already holds the dialog on
		// the next line.
		dialog.show();
		assertSame(dialog, shown.get(0));
		dialog.dismiss();
		// Idling lets the dismiss finish on the main looper before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(shadowOf(dialog).hasBeenDismissed());
	}
}
