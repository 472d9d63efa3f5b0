/*
 * Request wrapping one long id, which its constructor sets.
 */
package com.galviza.palmpay.core.bean.req;

public class UnReadMsgCntReq {
    public long id;

    public UnReadMsgCntReq(long id) {
        this.id = id;
    }
}
