/*
 * Holds one list response of invitation detail rows. The outer fields and the row fields match
 * YdsjDelBean, with four more per row: signOffState and checkState flags, and creatTime and
 * updateTime longs. The accessors only read and write fields. Unset flags read false, unset times
 * 0L, unset amounts 0.0 and unset text null. The two flags use is-prefixed getters, so under
 * JavaBeans naming the property names are still signOffState and checkState.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

/**
 * rows is declared before total here, unlike the sibling classes. Field order does not change how
 * the accessors behave.
 */
public class YdsjDetail {

    private int code;
    private String message;
    private String rows;
    private int total;
    /**
     * data is null until set. getData returns this same list object rather than a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds one detail row. Amounts are doubles and the invite sum and count are Strings, as in
     * YdsjDelBean, so values move between the two row types without conversion.
     */
    public static class DataBean {

        private String id;
        private String advertyId;
        private String ukxMerid;
        private String inviterUkxUserid;
        private double inviterRewardAmount;
        private String inviteeUkxUserid;
        private double inviteeRewardAmount;
        private String advertyCode;
        /**
         * signOffState and checkState are primitive booleans. A flag that was never set reads
         * false, which cannot be told apart from an explicit false.
         */
        private boolean signOffState;
        /**
         * creatTime and updateTime are stored as given. Nothing checks that updateTime is at or
         * after creatTime, and either reads 0L when unset.
         */
        private long creatTime;
        private long updateTime;
        private boolean checkState;
        /**
         * inviteSum and inviteCount hold text, so numeric work on them needs a parse step by the
         * caller after a null check.
         */
        private String inviteSum;
        private String inviteCount;
        private String headpic;
        private String companyName;
        private String workRemark;
        private String postedTimeStr;
        private String startYjTimeStr;
        private String endYjTimeStr;
        /**
         * robbingState is an unchecked int, and its default of 0 is indistinguishable from a
         * stored 0.
         */
        private int robbingState;
        /**
         * These two reward amounts are independent doubles. Nothing here derives either one from
         * the inviter or invitee amounts.
         */
        private double employeeRewardAmount;
        private double ukxRewardAmount;
        private String cusHeadpic;
        private String sex;
        private String cusName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdvertyId() {
            return advertyId;
        }

        public void setAdvertyId(String advertyId) {
            this.advertyId = advertyId;
        }

        public String getUkxMerid() {
            return ukxMerid;
        }

        public void setUkxMerid(String ukxMerid) {
            this.ukxMerid = ukxMerid;
        }

        public String getInviterUkxUserid() {
            return inviterUkxUserid;
        }

        public void setInviterUkxUserid(String inviterUkxUserid) {
            this.inviterUkxUserid = inviterUkxUserid;
        }

        public double getInviterRewardAmount() {
            return inviterRewardAmount;
        }

        public void setInviterRewardAmount(double inviterRewardAmount) {
            this.inviterRewardAmount = inviterRewardAmount;
        }

        public String getInviteeUkxUserid() {
            return inviteeUkxUserid;
        }

        public void setInviteeUkxUserid(String inviteeUkxUserid) {
            this.inviteeUkxUserid = inviteeUkxUserid;
        }

        public double getInviteeRewardAmount() {
            return inviteeRewardAmount;
        }

        public void setInviteeRewardAmount(double inviteeRewardAmount) {
            this.inviteeRewardAmount = inviteeRewardAmount;
        }

        public String getAdvertyCode() {
            return advertyCode;
        }

        public void setAdvertyCode(String advertyCode) {
            this.advertyCode = advertyCode;
        }

        /**
         * Boolean getter named with the is prefix. It returns the stored flag, or false if it was
         * never set.
         */
        public boolean isSignOffState() {
            return signOffState;
        }

        public void setSignOffState(boolean signOffState) {
            this.signOffState = signOffState;
        }

        public long getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(long creatTime) {
            this.creatTime = creatTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns checkState, which is false until setCheckState(true) is called. It is not linked
         * to signOffState.
         */
        public boolean isCheckState() {
            return checkState;
        }

        public void setCheckState(boolean checkState) {
            this.checkState = checkState;
        }

        public String getInviteSum() {
            return inviteSum;
        }

        public void setInviteSum(String inviteSum) {
            this.inviteSum = inviteSum;
        }

        public String getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(String inviteCount) {
            this.inviteCount = inviteCount;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getWorkRemark() {
            return workRemark;
        }

        public void setWorkRemark(String workRemark) {
            this.workRemark = workRemark;
        }

        public String getPostedTimeStr() {
            return postedTimeStr;
        }

        public void setPostedTimeStr(String postedTimeStr) {
            this.postedTimeStr = postedTimeStr;
        }

        public String getStartYjTimeStr() {
            return startYjTimeStr;
        }

        public void setStartYjTimeStr(String startYjTimeStr) {
            this.startYjTimeStr = startYjTimeStr;
        }

        public String getEndYjTimeStr() {
            return endYjTimeStr;
        }

        public void setEndYjTimeStr(String endYjTimeStr) {
            this.endYjTimeStr = endYjTimeStr;
        }

        public int getRobbingState() {
            return robbingState;
        }

        public void setRobbingState(int robbingState) {
            this.robbingState = robbingState;
        }

        public double getEmployeeRewardAmount() {
            return employeeRewardAmount;
        }

        public void setEmployeeRewardAmount(double employeeRewardAmount) {
            this.employeeRewardAmount = employeeRewardAmount;
        }

        public double getUkxRewardAmount() {
            return ukxRewardAmount;
        }

        public void setUkxRewardAmount(double ukxRewardAmount) {
            this.ukxRewardAmount = ukxRewardAmount;
        }

        public String getCusHeadpic() {
            return cusHeadpic;
        }

        public void setCusHeadpic(String cusHeadpic) {
            this.cusHeadpic = cusHeadpic;
        }

        /**
         * Returns the sex text as stored. It is a String here, as in YdsjDelBean.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Returns cusName, or null if it was never set.
         */
        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }
    }
}
