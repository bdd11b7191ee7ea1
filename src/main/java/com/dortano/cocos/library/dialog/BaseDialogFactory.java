/*
 * Builds DefaultDialog instances in two window styles and wires their cancel and dismiss handling.
 * createDialog picks one of the two protected builders, which both preset back-key cancel on and
 * outside-touch cancel off, then sizes the content view, applies the caller's outside-touch choice
 * and attaches listeners that route every dismissal through cancel.
 */
package com.dortano.cocos.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dortano.cocos.library.R;

public abstract class BaseDialogFactory
{
    /**
     * 创建一个{@link DefaultDialog}对象
     * 
     * @param context 上下文
     * @param canceledOnTouchOutside 是否允许点击dialog除外部分关闭dialog
     * @param addBgDim 为true时使用无边界的dialog，否则使用背景不变暗的dialog
     * @param contentView Dialog的内容
     * @param width 内容宽度
     * @param height 内容高度
     */
    public static DefaultDialog createDialog( Context context, boolean canceledOnTouchOutside, boolean addBgDim, View contentView, int width, int height )
    {
        DefaultDialog dialog;
        // True goes to the builder that sets the dim flag with a dim amount of zero; false uses
        // the dialog_not_dim_bg theme.
        if ( addBgDim )
        {// 无边界的dialog
            dialog = createDialogWithoutBounds( context );
        }
        else
        {// 关闭此dialog之外的背景黑暗模式
            dialog = createDialogWithoutDimBackground( context );
        }
        // Only both sizes zero wraps the view; width 0 with height 200 still passes
        // LayoutParams(0, 200), so a single zero is taken as a literal size of 0.
        if ( width == 0 && height == 0 )
        {// 包裹住contentView
            dialog.setContentView( contentView );
        }
        else
        {
            dialog.setContentView( contentView, new RelativeLayout.LayoutParams( width, height ) );
        }
        // Runs after the builders, so it overrides the false they preset.
        dialog.setCanceledOnTouchOutside( canceledOnTouchOutside );

        // The callbacks name their own parameter dialog, which hides the local, so they reach the
        // dialog through this final copy.
        final DefaultDialog desDialog = dialog;
        desDialog.setOnCancelListener( new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel( DialogInterface dialog )
            {
                System.gc();
                // 清除监听器
                desDialog.setOnCancelListener( null );
                desDialog.setOnDismissListener( null );
            }
        } );
        // Dismissal calls cancel, so the cancel listener's cleanup runs whether the dialog was
        // cancelled or dismissed.
        desDialog.setOnDismissListener( new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss( DialogInterface dialog )
            {
                // dismiss时同样走cancel流程
                desDialog.cancel();
            }
        } );
        return dialog;
    }

    /**
     * 创建一个无边界、背景不变暗的提示框
     */
    protected static DefaultDialog createDialogWithoutBounds( Context context )
    {
        DefaultDialog dialog = new DefaultDialog( context, R.style.dialog );
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dim flag is on while the amount below is 0, so nothing behind is visibly darkened;
        // the edited params apply only once written back with setAttributes.
        window.setFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND );
        // 背景变暗程度为0
        params.dimAmount = 0f;
        window.setAttributes( params );
        dialog.setCanceledOnTouchOutside( false );
        dialog.setCancelable( true );
        return dialog;
    }

    /**
     * 创建一个关闭除了dialog以外，其他背景不变黑的提示框
     */
    protected static DefaultDialog createDialogWithoutDimBackground( Context context )
    {
        DefaultDialog dialog = new DefaultDialog( context, R.style.dialog_not_dim_bg );
        dialog.setCanceledOnTouchOutside( false );
        dialog.setCancelable( true );
        return dialog;
    }
}
