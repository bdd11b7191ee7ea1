/*
 * Base screen, an ActivityGroup, that removes the title bar, goes full screen and opens the
 * wireless settings when no network is found at create. It also runs a Callable on AsyncTask's
 * background thread and hands the result to a Callback on the UI thread, or hands the exception to
 * an exception Callback. doWeakAsync shows a cancelable loading dialog with a spinning circle
 * while it waits, and cancelling the dialog cancels the task. doWeakAsyncWithOutNotice shows
 * nothing and returns the task. Both hold the activity only weakly through WeakAsyncTask.
 */
package com.dortano.cocos.library.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dortano.cocos.library.R;
import com.dortano.cocos.library.dialog.BaseDialogFactory;
import com.dortano.cocos.library.utils.NetUtil;

import java.util.concurrent.Callable;

public class BaseActivity extends ActivityGroup {

	public final static String TOKEN_TAG = "TOKEN";

	public final static String SERVER_TAG = "SERVER";

	/**
	 * Handed to the exception callback when a task was cancelled, so callers can tell a cancel
	 * apart from a real failure.
	 */
	public static class CancelledException extends Exception {

		private static final long serialVersionUID = -78123211381435596L;

	}

	/**
	 * Adds the full-screen flag to the window attributes and reapplies them, then lets the layout
	 * extend beyond the screen decorations.
	 */
	protected void enterFullScreenStatus() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	protected void exitFullScreenStatus() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, so this stays early in
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!NetUtil.CheckNetwork(this)) {
			Log.i(BaseActivity.class.getSimpleName(), "no networking");
			NetUtil.openWilessSetting(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public <T> void doWeakAsync(Activity activity, final boolean is_show_notice, int title_resource,
			int description_source, final int tipResource, Callable<T> callable, final Callback<T> callback) {
		// Without an exception callback, failures and cancels reach no caller; the exception is
		// only printed.
		doWeakAsync(activity, is_show_notice, title_resource, description_source, tipResource, callable, callback,
				null);
	}

	public <T> void doWeakAsync(Activity activity, final boolean is_show_notice, int title_resource,
			int description_source, final int tipResource, Callable<T> callable, final Callback<T> callback,
			final Callback<Exception> exceptionCall) {
		final Callable<T> push_callable = callable;
		final Callback<T> push_callback = callback;
		new WeakAsyncTask<Void, Void, T, Activity>(activity) {

			private RotateAnimation anim;
			private View loading_layout;
			private Dialog mPD;
			// Set on the background thread and read in onPostExecute; AsyncTask's callback
			// ordering makes the write visible there.
			private Exception mException = null;

			@Override
			public T doInBackground(Activity weakTarget, Void... params) {
				T result = null;
				try {
					// A throwing Callable leaves result null and records the exception, so
					// onPostExecute routes on mException rather than on a null result.
					result = push_callable.call();
				} catch (Exception ex) {
					mException = ex;
					ex.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();

				// A null target keeps the success callback from running, while isCancelled() makes
				// the exception callback receive a CancelledException.
				onPostExecute(null, null);
			}

			@Override
			public void onPostExecute(Activity weakTarget, T result) {
				if (isCancelled()) {
					mException = new CancelledException();
				}
				// mPD is null when the dialog's cancel listener already cleared it, or when
				// onPreExecute was skipped because the activity was gone.
				if (mPD != null) {
					mPD.cancel();
				}
				if (mException == null) {
					// The result reaches only a live, unfinished activity; the exception callback
					// below runs without that check.
					if (weakTarget != null && !weakTarget.isFinishing()) {
						push_callback.onCallback(result);
					}
				} else {
					if (exceptionCall != null) {
						exceptionCall.onCallback(mException);
					}
				}
			}

			@Override
			protected void onPreExecute(Activity weakTarget) {
				super.onPreExecute(weakTarget);
				// Runs on the UI thread before the background work, and only while the activity is
				// still referenced; the dialog takes this activity's screen width and height in
				// pixels.
				loading_layout = LayoutInflater.from(weakTarget).inflate(R.layout.loading_layout, null);
				mPD = BaseDialogFactory.createDialog(weakTarget, false, true, loading_layout,
						getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
				// One full turn around the circle's centre per second, linear and repeated
				// forever, gives a steady spin until the dialog goes away.
				anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
						.5f);
				anim.setDuration(1000);
				anim.setInterpolator(new LinearInterpolator());
				anim.setRepeatCount(AnimationSet.INFINITE);
				anim.setRepeatMode(AnimationSet.RESTART);
				loading_layout.findViewById(R.id.loading_circle).startAnimation(anim);
				mPD.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						// cancel(true) may interrupt the background thread; the references are
						// cleared so that onPostExecute skips the dialog and the view can be
						// collected.
						cancel(true);
						loading_layout.clearAnimation();
						loading_layout.findViewById(R.id.loading_circle).clearAnimation();
						loading_layout = null;
						mPD.setOnCancelListener(null);
						mPD = null;
					}
				});
				mPD.show();
			}
		}.execute();
	}

	/*
	 * 不加载动画的异步请求。
	 */
	public <T> WeakAsyncTask<Void, Void, T, Activity> doWeakAsyncWithOutNotice(Activity activity,
			Callable<T> callable, final Callback<T> callback, final Callback<Exception> exceptionCall) {
		final Callable<T> push_callable = callable;
		final Callback<T> push_callback = callback;
		WeakAsyncTask<Void, Void, T, Activity> tmp = new WeakAsyncTask<Void, Void, T, Activity>(activity) {

			private Exception mException = null;

			@Override
			protected void onCancelled() {
				super.onCancelled();
				// AsyncTask skips onPostExecute after cancel, so the CancelledException goes out here.
				onPostExecute(mTarget.get(), null);
			}

			@Override
			protected void onPostExecute(Activity weakTarget, T result) {
				super.onPostExecute(weakTarget, result);
				// Both callbacks are skipped once the activity is gone or finishing, unlike
				// doWeakAsync, whose exception callback still runs.
				if (weakTarget != null && !weakTarget.isFinishing()) {
					if (isCancelled()) {
						mException = new CancelledException();
					}
					if (mException == null) {
						push_callback.onCallback(result);
					} else {
						if (exceptionCall != null) {
							exceptionCall.onCallback(mException);
						}
					}
					// Cleared after delivery so the captured exception does not stay on the task.
					mException = null;
				}
			}

			@Override
			protected T doInBackground(Activity weakTarget, Void... params) {
				T result = null;
				try {
					result = push_callable.call();
				} catch (Exception ex) {
					mException = ex;
					ex.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPreExecute(Activity weakTarget) {
				super.onPreExecute(weakTarget);
			}

		};
		tmp.execute();
		return tmp;
	}
}
