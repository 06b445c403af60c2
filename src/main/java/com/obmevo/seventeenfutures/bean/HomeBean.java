/*
 * The outer class holds no state; RequestManager.parse turns answers into lists of its nested
 * types, filling the public fields by JSON key name. Banner carries an image, a title and a link.
 * Bottom adds summary content, a time, a pageviews count and its channel.
 */
package com.obmevo.seventeenfutures.bean;

/**
 * The home page's banners (request 10005) and channel articles (request 10028).
 */
public class HomeBean {

    public static class Banner {
        public String img;
        public String title;
        public String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Bottom {
        public String img;
        public String title;
        public String content;
        public String time;
        /**
         * A count held as text, so convert it before comparing or summing.
         */
        public String pageviews;
        public String url;
        public String channel;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getPageviews() {
            return pageviews;
        }

        public String getUrl() {
            return url;
        }

        public String getChannel() {
            return channel;
        }
    }
}
