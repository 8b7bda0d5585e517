/*
 * Holder for the reply envelope whose data is a single object. The data stays a raw JSONObject, so
 * one envelope type serves any payload, which the caller converts to its own bean.
 */
package com.miremex.common.util.nfts.net.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * Envelope {"code":200,"message":"...","data":{...}} of the JSON-style APIs.
 */
public class BaseNetDataObjectBean {
    private int code;
    private String message;
    private JSONObject data;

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

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
