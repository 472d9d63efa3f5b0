package com.galviza.palmpay.core.bean.rsp;

/**
 * All fields are strings, including the numeric-looking ones. For example, responsecode "00" and
 * transactionno "00000328763" would lose their leading zeros as ints ("00" would become 0).
 */
public class BindCardResponseBean {

    /**
     * batchno : 1709202
     * merchtransactionreference : CY20170920151123788773
     * orderinfo : PalmPay Ltd bought Airtime, order Ref 1168015822
     * receiptno : 17092021795727
     * responsecode : 00
     * responsehtml :      <!-- Display additional data from response if available for aggregation rules -->
     *                     <div class="flowTitle">Additional Transaction Details:</div>
     *                     <table class="formData">
     *                         <tr>
     *                             <td class="formHeader" >Timestamp: </td>
     *                             <td><span class="formCommData">14:11:24</span></td>
     *                         </tr>
     *                         <tr>
     *                             <td class="formHeader" >Acceptor Code: </td>
     *                             <td><span class="formCommData">PalmPayAirtimeDM </span></td>
     *                         </tr>
     *                         <tr>
     *                             <td class="formHeader" >Acceptor Name: </td>
     *                             <td><span class="formCommData">A-10032834</span></td>
     *                         </tr>
     *                         <tr>
     *                             <td class="formHeader" >Reference:</td>
     *                             <td><span class="formCommData">1168015822</span></td>
     *                         </tr>
     *                     </table>
     * responsemessage : Transaction successful
     * responsetoken : RESPONSE_TOKEN_PLACEHOLDER
     * transactionno : 00000328763
     */

    public String batchno;
    public String merchtransactionreference;
    public String orderinfo;
    public String receiptno;
    /**
     * Kept as the raw string. Compare against "00" as text, not as a number.
     */
    public String responsecode;
    /**
     * Holds an HTML fragment as plain text, and nothing here parses it.
     */
    public String responsehtml;
    public String responsemessage;
    public String responsetoken;
    public String transactionno;

    public String getBatchno() {
        return batchno;
    }

    public String getMerchtransactionreference() {
        return merchtransactionreference;
    }

    public String getOrderinfo() {
        return orderinfo;
    }

    public String getReceiptno() {
        return receiptno;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public String getResponsehtml() {
        return responsehtml;
    }

    public String getResponsemessage() {
        return responsemessage;
    }

    public String getResponsetoken() {
        return responsetoken;
    }

    public String getTransactionno() {
        return transactionno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public void setMerchtransactionreference(String merchtransactionreference) {
        this.merchtransactionreference = merchtransactionreference;
    }

    public void setOrderinfo(String orderinfo) {
        this.orderinfo = orderinfo;
    }

    public void setReceiptno(String receiptno) {
        this.receiptno = receiptno;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setResponsehtml(String responsehtml) {
        this.responsehtml = responsehtml;
    }

    public void setResponsemessage(String responsemessage) {
        this.responsemessage = responsemessage;
    }

    public void setResponsetoken(String responsetoken) {
        this.responsetoken = responsetoken;
    }

    public void setTransactionno(String transactionno) {
        this.transactionno = transactionno;
    }
}
