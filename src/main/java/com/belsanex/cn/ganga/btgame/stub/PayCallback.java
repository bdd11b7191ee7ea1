package com.belsanex.cn.ganga.btgame.stub;

import com.quavizo.sdk.callback.PayCallBack;

/**
 * Hands the SDK's pay result on: paid to the game's listener, not paid to the charger's failure
 * path.
 */
final class PayCallback implements PayCallBack {
	private final BTGameCharger charger;

	PayCallback(BTGameCharger charger) {
		this.charger = charger;
	}

	@Override
	public final void onPaySuccess() {
		if (charger.payInfo.payCallback != null)
			charger.payInfo.payCallback.onSuccess(charger.payInfo.orderCode);
	}

	@Override
	public final void onPayFailure(String message) {
		charger.afterFailed(message, null);
	}
}
