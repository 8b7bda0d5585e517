/*
 * Plain holder for the reply envelope whose data is an array. The array stays raw JSON, so the
 * caller converts its elements; a missing code reads as 0.
 */
package com.miremex.common.util.nfts.net.bean;

import com.alibaba.fastjson.JSONArray;

/**
 * Envelope {"code":200,"message":"...","data":[...]} of the JSON-style APIs.
 */
public class BaseNetDataArrayBean {
    private int code;
    private String message;
    private JSONArray data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONArray getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }
}
