/*
 * Request body that sends a batch of PayForPosCollectReq results in one list. The getter returns
 * the stored list itself, not a copy.
 */
package com.galviza.palmpay.core.bean;

import com.galviza.palmpay.core.bean.req.PayForPosCollectReq;

import java.util.List;

public class BatchPosResultReq {
    public List<PayForPosCollectReq> posOrderResultList;

    public List<PayForPosCollectReq> getPosOrderResultList() {
        return posOrderResultList;
    }

    public void setPosOrderResultList(List<PayForPosCollectReq> posOrderResultList) {
        this.posOrderResultList = posOrderResultList;
    }
}
