/*
 * Mutable row model for MarqueeView, which shows imgUrl as a small picture when images are on,
 * title in dark text and title2 below it in grey.
 */
package com.belravia.ykxc.ui.my.bean;

public class Marquee {

    private String imgUrl;
    private String title;
    private String title2;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
