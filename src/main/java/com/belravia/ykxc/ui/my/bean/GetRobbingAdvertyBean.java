/*
 * Holds a response of a code, a message and a list of entries, each carrying only an integer order
 * count, read through getOrderCount.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class GetRobbingAdvertyBean {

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

        private int orderCount;

        public int getOrderCount() {
            return orderCount;
        }
    }
}
