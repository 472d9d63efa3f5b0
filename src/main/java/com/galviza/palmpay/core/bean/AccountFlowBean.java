/*
 * Response model for a paged list of account movements: the inherited CommonResult code and
 * message, plus one DataBean with paging counters, the page's entries as ListBean items and income
 * and pay-out totals in ExtDataBean. The inherited status checks tell whether data is meaningful,
 * and data stays null until set. Amounts and times are all longs, and nothing here converts,
 * formats or validates them.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class AccountFlowBean extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging counters are stored exactly as given; nothing here checks that curPage is within
     * totalPage or that the list size matches pageSize.
     */
    public static class DataBean {

        public int total;
        public int curPage;
        public int pageSize;
        public int totalPage;
        /**
         * Typed as Object, so its content has no fixed shape here and any reader must cast or
         * inspect it.
         */
        public Object dataMap;
        /**
         * May be null or empty; getList returns this same list reference, so changes made through
         * it alter this bean.
         */
        public List<ListBean> list;
        public ExtDataBean extData;


        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public Object getDataMap() {
            return dataMap;
        }

        public void setDataMap(Object dataMap) {
            this.dataMap = dataMap;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ExtDataBean getExtData() {
            return extData;
        }

        public void setExtData(ExtDataBean extData) {
            this.extData = extData;
        }

        /**
         * One account movement. amount and balanceAmount are raw longs with no unit or sign
         * handling in this class, createTime is a plain long, and orderNo, payId and transType are
         * opaque strings here.
         */
        public static class ListBean {

            public String accountId;
            public String accountType;
            public long amount;
            public long balanceAmount;
            public String businessDesc;
            public long createTime;
            public String orderNo;
            public String payId;
            public String remark;
            public String transType;

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public long getAmount() {
                return amount;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public long getBalanceAmount() {
                return balanceAmount;
            }

            public void setBalanceAmount(long balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public String getBusinessDesc() {
                return businessDesc;
            }

            public void setBusinessDesc(String businessDesc) {
                this.businessDesc = businessDesc;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPayId() {
                return payId;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTransType() {
                return transType;
            }

            public void setTransType(String transType) {
                this.transType = transType;
            }
        }

        /**
         * Income and pay-out totals, both held as longs.
         */
        public static class ExtDataBean {
            public long inComeAmount;
            public long payOutAmount;

            public long getInComeAmount() {
                return inComeAmount;
            }

            /**
             * Takes an int, which Java widens into the long field, so a caller holding a long
             * total must narrow it to use this setter.
             */
            public void setInComeAmount(int inComeAmount) {
                this.inComeAmount = inComeAmount;
            }

            public long getPayOutAmount() {
                return payOutAmount;
            }

            /**
             * Same int-to-long widening as setInComeAmount.
             */
            public void setPayOutAmount(int payOutAmount) {
                this.payOutAmount = payOutAmount;
            }
        }
    }
}
