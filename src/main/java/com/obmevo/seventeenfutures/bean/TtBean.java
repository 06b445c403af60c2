/*
 * The outer class holds no state; RequestManager.parse builds lists of TtDetail, whose id,
 * newsTitle, image and publishTime are filled from JSON keys of the same names.
 */
package com.obmevo.seventeenfutures.bean;

/**
 * A channel's headlines (requests 10030, 10013, 10025, 10026 and 10027).
 */
public class TtBean {

    public static class TtDetail {
        public String id;
        public String newsTitle;
        public String image;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        public String publishTime;

        public String getId() {
            return id;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getImage() {
            return image;
        }

        public String getPublishTime() {
            return publishTime;
        }
    }
}
