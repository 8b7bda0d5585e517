/*
 * Raw HTTP outcome: the body text on success, or a bare failure.
 */
package com.miremex.common.util.nfts.net.inter;

public interface TextHttpCallBack {
    void onSuccess(String response);

    void onFailure();
}
