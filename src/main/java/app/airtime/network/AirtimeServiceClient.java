/*
 * Holds one shared AirtimeServiceClient whose airtimeService is created by ApiServiceProvider for
 * a fixed base URL.
 */
package app.airtime.network;

import app.merchant.api.ApiServiceProvider;

import com.galviza.palmpay.airtime.network.IAirtimeService;

public class AirtimeServiceClient {
    /**
     * The JVM initialises this holder class, and so creates the single instance, the first time
     * ServiceHolder.instance is read.
     */
    public static class ServiceHolder{
        public static AirtimeServiceClient instance = new AirtimeServiceClient();
    }

    public IAirtimeService airtimeService;

    private AirtimeServiceClient(){
        airtimeService = ApiServiceProvider.getInstance("https://m.wallet.example").createService(IAirtimeService.class);
    }
}
