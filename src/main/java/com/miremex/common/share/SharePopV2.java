/*
 * Bottom popup offering share targets, or a direct share when a platform is preset. A click
 * dismisses the popup and calls share, which copies the link, opens the system chooser, or hands
 * the data to a Umeng ShareAction. Umeng results return through umShareListener and are forwarded
 * to the ShareCallBack with the recorded type. shareData must be set, by a data constructor or
 * setShareData, before any share runs.
 */
package com.miremex.common.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.common.bean.ShareBean;
import com.miremex.common.util.Const;
import com.miremex.common.util.UIHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗：朋友圈、微信好友、QQ、新浪微博经友盟分享，复制链接，更多（系统分享）
 */
public class SharePopV2 extends PopupWindow implements View.OnClickListener {

    /**
     * ITEM_IDS and TYPES are parallel by index, so their order must match. The cancel id comes
     * last and has no type, so onClick's loop never reaches it and cancel only dismisses.
     */
    private static final int[] ITEM_IDS = {R.id.moment_tv_pop_share, R.id.session_tv_pop_share, R.id.qq_tv_pop_share,
            R.id.sina_tv_pop_share, R.id.copylink_tv_pop_share, R.id.more_tv_pop_share, R.id.cancel_tv_pop_share};
    private static final int[] TYPES = {Const.SharePlatFormType.Moment, Const.SharePlatFormType.Session,
            Const.SharePlatFormType.QQ, Const.SharePlatFormType.Sina, Const.SharePlatFormType.CopyLink,
            Const.SharePlatFormType.More};

    private final Activity activity;
    private ShareBean shareData;
    private String circleContent;
    private int platForm;
    /**
     * Type last handed to Umeng; kept because the listener receives only a SHARE_MEDIA and must
     * report the int type.
     */
    private int sharingPlatForm;
    private ShareCallBack shareCallBack;

    public SharePopV2(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share_v2, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // A non-null background lets the focusable popup close on outside touches and the back key
        // on older platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        for (int id : ITEM_IDS) {
            getContentView().findViewById(id).setOnClickListener(this);
        }
    }

    public SharePopV2(Activity activity, String url, String content, String title, int imageRes) {
        this(activity);
        shareData = new ShareBean(url, imageRes, content, title);
    }

    public SharePopV2(Activity activity, String url, String content, String title, String image) {
        this(activity);
        shareData = new ShareBean(url, image, content, title);
    }

    public void setShareData(ShareBean shareData) {
        this.shareData = shareData;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    /**
     * A preset platForm skips the popup and shares at once, then resets to 0 so the next call
     * shows the popup again. For example, setPlatForm(Moment) followed by showAtBottom shares
     * straight to Moments.
     */
    public void showAtBottom(View parent) {
        if (platForm != 0) {
            int type = platForm;
            platForm = 0;
            share(type);
        } else {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button, cancel included, dismisses the popup before anything else happens.
        dismiss();
        for (int i = 0; i < TYPES.length; i++) {
            if (v.getId() == ITEM_IDS[i]) {
                share(TYPES[i]);
            }
        }
    }

    private void share(int type) {
        switch (type) {
            case Const.SharePlatFormType.CopyLink:
                // Copying completes at once, so onSuccess is reported without waiting for any
                // result.
                UIHelper.copyString(activity, shareData.getUrl());
                UIHelper.showToast(activity, "复制成功！");
                if (shareCallBack != null) {
                    shareCallBack.onSuccess(type);
                }
                break;
            // The system chooser returns no outcome, so no ShareCallBack method is called for this
            // type.
            case Const.SharePlatFormType.More:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
                intent.putExtra(Intent.EXTRA_TEXT, shareData.getContent() + " " + shareData.getUrl());
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
                break;
            default:
                sharingPlatForm = type;
                // circleContent is used only for the Moment type and only when it was set;
                // otherwise the shared content is sent.
                String text = type == Const.SharePlatFormType.Moment && circleContent != null
                        ? circleContent : shareData.getContent();
                // An image URL wins when present. Otherwise a non-zero resource id becomes an
                // android.resource URI built from the package name and that id. With neither, the
                // null URL is passed.
                String image = shareData.getImage() != null || shareData.getImageRes() == 0 ? shareData.getImage()
                        : "android.resource://" + activity.getPackageName() + "/" + shareData.getImageRes();
                new ShareAction(activity).setPlatform(getMedia(type)).withTitle(shareData.getTitle())
                        .withText(text).withTargetUrl(shareData.getUrl()).withMedia(image).setCallback(umShareListener).share();
                break;
        }
    }

    /**
     * Any type other than Moment, Session or QQ maps to Sina, so the Sina button relies on the
     * default branch.
     */
    private static SHARE_MEDIA getMedia(int type) {
        switch (type) {
            case Const.SharePlatFormType.Moment:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case Const.SharePlatFormType.Session:
                return SHARE_MEDIA.WEIXIN;
            case Const.SharePlatFormType.QQ:
                return SHARE_MEDIA.QQ;
            default:
                return SHARE_MEDIA.SINA;
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any share
     * can start.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (shareCallBack != null) {
                shareCallBack.onSuccess(sharingPlatForm);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (shareCallBack != null) {
                shareCallBack.onFail(sharingPlatForm);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (shareCallBack != null) {
                shareCallBack.onCancel(sharingPlatForm);
            }
        }
    };
}
