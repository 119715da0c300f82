/*
 * Carries a response of a code, a message and a list of records, each with an id, an integer
 * inviteType, a per-record amount, a running total amount and a creation time string.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class GetCusWithdrawDeal {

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
        /**
         * Kept as a raw int; what each value means is decided by the code that reads it.
         */
        private int inviteType;
        private double inviteAmount;
        private double inviteTotalAmount;
        private String createTimeStr;

        public String getId() {
            return id;
        }

        public int getInviteType() {
            return inviteType;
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
