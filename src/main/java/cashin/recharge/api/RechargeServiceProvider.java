/*
 * A lazy-holder singleton: the JVM builds Holder.INSTANCE on first use of Holder, which creates
 * the IRechargeService once through ApiServiceProvider for a fixed base URL.
 */
package cashin.recharge.api;

import com.galviza.palmpay.cash_in.network.IRechargeService;

import app.merchant.api.ApiServiceProvider;

public class RechargeServiceProvider {

    public IRechargeService rechargeService;

    private RechargeServiceProvider() {
        rechargeService = ApiServiceProvider.getInstance("https://m.wallet.example").createService(
                IRechargeService.class);
    }

    public static class Holder {
        public final static RechargeServiceProvider INSTANCE = new RechargeServiceProvider();
    }
}
