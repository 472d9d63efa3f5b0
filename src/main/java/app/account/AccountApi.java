/*
 * Builds one account service client through the shared service provider; the holder's static field
 * creates it on first access, and every caller then gets that same instance.
 */
package app.account;

import com.galviza.palmpay.account.business.IApiAccountService;

import app.merchant.api.ApiServiceProvider;

public class AccountApi {

    public IApiAccountService accountService;
    private AccountApi() {
        accountService = ApiServiceProvider.getInstance("https://m.service.example").createService(IApiAccountService.class);
    }

    public static class SingletonHolder {
        public static final AccountApi instance = new AccountApi();
    }
}
