/*
 * Holds an agent id and a list of contacts; Gson annotations rename the keys on the wire.
 */
package com.galviza.palmpay.raldarel.bean.req;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadContactReq {
    public String agentId;

    /**
     * Written under the key agentRelationList, while each entry's name and phoneNo go out as
     * nickName and phone.
     */
    @SerializedName("agentRelationList")
    public List<ContactListBean> contactList;

    public static class ContactListBean {
        @SerializedName("nickName")
        public String name;
        @SerializedName("phone")
        public String phoneNo;

        public ContactListBean(String name, String phoneNo) {
            this.name = name;
            this.phoneNo = phoneNo;
        }
    }
}
