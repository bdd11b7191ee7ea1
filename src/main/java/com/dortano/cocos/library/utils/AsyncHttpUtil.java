/*
 * Runs a Callable on an AsyncTask worker thread through WeakAsyncTask, which is bound to an
 * activity, and hands the outcome back on the main thread. A result goes to a Callback, and a
 * failure or a cancellation goes to an optional exception Callback. Each task keeps one
 * mException: doInBackground stores any thrown exception there, and onPostExecute reads it to
 * choose which callback to run. The loading variants show a full-screen dialog with a spinning
 * image while the task runs. Closing that dialog cancels the task, and cancellation is routed back
 * through onPostExecute as a CancelledException.
 */
package com.dortano.cocos.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.dortano.cocos.library.R;
import com.dortano.cocos.library.base.Callback;
import com.dortano.cocos.library.base.WeakAsyncTask;
import com.dortano.cocos.library.dialog.BaseDialogFactory;

import java.util.concurrent.Callable;

/**
 * @ClassName: AsyncHttpUtil
 * @Description: http请求异步方法
 */
public class AsyncHttpUtil {

    /**
     * Passed to the exception callback in place of a result when a task was cancelled. It carries
     * no message.
     */
    public static class CancelledException extends Exception {
        private static final long serialVersionUID = -78123211381435596L;

    }

    public static <T> AsyncTask<Void, Void, T> doWeakAsync(
            final Activity activity, final String message,
            final boolean isCancelable, boolean canceledOnClick,
            boolean needsDimBackground, final Callable<T> callable,
            final Callback<T> callback, final Callback<DialogInterface> pClickBackCallback) {
        // Passes a null exception callback, so with this overload a failure or a cancellation
        // reaches no callback at all; only successful results are delivered.
        return doWeakAsync(activity, message, isCancelable, canceledOnClick,
                needsDimBackground, callable, callback, null, pClickBackCallback);
    }

