package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Like BaseArrayNetV3, but the list sits under a key of the envelope's data object.
 */
public abstract class BaseObject2ArrayNetV3<T> extends BaseArrayNetV3<T> {
    private String listKey;

    public BaseObject2ArrayNetV3(Context context, String listKey, Class<T> clazz) {
        super(context, clazz);
        this.listKey = listKey;
    }

    @Override
    protected JSONArray getList(JSONObject envelope) {
        JSONObject data = envelope.getJSONObject("data");
        return data == null ? null : data.getJSONArray(listKey);
    }
}
