// Stand-in for the Umeng share SDK (com.umeng.socialize): starts the platform app's share intent for a result
// and, when the activity forwards onActivityResult, reports success (RESULT_OK) or cancel to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public static final int REQUEST_CODE = 10103;

    private static UMShareAPI instance;

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(action.platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq"
                : action.platform == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, action.title);
        intent.putExtra(Intent.EXTRA_TEXT, action.text + " " + action.targetUrl);
        if (action.image != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(action.image));
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
            this.platform = action.platform;
            this.listener = listener;
        } catch (ActivityNotFoundException e) {
            listener.onError(action.platform, e);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        UMShareListener l = listener;
        listener = null;
        if (resultCode == Activity.RESULT_OK) {
            l.onResult(platform);
        } else {
            l.onCancel(platform);
        }
    }
}
