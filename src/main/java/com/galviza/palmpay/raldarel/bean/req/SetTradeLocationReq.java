/*
 * Holds a trade location as coordinates plus two address strings.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class SetTradeLocationReq {
    public double longitude;
    public double latitude;
    public String tradeAddress;
    public String tradeAddressTitle;

    /**
     * Takes latitude before longitude, the reverse of the field order; tradeAddressTitle is left
     * null.
     */
    public SetTradeLocationReq(double latitude, double longitude, String tradeAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.tradeAddress = tradeAddress;
    }

    public SetTradeLocationReq() {

    }
}
