// Stand-in for TalkingData's account: logs the account id it is given.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

	public static void setAccount(String accountId) {
		Log.i("TDGAAccount", "setAccount " + accountId);
	}
}
