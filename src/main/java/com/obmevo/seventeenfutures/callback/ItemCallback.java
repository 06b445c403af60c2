package com.obmevo.seventeenfutures.callback;

import com.obmevo.seventeenfutures.net.ApiResponse;

/**
 * Answer of one RequestManager request, always delivered on the main thread.
 */
public interface ItemCallback {
    /**
     * The server answered the request; data is null when the answer carries none.
     */
    void onSuccess(ApiResponse response);

    /**
     * The request failed, or the server answered an error.
     */
    void onFailure(ApiResponse response);
}
