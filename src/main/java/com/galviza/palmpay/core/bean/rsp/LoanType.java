/*
 * Selectable loan option pairing display text with a loan span, initially unselected.
 */
package com.galviza.palmpay.core.bean.rsp;

public class LoanType {
    public boolean isChoosed = false;
    public String text;
    public int loanSpan;//订单期限

    public LoanType() {

    }
}
