/*
 * Request body that sets whether one staff member has a promoter product enabled, naming the
 * agent, member, product and staff ids together with the new status.
 */
package com.galviza.palmpromoter.shop.bean;

public class AuthSetReq {
    public String agentId;
    public String memberId;
    public String promoterProductId;
    public String staffId;
    /**
     * AuthListAdapter reads an entry's status the same way, treating 1 as on.
     */
    public int status;//启用状态 0 未启用 1 启用

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPromoterProductId() {
        return promoterProductId;
    }

    public void setPromoterProductId(String promoterProductId) {
        this.promoterProductId = promoterProductId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
