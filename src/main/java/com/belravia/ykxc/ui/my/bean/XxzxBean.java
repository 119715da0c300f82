/*
 * Carries a response of a code, a message and a list of entries, each with a title, content text
 * and a creation time already formatted as a string.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class XxzxBean {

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

        private String title;
        private String content;
        private String createTimeStr;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
