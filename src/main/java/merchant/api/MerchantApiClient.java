/*
 * A lazily created singleton that holds one IApiMerchantService built by ApiServiceProvider for
 * the merchant base URL.
 */
package merchant.api;

import com.galviza.palmpartner.merchant.business.IApiMerchantService;

import app.merchant.api.ApiServiceProvider;

public class MerchantApiClient {

    public IApiMerchantService apiService;

    private MerchantApiClient() {
        apiService = ApiServiceProvider.getInstance("https://m.wallet.example").createService(IApiMerchantService.class);
    }

    /**
     * The client and its service are built only when Holder.instance is first read.
     */
    public static class Holder {
        public static final MerchantApiClient instance = new MerchantApiClient();
    }
}
