/*
 * Holds one list response of invitation rows with the same outer fields and mostly the same row
 * fields as YdsjBean, but the types differ. Reward amounts are doubles, the invite sum and count
 * are Strings, and each row adds a sex field. The accessors only read and write fields, with no
 * conversion or validation. Unset numbers read as 0.0 or 0 and unset text reads as null.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

/**
 * The outer fields are independent. total is an int and rows a String, and neither is derived from
 * the size of data.
 */
public class YdsjDelBean {

    private int code;
    private String message;
    private int total;
    private String rows;
    /**
     * data defaults to null. The getter hands out this same list object, so callers must
     * null-check it and should expect shared changes.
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
     * Holds one invitation row. The shape follows YdsjBean, but the amount fields are doubles, so
     * an absent amount shows up as 0.0 instead of null.
     */
    public static class DataBean {

        private String id;
        private String advertyId;
        private String ukxMerid;
        private String inviterUkxUserid;
        /**
         * inviterRewardAmount and inviteeRewardAmount are doubles here. A row whose amounts were
         * never set reads 0.0 for both, and nothing compares them or checks that they are
         * non-negative.
         */
        private double inviterRewardAmount;
        private String inviteeUkxUserid;
        private double inviteeRewardAmount;
        private String advertyCode;
        /**
         * inviteSum and inviteCount are Strings here, unlike YdsjBean's double and int. Adding to
         * a count such as "3" needs a parse step by the caller, and a null value must be handled
         * first.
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
         * robbingState is an unchecked int that defaults to 0.
         */
        private int robbingState;
        /**
         * employeeRewardAmount and ukxRewardAmount are independent doubles. Nothing here sums them
         * or relates them to the inviter and invitee amounts.
         */
        private double employeeRewardAmount;
        private double ukxRewardAmount;
        private String cusHeadpic;
        private String cusName;
        /**
         * sex is a String in this class, while the advert row in CustomerAdvertListBean keeps sex
         * as an int plus a separate sexStr.
         */
        private String sex;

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

        /**
         * Returns cusHeadpic, which is independent of getHeadpic.
         */
        public String getCusHeadpic() {
            return cusHeadpic;
        }

        public void setCusHeadpic(String cusHeadpic) {
            this.cusHeadpic = cusHeadpic;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        /**
         * Returns the sex text exactly as stored, or null if setSex was never called.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
