/*
 * The outer class holds nothing; its nested Data row carries title, content and url strings as
 * public fields and through getters.
 */
package com.obmevo.seventeenfutures.bean;

/**
 * Precious-metal rows.
 */
public class GuiJInShuBean {

    public static class Data {
        public String title;
        public String content;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
