/*
 * Fetches from the server the IDs of items the user has collected and stores the raw reply text in
 * NftsCacheUtil under a per-user key. The static sync helper is shared with VoteInfoUtil, which
 * passes its own API name and key. Nothing is returned to the caller: the cache changes only when
 * a later asynchronous reply passes checkResultForJson. Timeouts, empty replies and rejected
 * results leave the earlier cached value in place.
 */
package com.miremex.common.util.cache;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;

/**
 * 用户收藏的信息 ID：从服务器取得，存在本地缓存中
 */
public class CollectInfoUtil {

    /**
     * The user ID is appended to form the cache key, so user "42" gives "collectInfoID_42".
     * Readers of the cache have to build the same key.
     */
    public static final String CACHE_KEY = "collectInfoID_";

    private final Context context;
    private final String userId;

    private CollectInfoUtil(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    public static CollectInfoUtil getCollectInfoUtil(Context context, String userId) {
        return new CollectInfoUtil(context, userId);
    }

    public void syncUserCollectionInfoID() {
        sync(context, "GetCollectInfoIDJson", CACHE_KEY + userId, userId);
    }

    /**
     * Package-private so VoteInfoUtil can reuse it. It posts userId to the named API and keeps no
     * reference to the request.
     */
    static void sync(final Context context, String api, final String cacheKey, String userId) {
        AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(context);
        NftsRequestParams params = new NftsRequestParams();
        params.add("userId", userId);
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(api), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                if (AppDataHelper.checkResultForJson(result)) {
                    // Stores the whole result string unparsed and replaces any earlier value under
                    // the same key.
                    NftsCacheUtil.getNftsCacheUtil(context).put(cacheKey, result);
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
