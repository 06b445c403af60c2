/*
 * RequestManager.parse builds a list of these, with JSON keys filling the same-named public
 * fields. Images sit two levels down, under allPics and then pics, each holding an imgurl.
 */
package com.obmevo.seventeenfutures.bean;

import java.util.List;

/**
 * One futures article (request 10023).
 */
public class FuturesBean {
    public String title;
    public String source;
    public String ctime;
    public String URL;
    /**
     * Null when the answer has no allPics key, so check it before reading pics.
     */
    public AllPics allPics;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getCtime() {
        return ctime;
    }

    public String getURL() {
        return URL;
    }

    public AllPics getAllPics() {
        return allPics;
    }

    public static class AllPics {
        public List<Pics> pics;

        public List<Pics> getPics() {
            return pics;
        }
    }

    public static class Pics {
        public String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
