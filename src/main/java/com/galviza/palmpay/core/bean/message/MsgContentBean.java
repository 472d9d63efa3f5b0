package com.galviza.palmpay.core.bean.message;

/**
 * transType "13" means income by in-bank transfer, and "01" means an outgoing transfer. As a
 * string it keeps the leading zero.
 */
public class MsgContentBean {

    /**
     * 消息类型 TRANS_SUCCESS, //交易成功
     */
    public String messageType;
    /**
     * 账户变动类型
     * 十位代表转入转出, 0 表示支出, 1 表示收入
     * 个位代表交易类型
     * 1 转出 2 外部转入 3 行内转入 4 商户收款 5 赠送 6 退款 7 取消 8 预授权解冻
     */
    public String transType;
    /**
     * 交易场景， 对应 business_info 展示内容
     * 滴滴业务 transScene 参考 "BUS_TICKET_DIDI"
     * 国际汇款 传 "REMITTANCE"
     */
    public String transScene;

    public String linkUrl;
    public String noticeMsg;
    public String businessInfo;
    public String title;
}
