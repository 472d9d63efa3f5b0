package cn.zenbedex.android.core.device;

/**
 * Network interfaces DeviceInfoUtil.getNetworkMap reports on, and the keys of its map.
 */
public class InterfaceMask {
    /** The Wi-Fi interface. */
    public static final String PRIMARY_INTERFACE = "wlan0";
    /** The mobile data interface. */
    public static final String SECONDARY_INTERFACE = "rmnet0";
    public static final String PRIMARY_NETMASK = "wlan0_netmask";
    public static final String SECONDARY_NETMASK = "rmnet0_netmask";
    public static final String ALL_IPS = "all_ips";
    public static final String ALL_INTERFACE_NAMES = "all_interface_names";
}
