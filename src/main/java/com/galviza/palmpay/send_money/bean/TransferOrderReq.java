package com.galviza.palmpay.send_money.bean;

/**
 * Body of the execute-transfer call.
 */
public class TransferOrderReq {
}
