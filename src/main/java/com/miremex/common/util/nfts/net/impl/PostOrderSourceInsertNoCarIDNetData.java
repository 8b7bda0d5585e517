/*
 * Reuses the car-ID post with another endpoint, sending post's first argument under OrderID
 * instead of CarID.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

public class PostOrderSourceInsertNoCarIDNetData extends PostOrderSourceByCarIDNetData {

    public PostOrderSourceInsertNoCarIDNetData(Context context) {
        super(context);
    }

    @Override
    protected String getApi() {
        return "OrderSourceInsertNoCarID";
    }

    @Override
    protected String getIdKey() {
        return "OrderID";
    }
}
