/*
 * AsyncTask that keeps its target only through a WeakReference, so a pending task does not hold,
 * say, an activity in memory. The final AsyncTask hooks read the reference and call the
 * target-taking variants only while the target is alive. Otherwise the background step returns
 * null and the pre and post hooks are skipped.
 */
package com.dortano.cocos.library.base;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> extends
		AsyncTask<Params, Progress, Result> {

	/**
	 * Protected so that subclasses, such as those in BaseActivity, can read the target from
	 * onCancelled.
	 */
	protected WeakReference<WeakTarget> mTarget;

	public WeakAsyncTask(WeakTarget target) {
		super();
		mTarget = new WeakReference<WeakTarget>(target);
	}

	protected abstract Result doInBackground(WeakTarget weakTarget,
			Params... params);

	@Override
	protected final Result doInBackground(Params... params) {
		WeakTarget weakTarget = mTarget.get();
		if (weakTarget != null) {
			return doInBackground(weakTarget, params);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Result result) {
		WeakTarget weakTarget = mTarget.get();
		if (weakTarget != null) {
			onPostExecute(weakTarget, result);
		}
	}

	protected void onPostExecute(WeakTarget weakTarget, Result result) {
	}

	@Override
	protected final void onPreExecute() {
		WeakTarget weakTarget = mTarget.get();
		if (weakTarget != null) {
			onPreExecute(weakTarget);
		}
	}

	protected void onPreExecute(WeakTarget weakTarget) {
	}
}
