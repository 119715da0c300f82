/*
 * Carries a response of a code, a message and a list of schools, each an id and a school name, as
 * plain strings with getters only.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class SchoolBean {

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
        private String schoolName;

        public String getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
