package app.teller.api;

import com.galviza.palmpay.teller.business.IApiTellerService;

import app.merchant.api.ApiServiceProvider;

/**
 * API client for Teller API operations.
 */
public class TellerApiClient {
    public IApiTellerService apiService;

    /**
     * This constructor is private, so the only instance is SingletonHolder.INSTANCE.
     */
    private TellerApiClient() {
        this.apiService = ApiServiceProvider.getInstance("https://m.wallet.example")
                .createService(IApiTellerService.class);
    }

    /**
     * Singleton holder class for thread-safe initialization.
     */
    public static class SingletonHolder {
        /**
         * The JVM creates this instance on first access to the holder class. Class initialisation
         * makes that creation happen exactly once across threads.
         */
        public static final TellerApiClient INSTANCE = new TellerApiClient();
    }
}
