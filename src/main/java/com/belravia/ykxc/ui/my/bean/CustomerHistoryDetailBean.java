/*
 * Holds an int code, a message and a list of DataBean rows; OrderhDelAdapter reads each row's
 * picture path, company, remark, start and end time texts, address and wages.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class CustomerHistoryDetailBean {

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

    /**
     * Times are kept as ready-made strings, not parsed dates.
     */
    public static class DataBean {

        private String headPic;
        private String companyName;
        private String workRemark;
        private String startYjTimeStr;
        private String endYjTimeStr;
        private String address;
        /**
         * A double, so it prints with a decimal part: 88 becomes "88.0" when concatenated.
         */
        private double totalWages;

        public String getHeadPic() {
            return headPic;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getWorkRemark() {
            return workRemark;
        }

        public String getStartYjTimeStr() {
            return startYjTimeStr;
        }

        public String getEndYjTimeStr() {
            return endYjTimeStr;
        }

        public String getAddress() {
            return address;
        }

        public double getTotalWages() {
            return totalWages;
        }
    }
}
