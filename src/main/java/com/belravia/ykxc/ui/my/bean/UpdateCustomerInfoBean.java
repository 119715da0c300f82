/*
 * Response holding just a numeric code and a message, with no data payload.
 */
package com.belravia.ykxc.ui.my.bean;

public class UpdateCustomerInfoBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
