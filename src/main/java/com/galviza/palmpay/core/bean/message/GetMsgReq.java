/*
 * Paging request for fetching messages, holding the page size, the page number and the list of
 * message scene names.
 */
package com.galviza.palmpay.core.bean.message;

import java.util.List;

public class GetMsgReq {

    /**
     * pageSize : 20
     * pageNum : 1
     * msgScenes : ["COMMON_NOTICE"]
     */


    public int pageSize;
    public int pageNum;
    public List<String> msgScenes;

    public List<String> getMsgScenes() {
        return msgScenes;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in this
     * request.
     */
    public void setMsgScenes(List<String> msgScenes) {
        this.msgScenes = msgScenes;
    }


}
