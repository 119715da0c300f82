/*
 * Carries a response of a code, a message and a list of entries, each naming a company and a work
 * remark with two amounts and a creation time already formatted as text.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class DfsjBean {

    private int code;
    private String message;
    /**
     * Stays null unless it is filled, so check it before iterating.
     */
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

        private String companyName;
        private String workRemark;
        private double inviteAmount;
        private double inviteTotalAmount;
        private String createTimeStr;

        public String getCompanyName() {
            return companyName;
        }

        public String getWorkRemark() {
            return workRemark;
        }

        public double getInviteAmount() {
            return inviteAmount;
        }

        public double getInviteTotalAmount() {
            return inviteTotalAmount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
