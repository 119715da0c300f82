/*
 * Carries a response of a code, a message and a list of entries, each holding a head picture path,
 * a nickname, a merName and a remark.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class NewListBean {

    private int code;
    private String message;
    /**
     * Null until filled, so an absent list and an empty list are not the same.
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

        private String headPic;
        private String nickName;
        private String merName;
        private String remark;

        public String getHeadPic() {
            return headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMerName() {
            return merName;
        }

        public String getRemark() {
            return remark;
        }
    }
}
