package app.remote;

import com.galviza.palmpay.raldarel.business.IApiRaldaRelService;

import app.merchant.api.ApiServiceProvider;

/**
 * The agent (supporter) and P2P cash API, created once on first access. The callers reach the one
 * service under several names (api, apiService, service, raldaRelApi, p2pApi, ...) and through
 * several holders; each is the same instance.
 */
public class RaldaRelApiProvider {

    public static final RaldaRelApiProvider instance = new RaldaRelApiProvider();

    public final IApiRaldaRelService api;
    public final IApiRaldaRelService apiService;
    public final IApiRaldaRelService service;
    public final IApiRaldaRelService raldaRelApi;
    public final IApiRaldaRelService ApiService;
    public final IApiRaldaRelService payApiService;
    public final IApiRaldaRelService p2pApi;

    private RaldaRelApiProvider() {
        api = ApiServiceProvider.getInstance("https://m.wallet.example").createService(IApiRaldaRelService.class);
        apiService = api;
        service = api;
        raldaRelApi = api;
        ApiService = api;
        payApiService = api;
        p2pApi = api;
    }

    public static class Holder {
        public static final RaldaRelApiProvider INSTANCE = instance;
    }

    public static class SingletonHolder {
        public static final RaldaRelApiProvider INSTANCE = RaldaRelApiProvider.instance;
        public static final RaldaRelApiProvider instance = RaldaRelApiProvider.instance;
    }

    public static class ProviderHolder {
        public static final RaldaRelApiProvider INSTANCE = instance;
    }
}
