/*
 * Fetches one info detail record by id. getDataWithInfoID sets the id as the only parameter and
 * starts the inherited getData, which receives InfoDetailModelV32 as the target class.
 */
package com.miremex.commodity.infodetail.net;

import android.content.Context;

import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetInfoDetailV32 extends BaseBeanNet<InfoDetailModelV32> {

    public GetInfoDetailV32(Context mContext) {
        super(mContext, InfoDetailModelV32.class);
    }

    @Override
    protected String getApi() {
        // InfoDetailPostUtil posts to the same endpoint name, so the two must change together.
        return "GetNewInfoDetial";
    }

    public void getDataWithInfoID(int infoId) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("iInfoID", infoId);
        setParams(params);
        getData();
    }

}
