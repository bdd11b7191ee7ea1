/*
 * Carries out payments through the BTGame SDK in two steps. pay and charge store the context and
 * PayInfo, then ask the base Charger to create an order, with this object as the DoAfter callback.
 * afterSuccess turns the created order into PayParams and starts the SDK payment. afterFailed
 * reports the error code to the caller's payCallback.
 */
package com.belsanex.cn.ganga.btgame.stub;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.btgame.config.GameConfig;
import com.quavizo.sdk.model.PayParams;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;

import java.math.BigDecimal;

public final class BTGameCharger extends Charger implements DoAfter {
    private Context context;
    PayInfo payInfo;

    @Override
    public final void pay(Context context, PayInfo info) {
        this.context = context;
        // pay and charge differ only in this flag; both go through the same order and payment
        // path.
        info.isCharge = false;
        payInfo = info;
        // Returns at once. The outcome comes back later through afterSuccess or afterFailed, which
        // read the payInfo and context fields, so a second call before then replaces what they
        // see.
        createOrder(context, info, this, null);
    }

    @Override
    public final void charge(Context context, PayInfo info) {
        this.context = context;
        info.isCharge = true;
        payInfo = info;
        createOrder(context, info, this, null);
    }

    @Override
    public final void afterFailed(String code, Exception exception) {
        // payCallback may be absent, and then the failure is dropped without notice.
        if (payInfo.payCallback != null)
        	payInfo.payCallback.onFailed(code);
    }

    @Override
    public final void afterSuccess(SFOrder order) {
        sendPayRequest(order);
    }

    private void sendPayRequest(SFOrder order) {
        // The total is unitPrice, read as an amount in fen by SFMoney, times defaultCount, then
        // read back in yuan. A unit price of 600 with a count of 2 gives 1200 fen before
        // conversion.
        BigDecimal price = new BigDecimal(payInfo.unitPrice),
        count = new BigDecimal(payInfo.defaultCount);
        float value = SFMoney.createFromRMBFen(price).multiply(count).valueOfRMBYuan().floatValue();

        PayParams params = new PayParams();
        // The order id travels in extendsinfo. The stored username and token come from the last
        // BTGame login.
        params.extendsinfo = order.orderId;
        params.username = BTGameUserManager.getUsername();
        params.token = BTGameUserManager.getToken();
        params.serverid = GameConfig.getInstance().serverId;
        params.amount = value;

        BTGameSDKApi.getInstance().pay((Activity)context, params, new PayCallback(this));
    }
}
