/*
 * Immutable value built in code rather than parsed. The constructor sets all three fields once and
 * only getters expose them, so a grid item can't change after creation.
 */
package com.obmevo.seventeenfutures.bean;

/**
 * One currency of the home grid: its name, its channel and its icon's resource id.
 */
public class Find2MiddleBean {
    private String title;
    private String channel;
    private int img;

    public Find2MiddleBean(String title, String channel, int img) {
        this.title = title;
        this.channel = channel;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channel;
    }

    public int getImg() {
        return img;
    }
}
