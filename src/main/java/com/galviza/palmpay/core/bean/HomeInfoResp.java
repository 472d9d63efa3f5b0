/*
 * Home page response model that bundles several query results in one DataBean: a transaction
 * count, bank account count data, app messages, account info and balance account data. Each part
 * reuses the DataBean type of its own standalone response, so values read here have the same shape
 * as those responses.
 */
package com.galviza.palmpay.core.bean;

import com.galviza.palmpay.core.bean.message.GetMsgRsp;

public class HomeInfoResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A plain int, so an unset count reads as 0 rather than null.
         */
        public int transactionsCountRlt;
        /**
         * The object parts stay null until set, so readers must check each one before use.
         */
        public BankCardCountRsp.DataBean querybankAccounCountRlt;
        public GetMsgRsp.DataBean queryAppMsgRlt;
        public QueryAccountInfoRsp.DataBean queryAccountInfoRlt;
        public BalanceAccountInfo.DataBean queryBalanceAccountRlt;

        public int getTransactionsCountRlt() {
            return transactionsCountRlt;
        }

        public void setTransactionsCountRlt(int transactionsCountRlt) {
            this.transactionsCountRlt = transactionsCountRlt;
        }

        public BankCardCountRsp.DataBean getQuerybankAccounCountRlt() {
            return querybankAccounCountRlt;
        }

        public void setQuerybankAccounCountRlt(BankCardCountRsp.DataBean querybankAccounCountRlt) {
            this.querybankAccounCountRlt = querybankAccounCountRlt;
        }

        public GetMsgRsp.DataBean getQueryAppMsgRlt() {
            return queryAppMsgRlt;
        }

        public void setQueryAppMsgRlt(GetMsgRsp.DataBean queryAppMsgRlt) {
            this.queryAppMsgRlt = queryAppMsgRlt;
        }

        public QueryAccountInfoRsp.DataBean getQueryAccountInfoRlt() {
            return queryAccountInfoRlt;
        }

        public void setQueryAccountInfoRlt(QueryAccountInfoRsp.DataBean queryAccountInfoRlt) {
            this.queryAccountInfoRlt = queryAccountInfoRlt;
        }

        public BalanceAccountInfo.DataBean getQueryBalanceAccountRlt() {
            return queryBalanceAccountRlt;
        }

        public void setQueryBalanceAccountRlt(BalanceAccountInfo.DataBean queryBalanceAccountRlt) {
            this.queryBalanceAccountRlt = queryBalanceAccountRlt;
        }
    }
}
