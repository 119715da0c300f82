/*
 * Carries a response of a code, a message and a list of job entries: company and work remark,
 * counts, a sex code, a state code, total wages and hourly pay, several time strings already
 * formatted, an address, a distance and a remark. Every field is read-only here, and integer codes
 * such as sex and robbingState stay raw ints with no meaning fixed in this class.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class RobbingAdvertyListBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String companyName;
        private String workRemark;
        private int robbingNum;
        private int employmentSjNum;
        /**
         * Raw integer code; an unset value reads as 0, which cannot be told apart from a real 0.
         */
        private int sex;
        private int robbingState;
        private double totalWages;
        private String postedTimeStr;
        private String startYjTimeStr;
        private String endYjTimeStr;
        private double hourlyPay;
        private String address;
        /**
         * Distance is text, not a number, so it cannot be compared or sorted numerically without
         * parsing.
         */
        private String distance;
        private String remark;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getWorkRemark() {
            return workRemark;
        }

        public int getRobbingNum() {
            return robbingNum;
        }

        public int getEmploymentSjNum() {
            return employmentSjNum;
        }

        public int getSex() {
            return sex;
        }

        public int getRobbingState() {
            return robbingState;
        }

        public double getTotalWages() {
            return totalWages;
        }

        public String getPostedTimeStr() {
            return postedTimeStr;
        }

        public String getStartYjTimeStr() {
            return startYjTimeStr;
        }

        public String getEndYjTimeStr() {
            return endYjTimeStr;
        }

        public double getHourlyPay() {
            return hourlyPay;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getRemark() {
            return remark;
        }
    }
}
