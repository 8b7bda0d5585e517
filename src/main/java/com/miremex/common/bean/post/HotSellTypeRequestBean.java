/*
 * Adds no fields: a request body identical to HotSellBean under its own type.
 */
package com.miremex.common.bean.post;

import android.content.Context;

public class HotSellTypeRequestBean extends HotSellBean {

    public HotSellTypeRequestBean(Context context) {
        super(context);
    }
}
