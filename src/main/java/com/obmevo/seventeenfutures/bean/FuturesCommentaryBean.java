/*
 * The outer class holds nothing and only scopes FuturesCommentary, a row of name, time, title and
 * url strings held in public fields with matching getters.
 */
package com.obmevo.seventeenfutures.bean;

/**
 * Futures commentary rows.
 */
public class FuturesCommentaryBean {

    public static class FuturesCommentary {
        public String name;
        public String time;
        public String title;
        public String url;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
