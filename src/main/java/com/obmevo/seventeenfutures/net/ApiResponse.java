package com.obmevo.seventeenfutures.net;

/**
 * One answer of the news server. loadType and tag both carry the request's last argument
 * (0 refresh, 1 load more): screens read one or the other.
 */
public class ApiResponse {
    public int requestCode;
    public Object data;
    public String message;
    public int loadType;
    public int tag;
}
