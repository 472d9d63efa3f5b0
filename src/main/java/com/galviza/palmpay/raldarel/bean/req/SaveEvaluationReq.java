/*
 * Carries the inputs for saving an evaluation of an order: a member role, an order id, the text
 * and an int level. Fields are public, so the accessors and direct writes reach the same storage,
 * and nothing here is validated.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class SaveEvaluationReq {
    public static final int MEMBER_ROLE_CUSTOMER = 1; // 用户；
    public static final int MEMBER_ROLE_SUPPORTER = 2; // 客服；

    /**
     * An int rather than an enum, so any value is accepted; left unset it reads 0, which matches
     * neither MEMBER_ROLE_CUSTOMER nor MEMBER_ROLE_SUPPORTER.
     */
    public int memberRole;
    public String orderId;
    public String evaluationContent;
    public int evaluationLevel;

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public int getEvaluationLevel() {
        return evaluationLevel;
    }

    public int getMemberRole() {
        return memberRole;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public void setEvaluationLevel(int evaluationLevel) {
        this.evaluationLevel = evaluationLevel;
    }

    public void setMemberRole(int memberRole) {
        this.memberRole = memberRole;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
