/*
 * Follows the same flow as CollectInfoUtil, but for the user's praise IDs. sysnData posts to
 * GetPraiseByInfoUserID through CollectInfoUtil.sync and caches the raw reply under "voteInfoID_"
 * plus the user ID.
 */
package com.miremex.common.util.cache;

import android.content.Context;

/**
 * 用户点赞的信息 ID：从服务器取得，存在本地缓存中
 */
public class VoteInfoUtil {

    /**
     * This prefix differs from CollectInfoUtil's, so both lists can sit in the same cache file for
     * one user.
     */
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
        CollectInfoUtil.sync(context, "GetPraiseByInfoUserID", CACHE_KEY + userId, userId);
    }
}
