/*
 * Three outcome callbacks of a share, each told which platform type was used.
 */
package com.miremex.common.share;

/**
 * 分享结果，参数为 Const.SharePlatFormType
 */
public interface ShareCallBack {

    void onSuccess(int sharePlatFormType);

    void onFail(int sharePlatFormType);

    void onCancel(int sharePlatFormType);
}
