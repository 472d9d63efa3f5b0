/*
 * Singleton that holds a device service, created once from the API service provider for the wallet
 * base URL.
 */
package device.api;

import com.galviza.palmpay.device.business.IApiDeviceService;

import app.merchant.api.ApiServiceProvider;

public class DeviceApiClient {

    public IApiDeviceService deviceService;

    private DeviceApiClient() {
        deviceService = ApiServiceProvider.getInstance("https://m.wallet.example").createService(IApiDeviceService.class);
    }

    /**
     * This is the holder idiom: class initialization runs once, so the instance is built on first
     * access to SingletonHolder.
     */
    public static class SingletonHolder {
        public static final DeviceApiClient instance = new DeviceApiClient();
    }

}
