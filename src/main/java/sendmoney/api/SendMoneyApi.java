/*
 * Holds one SendMoneyApiService, built from the service provider for a fixed base address when
 * SendMoneyApiHolder is first loaded; presenters reach it through SendMoneyApiHolder.instance.
 */
package sendmoney.api;

import com.galviza.palmpay.send_money.api.SendMoneyApiService;

import app.merchant.api.ApiServiceProvider;

/**
 * 转账相关接口管理
 */
public class SendMoneyApi {

    public SendMoneyApiService apiService;
    public static class SendMoneyApiHolder {
        public static SendMoneyApi instance = new SendMoneyApi();
    }

    private SendMoneyApi() {
        apiService = ApiServiceProvider.getInstance("https://m.walletapp.example").createService(SendMoneyApiService.class);
    }
}
