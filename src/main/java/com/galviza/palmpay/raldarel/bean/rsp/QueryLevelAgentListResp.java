/*
 * Holds one page of agent records plus the paging counters curPage, pageSize, total and totalPage.
 * The class computes none of these: each counter and the list are stored as set, so totalPage is
 * not checked against total and pageSize, and the list size is not checked against pageSize.
 * Fields are public, so getters, setters and direct access reach the same values.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryLevelAgentListResp extends CommonResult {
    /**
     * Null until set; callers reading data.list need to check both data and list for null.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference, so later changes to the passed DataBean show through this response.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int curPage;
        public List<LevelAgent> list;
        public int pageSize;
        public int total;
        public int totalPage;

        public int getCurPage() {
            return curPage;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this page.
         */
        public List<LevelAgent> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Setters on the paging counters accept any int, including 0 and negatives.
         */
        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        /**
         * Keeps the caller's list by reference; passing null leaves getList returning null.
         */
        public void setList(List<LevelAgent> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One agent row. agentId and agentMemberId sit beside parentAgentId and
         * parentAgentMemberId, all plain strings, and no link between rows is resolved here.
         */
        public static class LevelAgent {
            public String agentId;
            public String agentMemberId;
            /**
             * A long, so whole numbers only; no currency or scale is recorded with it.
             */
            public long commission;
            /**
             * createTime and updateTime are longs stored without conversion.
             */
            public long createTime;
            public String fullName;
            public String parentAgentId;
            public String parentAgentMemberId;
            public String phone;
            public String photoPath;
            public long updateTime;

            public String getAgentId() {
                return agentId;
            }

            public String getAgentMemberId() {
                return agentMemberId;
            }

            public long getCommission() {
                return commission;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getFullName() {
                return fullName;
            }

            public String getParentAgentId() {
                return parentAgentId;
            }

            public String getParentAgentMemberId() {
                return parentAgentMemberId;
            }

            public String getPhone() {
                return phone;
            }

            public String getPhotoPath() {
                return photoPath;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Setters store their arguments unchecked, so null ids and a negative commission are
             * accepted.
             */
            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            public void setAgentMemberId(String agentMemberId) {
                this.agentMemberId = agentMemberId;
            }

            public void setCommission(long commission) {
                this.commission = commission;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setParentAgentId(String parentAgentId) {
                this.parentAgentId = parentAgentId;
            }

            public void setParentAgentMemberId(String parentAgentMemberId) {
                this.parentAgentMemberId = parentAgentMemberId;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
