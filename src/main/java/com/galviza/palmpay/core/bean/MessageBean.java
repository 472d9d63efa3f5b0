package com.galviza.palmpay.core.bean;

/**
 * An EventBus message: key says what happened, msg carries its object (e.g. key 19 with the
 * BankCardInfo of a card just added).
 */
public class MessageBean {
    public int key;
    public Object msg;
}
