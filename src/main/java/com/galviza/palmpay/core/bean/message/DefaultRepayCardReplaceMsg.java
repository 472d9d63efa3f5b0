package com.galviza.palmpay.core.bean.message;

/**
 * EventBus event posted when the default loan repayment card is replaced. Card lists reload on it.
 */
public class DefaultRepayCardReplaceMsg {
}
