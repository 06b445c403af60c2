/*
 * The outer class only scopes HomeBottom, the parsed row type, which holds url, title and img
 * strings, each with a getter.
 */
package com.obmevo.seventeenfutures.bean;

/**
 * The video list (request 10037).
 */
public class HomeAllBean {

    public static class HomeBottom {
        public String url;
        public String title;
        public String img;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
