package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class WifiContextProvider implements ThrowingCallable{
    public final Context context;
    public final WifiManager wifiManager;

    public WifiContextProvider(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    public static WifiContextProvider of(Context context, WifiManager wifiManager){
        return new WifiContextProvider(context, wifiManager);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadWifiConnection(context, wifiManager);
    }
}
