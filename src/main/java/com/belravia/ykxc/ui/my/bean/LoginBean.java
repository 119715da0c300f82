/*
 * Carries a login response: a code, a message and a data object with an id, a user name and a
 * token id string; data stays null if it was never filled.
 */
package com.belravia.ykxc.ui.my.bean;

public class LoginBean {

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

        private String id;
        private String userName;
        private String tokenId;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getTokenId() {
            return tokenId;
        }
    }
}
