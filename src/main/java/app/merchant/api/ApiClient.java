/*
 * Builds one shared client whose public apiService field holds the PayApiService proxy for a fixed
 * base URL. getInstance and Holder.INSTANCE both return that same object.
 */
package app.merchant.api;

import com.galviza.palmpay.core.network.PayApiService;

public class ApiClient {

    public PayApiService apiService;

    /**
     * Class initialization creates the instance lazily and only once, with no explicit locking.
     */
    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The same single instance, as most callers reach it.
     */
    public static class Holder {
        public static final ApiClient INSTANCE = getInstance();
    }

    private ApiClient() {
        apiService = ApiServiceProvider.getInstance("https://m.wallet.example")
                .createService(PayApiService.class);
    }
}
