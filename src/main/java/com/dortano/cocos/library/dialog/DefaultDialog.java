/*
 * A Dialog that adds one optional show callback, fired from show() right after the window is
 * shown; all other behaviour is Dialog's own.
 */
package com.dortano.cocos.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DefaultDialog extends Dialog
{

    /**
     * Null until set; show() skips the callback while it is null, and setting it again replaces
     * the previous one.
     */
    private OnDefaultDialogShowListener onDefaultDialogShowListener;

    protected DefaultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    public DefaultDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    public DefaultDialog(Context context)
    {
        super(context);
    }

    public OnDefaultDialogShowListener getDefaultDialogOnShowListener() 
    {
        return onDefaultDialogShowListener;
    }

    public void setOnDefaultDialogShowListener(OnDefaultDialogShowListener onDefaultDialogShowListener) 
    {
        this.onDefaultDialogShowListener = onDefaultDialogShowListener;
    }

    @Override
    public void show() 
    {
        // The callback runs after super.show(), on the calling thread, so the dialog is already
        // showing when onShow receives it.
        super.show();
        
        if(onDefaultDialogShowListener != null)
        {
        	onDefaultDialogShowListener.onShow(this);
        }
    }

    /**
     * dialog显示后的回调
     */
    public static interface OnDefaultDialogShowListener
    {
        void onShow(DialogInterface dialogInterface);
    }
}
