/*
 * Data holder for an order message that keeps separate pay and receive amounts for the customer
 * and the agent, along with both nicknames.
 */
package com.galviza.palmpay.core.bean.message;

public class RaldaRelMsg {


    public int businessType;
    public String orderId;
    public long customerPayAmount;
    public long customerReceiveAmount;
    public long agentPayAmount;
    public long agentReceiveAmount;
    public String customerNickname;
    public String agentNickname;
    public long amount;
    public String noticeTitle;
}
