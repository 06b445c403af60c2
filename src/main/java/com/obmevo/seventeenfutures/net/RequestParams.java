/*
 * Builds the mutable form maps that RequestManager.request posts, a fresh HashMap per call, so
 * callers may add more keys.
 */
package com.obmevo.seventeenfutures.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters of the news server.
 */
public class RequestParams {

    public static Map<String, String> pageParams(int page) {
        Map<String, String> params = new HashMap<>();
        // The page number travels as decimal text; pageParams(3) gives {page=3}.
        params.put("page", String.valueOf(page));
        return params;
    }

    public static Map<String, String> channelPageParams(String channelId, int page) {
        // Starts from pageParams, so channelPageParams("a", 2) yields {page=2, channel=a}.
        Map<String, String> params = pageParams(page);
        params.put("channel", channelId);
        return params;
    }

    /**
     * An article asked for by its url.
     */
    public static Map<String, String> newsIdParams(String newsId) {
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        return params;
    }

    /**
     * An article asked for by its id.
     */
    public static Map<String, String> detailIdParams(String detailId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", detailId);
        return params;
    }

    /**
     * Live news after maxId; "0" asks for the newest.
     */
    public static Map<String, String> liveParams(String maxId) {
        Map<String, String> params = new HashMap<>();
        // The value from the previous page's getMaxid goes here unchanged.
        params.put("maxid", maxId);
        return params;
    }
}