    /**
     * Main loading-dialog variant. onPreExecute builds and shows the dialog, doInBackground runs
     * the callable, and onPostExecute closes the dialog and reports the outcome. The
     * canceledOnClick parameter is not read here.
     */
    public static <T> AsyncTask<Void, Void, T> doWeakAsync(
            final Activity activity, final String message,
            final boolean isCancelable, boolean canceledOnClick,
            final boolean needsDimBackground, final Callable<T> callable,
            final Callback<T> callback, final Callback<Exception> pExceptionCallback, final Callback<DialogInterface> pClickBackCallback) {
        return new WeakAsyncTask<Void, Void, T, Activity>(activity) {
            // Written on the worker thread and read later in onPostExecute on the main thread.
            // AsyncTask orders these two steps, so the worker's write is visible when it is read.
            private Exception mException = null;
            private RotateAnimation anim;
            View loading_layout;

            private Dialog mPD;

            @Override
            protected T doInBackground(Activity activity, Void... params) {
                T result = null;
                try {
                    // On an exception, result stays null. The branch taken later depends on
                    // mException, not on a null result, so a callable that returns null normally
                    // still reaches the success callback.
                    result = callable.call();
                } catch (Exception e) {
                    mException = e;
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Reuses the normal completion path with a null activity. The success callback is
                // therefore skipped, and the exception callback receives a CancelledException. For
                // example, pressing back dismisses the dialog, the dismiss listener calls
                // cancel(true), and the flow ends here.
                onPostExecute(null, null);
            }

            @Override
            public void onPostExecute(Activity activity, T result) {
                // This check must come before mPD.cancel(), because cancelling the dialog triggers
                // the dismiss listener, which calls cancel(true) and would mark the task as
                // cancelled.
                if (isCancelled())
                    mException = new CancelledException();
                if (mPD != null)
                    mPD.cancel();
                if (mException == null) {
                    // Success is delivered only to a living activity, but failures go to the
                    // exception callback whatever state the activity is in.
                    if (activity != null && !activity.isFinishing())
                        callback.onCallback(result);
                } else {
                    if (pExceptionCallback != null) {
                        pExceptionCallback.onCallback(mException);
                    }
                }

            }

            @Override
            protected void onPreExecute(Activity pActivity) {
                super.onPreExecute(pActivity);
                LayoutInflater mInflater = LayoutInflater.from(pActivity);
                loading_layout = mInflater.inflate(R.layout.loading_layout, null);
                // Sizes the dialog to the full screen, using the display metrics of the activity
                // passed to doWeakAsync.
                mPD = BaseDialogFactory.createDialog(pActivity, false, needsDimBackground, loading_layout,
                        activity.getResources().getDisplayMetrics().widthPixels,activity.getResources().getDisplayMetrics().heightPixels);
                // Pivots at the image centre, so the image spins in place: one full turn every
                // 1000 ms, repeating until the dismiss listener clears the animation.
                anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(1000);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.RESTART);

                TextView loadTx = (TextView) loading_layout.findViewById(R.id.loading_txt);
                // With a null message, the text already defined in the layout is kept.
                if (message != null)
                    loadTx.setText(message);

                loadTx.setShadowLayer(1, 1, -1, Color.BLACK);

                View img = loading_layout.findViewById(R.id.loading_circle);
                img.startAnimation(anim);
                // The key listener below consumes the back key, so this setting mainly controls
                // whether other cancel paths on the dialog can close it.
                mPD.setCancelable(isCancelable);

                mPD.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent arg2) {
                        // Only the back key's ACTION_DOWN is acted on. If a back callback is
                        // given, it receives the dialog and decides whether to close it; otherwise
                        // the dialog is dismissed, which cancels the task.
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                if (arg2.getAction() == KeyEvent.ACTION_DOWN) {
                                    Log.i(AsyncHttpUtil.class.getSimpleName(), "onKey,keyCode=" + keyCode);
                                    if (pClickBackCallback != null) {
                                        pClickBackCallback.onCallback(dialog);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                        // Returning true consumes every key event, including back key-up, so the
                        // dialog's own default key handling never runs.
                        return true;
                    }
                });

                mPD.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.i(AsyncHttpUtil.class.getSimpleName(), "onDismiss");
                        // Every dismissal runs this, including the mPD.cancel() in onPostExecute.
                        // After normal completion the result has already been reported by then, so
                        // the cancel has no effect on delivery.
                        cancel(true);
                        loading_layout.clearAnimation();
                        View img = loading_layout.findViewById(R.id.loading_circle);
                        img.clearAnimation();
                    }
                });
                mPD.show();

            }

        }.execute();
    }

    /**
     * Same callback rules as the loading variant, but with no dialog. Both success and failure are
     * reported only while the activity is alive, so errors that arrive after the activity is
     * finishing are dropped.
     */
    public static <T> WeakAsyncTask<Void, Void, T, Activity> doWeakAsyncWithOutNotice(Activity activity,
                                                                                      final Callable<T> pCallable, final Callback<T> pCallback,
                                                                                      final Callback<Exception> pExceptionCallback) {
        return (WeakAsyncTask<Void, Void, T, Activity>) new WeakAsyncTask<Void, Void, T, Activity>(activity) {
            private Exception mException = null;

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // AsyncTask skips onPostExecute after cancel, so the CancelledException goes out here.
                onPostExecute(mTarget.get(), null);
            }

            @Override
            protected void onPostExecute(Activity pActivity, final T pResult) {
                super.onPostExecute(pActivity, pResult);
                if (pActivity != null && !pActivity.isFinishing()) {
                    if (isCancelled())
                        mException = new CancelledException();
                    if (mException == null) {
                        pCallback.onCallback(pResult);
                    } else {
                        if (pExceptionCallback != null) {
                            pExceptionCallback.onCallback(mException);
                        }
                    }
                    // Cleared once the outcome has been delivered, so the same stored exception is
                    // never reported twice.
                    mException = null;
                }
            }

            @Override
            protected T doInBackground(Activity pActivity, Void... pVoid) {
                T result = null;
                try {
                    result = pCallable.call();
                } catch (Exception e) {
                    mException = e;
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPreExecute(Activity pActivity) {
                super.onPreExecute(pActivity);
            }
        }.execute();
    }

    /**
     * 有取消功能
     * @param activity
     * @param canceledOnClick
     * @param callable
     * @param callback
     * @param <T>
     * @return
     */
    public static <T> AsyncTask<Void, Void, T> doWeakAsync(
            final Activity activity, boolean canceledOnClick,
            final Callable<T> callable, final Callback<T> callback,
            final Callback<Exception> pExceptionCallback) {
        // Variant with no message and no back callback. The dialog always dims the background, and
        // it is closed through a cancel listener rather than a dismiss listener.
        return new WeakAsyncTask<Void, Void, T, Activity>(activity) {
            private Exception mException = null;
            private RotateAnimation anim;
            View loading_layout;
            Dialog mPD;

            @Override
            protected T doInBackground(Activity activity, Void... params) {
                T result = null;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    mException = e;
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Because the cancel listener has already set mPD to null, onPostExecute skips the
                // dialog here and only reports the CancelledException.
                onPostExecute(null, null);
            }

            @Override
            public void onPostExecute(Activity activity, T result) {
                if (isCancelled())
                    mException = new CancelledException();
                if (mPD != null)
                    mPD.cancel();
                if (mException == null) {
                    if (activity != null && !activity.isFinishing())
                        callback.onCallback(result);
                } else {
                    if (pExceptionCallback != null) {
                        pExceptionCallback.onCallback(mException);
                    }
                }

            }

            @Override
            protected void onPreExecute(Activity pActivity) {
                super.onPreExecute(pActivity);
                LayoutInflater mInflater = LayoutInflater.from(pActivity);
                loading_layout = mInflater.inflate(R.layout.loading_layout, null);
                mPD = BaseDialogFactory.createDialog(pActivity, false, true, loading_layout,
                        activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
                anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(1000);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.RESTART);
                View img = loading_layout.findViewById(R.id.loading_circle);
                img.startAnimation(anim);
                // Also fires when onPostExecute calls mPD.cancel(). Either way it cancels the
                // task, stops the spinner, and drops the dialog references so that no later path
                // touches the dialog again.
                mPD.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {
                        cancel(true);
                        loading_layout.clearAnimation();
                        View img = loading_layout.findViewById(R.id.loading_circle);
                        img.clearAnimation();
                        loading_layout = null;
                        mPD.setOnCancelListener(null);
                        mPD = null;
                    }
                });
                mPD.show();

            }

        }.execute();
    }

    /**
     * @param activity
     * @param canceledOnClick
     * @param callable
     * @param callback
     * @param <T>
     */
    public static <T> void doWeakAsync(final Activity activity, boolean canceledOnClick,
                                       final Callable<T> callable, final Callback<T> callback) {
        // With eight arguments this resolves to the first overload. The message is null so the
        // layout text is kept, the dialog is cancelable and dimmed, and the back key simply
        // dismisses it. No exception callback is set.
        AsyncHttpUtil.doWeakAsync(activity, null, true, canceledOnClick, true, callable, callback, null);
    }

}
