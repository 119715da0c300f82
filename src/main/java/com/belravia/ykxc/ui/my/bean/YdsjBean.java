/*
 * Holds one list response of invitation rows tied to an advert. The outer object has a code, a
 * message, a total, a rows string and a list of DataBean rows, and each row stores ids, reward
 * amounts, invite totals and display text. Every accessor is a direct field read or write with no
 * conversion, so unset fields keep their Java defaults. YdsjDelBean and YdsjDetail reuse many of
 * these field names with other types, so a row cannot be copied from this class into those ones
 * field by field without converting.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

/**
 * total and rows are stored independently. rows is a String, so using it as a number needs a parse
 * step by the caller.
 */
public class YdsjBean {

    private int code;
    private String message;
    private int total;
    private String rows;
    /**
     * data is null until setData runs. getData returns this same reference rather than a copy, so
     * changes made through it are shared with every other holder of the bean.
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
     * Holds one invitation row. The ids and the advert code are kept as opaque Strings, and no
     * format or non-null rule is enforced on them.
     */
    public static class DataBean {

        private String id;
        private String advertyId;
        private String ukxMerid;
        private String inviterUkxUserid;
        /**
         * inviterRewardAmount and inviteeRewardAmount are Strings here but doubles in YdsjDelBean
         * and YdsjDetail. Moving a value between those classes needs parsing or formatting by the
         * caller.
         */
        private String inviterRewardAmount;
        private String inviteeUkxUserid;
        private String inviteeRewardAmount;
        private String advertyCode;
        /**
         * inviteSum is a double and inviteCount an int, which is the reverse of YdsjDelBean, where
         * both are Strings. Nothing ties the sum to the count, so a row can hold 3 invites and a
         * sum of 0.0.
         */
        private double inviteSum;
        private int inviteCount;
        /**
         * headpic and cusHeadpic are two separate fields, and setting one leaves the other
         * unchanged.
         */
        private String headpic;
        private String companyName;
        private String workRemark;
        private String postedTimeStr;
        private String startYjTimeStr;
        private String endYjTimeStr;
        /**
         * robbingState is an unchecked int. An unset row reads as 0, the same as a row explicitly
         * set to 0.
         */
        private int robbingState;
        /**
         * employeeRewardAmount and ukxRewardAmount are Strings in this class but doubles in the
         * sibling classes. Here they default to null, not 0.0.
         */
        private String employeeRewardAmount;
        private String ukxRewardAmount;
        private String cusHeadpic;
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

        public String getInviterRewardAmount() {
            return inviterRewardAmount;
        }

        public void setInviterRewardAmount(String inviterRewardAmount) {
            this.inviterRewardAmount = inviterRewardAmount;
        }

        public String getInviteeUkxUserid() {
            return inviteeUkxUserid;
        }

        public void setInviteeUkxUserid(String inviteeUkxUserid) {
            this.inviteeUkxUserid = inviteeUkxUserid;
        }

        public String getInviteeRewardAmount() {
            return inviteeRewardAmount;
        }

        public void setInviteeRewardAmount(String inviteeRewardAmount) {
            this.inviteeRewardAmount = inviteeRewardAmount;
        }

        public String getAdvertyCode() {
            return advertyCode;
        }

        public void setAdvertyCode(String advertyCode) {
            this.advertyCode = advertyCode;
        }

        public double getInviteSum() {
            return inviteSum;
        }

        public void setInviteSum(double inviteSum) {
            this.inviteSum = inviteSum;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(int inviteCount) {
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

        public String getEmployeeRewardAmount() {
            return employeeRewardAmount;
        }

        public void setEmployeeRewardAmount(String employeeRewardAmount) {
            this.employeeRewardAmount = employeeRewardAmount;
        }

        public String getUkxRewardAmount() {
            return ukxRewardAmount;
        }

        public void setUkxRewardAmount(String ukxRewardAmount) {
            this.ukxRewardAmount = ukxRewardAmount;
        }

        /**
         * Returns cusHeadpic, which is separate from the value getHeadpic returns.
         */
        public String getCusHeadpic() {
            return cusHeadpic;
        }

        public void setCusHeadpic(String cusHeadpic) {
            this.cusHeadpic = cusHeadpic;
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
