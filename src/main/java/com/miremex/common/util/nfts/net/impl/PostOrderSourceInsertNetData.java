/*
 * Posts a batch of order-source records as a single form field, ordercarlist. The caller's string
 * is sent unchanged, and the reply goes to the listener as plain text.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseStringNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class PostOrderSourceInsertNetData extends BaseStringNet {

    public PostOrderSourceInsertNetData(Context context) {
        super(context);
    }

    @Override
    protected String getApi() {
        return "OrderSourceInsert";
    }

    public void post(String ordercarlist) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("ordercarlist", ordercarlist);
        setParams(params);
        getData();
    }
}
