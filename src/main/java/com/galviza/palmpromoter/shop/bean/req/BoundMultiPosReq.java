/*
 * Holds a shop's ID and name together with a list of posSn strings.
 */
package com.galviza.palmpromoter.shop.bean.req;

import java.util.List;

public class BoundMultiPosReq {

    public String shopId;
    public String shopName;
    public List<String> posSnList;

}
