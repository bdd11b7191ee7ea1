/*
 * Each test starts a task on a fresh BaseActivity, waits for its callbacks with settle, and then
 * checks what arrived and the dialog's state. Result and error callbacks both append to the shared
 * got list, so the list's text shows both order and kind. Three Callables serve as inputs: a quick
 * answer, an IOException, and a task that sleeps for a minute, so it can only end early through
 * cancellation.
 */
package com.dortano.cocos.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dortano.cocos.library.R;
import com.dortano.cocos.library.base.BaseActivity;
import com.dortano.cocos.library.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Background work with and without a loading dialog, in AsyncHttpUtil and BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class AsyncWorkTest {
	private final List<Object> got = new ArrayList<Object>();
	private final Callback<Object> result = new Callback<Object>() {
		public void onCallback(Object value) {
			got.add(value);
		}
	};
	private final Callback<Exception> error = new Callback<Exception>() {
		public void onCallback(Exception e) {
			got.add(e);
		}
	};
	private final Callable<Object> answer = new Callable<Object>() {
		public Object call() {
			return "done";
		}
	};
	private final Callable<Object> failure = new Callable<Object>() {
		public Object call() throws Exception {
			throw new IOException("down");
		}
	};
	/** Runs until the task is cancelled. */
	private final Callable<Object> waiting = new Callable<Object>() {
		public Object call() throws Exception {
			// Sixty seconds is well past settle's wait of about five seconds. So a test sees an
			// outcome from this task only if cancellation ends it.
			Thread.sleep(60000);
			return "late";
		}
	};
	private BaseActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	private void settle() throws InterruptedException {
		// Waits for a single callback.
		settle(1);
	}

	/**
	 * Polls up to 500 times, sleeping 10 ms and idling the main looper each round, so it gives up
	 * after about five seconds. The final idle runs anything posted after the last count check.
	 */
	private void settle(int count) throws InterruptedException {
		for (int i = 0; i < 500 && got.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadingDialogShowsTheMessageWhileWorkingThenTheResultArrives() throws Exception {
		// The last argument, the back callback, is null here. The dialog is already showing when
		// the call returns.
		AsyncHttpUtil.doWeakAsync(activity, "wait", true, false, true, answer, result, error, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The message appears in the dialog's loading_txt view.
		assertEquals("wait", ((TextView) dialog.findViewById(R.id.loading_txt)).getText().toString());
		settle();
		assertEquals("[done]", got.toString());
		// The dialog is gone once the result has arrived.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backKeyOnTheLoadingDialogCancelsTheWork() throws Exception {
		// Back on the dialog ends the waiting task, and exactly one callback arrives: a
		// CancelledException on the error path.
		AsyncHttpUtil.doWeakAsync(activity, null, true, false, false, waiting, result, error, null);
		ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle();
		assertEquals(1, got.size());
		assertTrue(got.get(0) instanceof AsyncHttpUtil.CancelledException);
	}

	@Test
	public void backKeyGoesToTheBackCallbackWhenGiven() throws Exception {
		final List<DialogInterface> back = new ArrayList<DialogInterface>();
		// This eight-argument form takes a back callback instead of an error one. Back goes to
		// that callback with the dialog, and the work still finishes with its result.
		AsyncHttpUtil.doWeakAsync(activity, null, true, false, true, answer, result, new Callback<DialogInterface>() {
			public void onCallback(DialogInterface dialog) {
				back.add(dialog);
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(dialog, back.get(0));
		settle();
		assertEquals("[done]", got.toString());
	}

	@Test
	public void failureGoesToTheErrorCallback() throws Exception {
		// The IOException reaches the error callback, and its text is "java.io.IOException: down".
		AsyncHttpUtil.doWeakAsync(activity, false, failure, result, error);
		settle();
		assertEquals("[java.io.IOException: down]", got.toString());
	}

	@Test
	public void cancellingTheDialogOfTheCancelableVariantCancelsTheWork() throws Exception {
		AsyncHttpUtil.doWeakAsync(activity, false, waiting, result, error);
		// Cancelling the dialog of this variant cancels its work too.
		ShadowDialog.getLatestDialog().cancel();
		settle();
		assertTrue(got.get(0) instanceof AsyncHttpUtil.CancelledException);
	}

	@Test
	public void shortVariantDeliversTheResult() throws Exception {
		// This variant takes no error callback; only the result is checked.
		AsyncHttpUtil.doWeakAsync(activity, false, answer, result);
		settle();
		assertEquals("[done]", got.toString());
	}

	@Test
	public void workWithoutNoticeGivesResultOrErrorWithNoDialog() throws Exception {
		AsyncHttpUtil.doWeakAsyncWithOutNotice(activity, answer, result, error);
		AsyncHttpUtil.doWeakAsyncWithOutNotice(activity, failure, result, error);
		activity.doWeakAsyncWithOutNotice(activity, answer, result, error);
		activity.doWeakAsyncWithOutNotice(activity, failure, result, error);
		// Waits until all four callbacks are recorded. The assert expects them in calling order,
		// and no call opens a dialog.
		settle(4);
		assertEquals("[done, java.io.IOException: down, done, java.io.IOException: down]", got.toString());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void baseActivityWorkWithLoadingDialog() throws Exception {
		// BaseActivity's own variant, with zeros for its three int arguments, shows a loading
		// dialog while the work runs.
		activity.doWeakAsync(activity, true, 0, 0, 0, answer, result, error);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		settle();
		assertEquals("[done]", got.toString());
		// got is cleared between runs, so each check sees only that run's callbacks.
		got.clear();
		activity.doWeakAsync(activity, true, 0, 0, 0, failure, result, error);
		settle();
		assertEquals("[java.io.IOException: down]", got.toString());
		got.clear();
		activity.doWeakAsync(activity, true, 0, 0, 0, waiting, result, error);
		ShadowDialog.getLatestDialog().cancel();
		settle();
		// Cancellation here is reported with BaseActivity's own CancelledException, not
		// AsyncHttpUtil's.
		assertTrue(got.get(0) instanceof BaseActivity.CancelledException);
	}
}
