/*
 * Parsed as one object rather than as a list, unlike the other answers. To page on, pass maxid
 * back through RequestParams.liveParams; list holds that page's items.
 */
package com.obmevo.seventeenfutures.bean;

import java.util.List;

/**
 * One page of live flash news (request 10012); maxid is where the next page continues.
 */
public class InformationLiveBean {
    public String maxid;
    public List<LiveDetail> list;

    public String getMaxid() {
        return maxid;
    }

    public List<LiveDetail> getList() {
        return list;
    }

    public static class LiveDetail {
        public String time;
        public String title;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
