package com.miremex.common.util.cache;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;

/**
 * 用户点赞的信息 ID：从服务器取得，存在本地缓存中（JSON 数组）
 */
public class VoteInfoUtil {

    public static final String CACHE_KEY = "voteInfoID_";

    private final Context context;
    private final String userId;

    private VoteInfoUtil(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    public static VoteInfoUtil getVoteInfoUtil(Context context, String userId) {
        return new VoteInfoUtil(context, userId);
    }

    public void sysnData() {
        AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(context);
        NftsRequestParams params = new NftsRequestParams();
        params.add("userId", userId);
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi("GetPraiseByInfoUserID"), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                if (AppDataHelper.checkResultForJson(result)) {
                    NftsCacheUtil.getNftsCacheUtil(context).put(CACHE_KEY + userId, result);
                }
            }

            @Override
            public void onQueryTimeout() {
            }

            @Override
            public void onQueryEmpty() {
            }

            @Override
            public void onQueryComplete() {
            }
        });
    }
}
