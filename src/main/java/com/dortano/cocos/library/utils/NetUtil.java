/*
 * Checks whether an active network connection exists, and offers a dialog that either opens the
 * system settings or finishes the activity when there is none.
 */
package com.dortano.cocos.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.dortano.cocos.library.R;

public class NetUtil {
    /**
     * 检查网络
     *
     * @return
     */
    public static boolean CheckNetwork(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // True only when an active network is reported and it is available. The lack of an active
        // network counts as offline.
        return null != info && info.isAvailable();
    }

    /**
     * 打开网络设置
     */
    public static void openWilessSetting(final Activity activity) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.net_not_found)
                .setMessage(R.string.net_notice_message);
        builder.setPositiveButton(R.string.net_setting, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // API levels above 10 open the general settings screen; API level 10 and below
                // open the wireless settings screen directly.
                if (android.os.Build.VERSION.SDK_INT > 10) {
                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else {
                    activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        }).setNeutralButton(R.string.exit, new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the prompt before finishing the activity that owns it, so the dialog is
                // not left attached to a finishing window.
                dialog.cancel();
                activity.finish();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

}
