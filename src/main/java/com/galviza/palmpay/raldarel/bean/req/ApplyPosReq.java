package com.galviza.palmpay.raldarel.bean.req;

import java.util.List;

public class ApplyPosReq {

    /**
     * deviceType : pos
     * posOwnerPhoto : string
     * posOtherPhoto : ["string"]
     * posStatementPhoto : string
     * posTransactionPhoto : string
     * assigneeId : string
     */

    public String deviceType = "pos";
    public String posOwnerPhoto;
    public List<String> posOtherPhoto;
    public String posStatementPhoto;
    public String posTransactionPhoto;
    public String assigneeId;
}
