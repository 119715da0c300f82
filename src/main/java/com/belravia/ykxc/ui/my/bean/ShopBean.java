/*
 * Carries a response of a code, a message and a list of shops, each with a merName, an address, a
 * head picture path and a phone string. ShopAdapter renders one row per entry and prefixes
 * relative picture paths with its image host.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class ShopBean {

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

        private String merName;
        private String address;
        private String headPic;
        private String phone;

        public String getMerName() {
            return merName;
        }

        public String getAddress() {
            return address;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getPhone() {
            return phone;
        }
    }
}
