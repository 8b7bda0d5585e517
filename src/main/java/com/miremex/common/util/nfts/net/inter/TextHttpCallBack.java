package com.miremex.common.util.nfts.net.inter;

/**
 * Called on the main thread: the reply body, or onFailure for a network error or an HTTP error
 * status.
 */
public interface TextHttpCallBack {
    void onSuccess(String response);

    void onFailure();
}
