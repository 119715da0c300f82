/*
 * Carries past order statistics: the data object holds an overall order count and sum plus one
 * entry per order time with that entry's own count and sum. LsddAdapter shows one row per entry
 * and passes the entry's orderTime to the detail screen.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class HistoryAdvertListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The totals are separate fields; nothing here recomputes them from the entry list.
         */
        private int orderAllCount;
        private double orderAllSum;
        private List<HistoryOrderListBean> historyOrderList;

        public int getOrderAllCount() {
            return orderAllCount;
        }

        public double getOrderAllSum() {
            return orderAllSum;
        }

        public List<HistoryOrderListBean> getHistoryOrderList() {
            return historyOrderList;
        }

        public static class HistoryOrderListBean {

            private String orderTime;
            private int orderCount;
            private double orderSum;

            public String getOrderTime() {
                return orderTime;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public double getOrderSum() {
                return orderSum;
            }
        }
    }
}
