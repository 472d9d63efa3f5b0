/*
 * Holds one shared ShopApi whose shopService is created from ApiServiceProvider in the private
 * constructor. The nested Holder class builds that instance when Holder is first used.
 */
package app.shop.network;

import app.merchant.api.ApiServiceProvider;
import com.galviza.palmpromoter.shop.network.IShopService;

public class ShopApi {
    public static class Holder {
        public static ShopApi instance = new ShopApi();
    }

    private ShopApi() {
        shopService = (ApiServiceProvider.getInstance("https://m.example").createService(IShopService.class));
    }
    public IShopService shopService;

}
