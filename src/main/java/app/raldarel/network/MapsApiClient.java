/*
 * Lazily creates one Retrofit-built GmsApiService for the Maps API host, and the nested holder
 * builds it the first time its instance field is read.
 */
package app.raldarel.network;

import com.galviza.palmpay.raldarel.network.GmsApiService;

public class MapsApiClient {

    public static class MapsApiHolder {
        public static final MapsApiClient instance = new MapsApiClient();
    }

    public GmsApiService service;

    private MapsApiClient() {
        String baseUrl = "https://maps.googleapis.com";
        service = RetrofitClient.getInstance(baseUrl).retrofit.create(GmsApiService.class);
    }
}
