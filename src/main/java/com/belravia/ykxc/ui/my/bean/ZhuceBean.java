/*
 * Response that carries only a numeric code and a message text.
 */
package com.belravia.ykxc.ui.my.bean;

public class ZhuceBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
