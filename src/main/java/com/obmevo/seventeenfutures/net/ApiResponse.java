/*
 * RequestManager fills one of these on a worker thread and hands it to ItemCallback on the main
 * thread.
 */
package com.obmevo.seventeenfutures.net;

/**
 * One answer of the news server. loadType carries the request's last argument (0 refresh,
 * 1 load more).
 */
public class ApiResponse {
    public int requestCode;
    public Object data;
    public String message;
    public int loadType;
}
