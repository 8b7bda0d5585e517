/*
 * Posts an order-source record as form fields and takes the reply as plain text. post puts all
 * fifteen arguments into new params, the first under the key from getIdKey, and then sends.
 * Because the key and the endpoint both come from methods, a subclass can reuse post for another
 * endpoint and ID key.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseStringNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class PostOrderSourceByCarIDNetData extends BaseStringNet {

    public PostOrderSourceByCarIDNetData(Context context) {
        super(context);
    }

    @Override
    protected String getApi() {
        return "OrderSourceByCarInsert";
    }

    /**
     * Key of post's first field. Overriding it renames that field, while its value is still post's
     * first argument.
     */
    protected String getIdKey() {
        return "CarID";
    }

    public void post(int CarID, int infoID, String infoTitle, int userID, String userName, String nickName,
                     int soureType, int sourceID, String catUrl, String mallUrl, String brandUrl, String keyWord,
                     int appID, String appName, int clientLanType) {
        NftsRequestParams params = new NftsRequestParams();
        params.add(getIdKey(), CarID);
        params.add("infoID", infoID);
        params.add("infoTitle", infoTitle);
        params.add("userID", userID);
        params.add("userName", userName);
        params.add("nickName", nickName);
        params.add("soureType", soureType);
        params.add("sourceID", sourceID);
        params.add("catUrl", catUrl);
        params.add("mallUrl", mallUrl);
        params.add("brandUrl", brandUrl);
        params.add("keyWord", keyWord);
        params.add("appID", appID);
        params.add("appName", appName);
        params.add("clientLanType", clientLanType);
        setParams(params);
        getData();
    }
}
