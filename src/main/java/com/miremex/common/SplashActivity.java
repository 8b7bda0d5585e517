package com.miremex.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.impl.GetSplashAdApiNetData;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

/**
 * Shows the splash ad for two seconds when there is one, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    private static final int AD_SHOW_TIME = 2000;

    private GetSplashAdApiNetData getSplashAdApiNetData;
    private Handler handler = new Handler();
    private boolean hasAd;

    private Runnable gotoMain = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final ImageView ad_iv = (ImageView) findViewById(R.id.ad_iv_splash);
        getSplashAdApiNetData = new GetSplashAdApiNetData(this);
        getSplashAdApiNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataArrayBean>() {
            @Override
            public void onSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {
                if (baseNetDataArrayBean.getData() != null && !baseNetDataArrayBean.getData().isEmpty()) {
                    String imageUrl = baseNetDataArrayBean.getData().getJSONObject(0).getString("imageUrl");
                    hasAd = !TextUtils.isEmpty(imageUrl);
                    ImageLoader.getImageLoader(SplashActivity.this).loadImage(imageUrl, ad_iv);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onComplete() {
                handler.postDelayed(gotoMain, hasAd ? AD_SHOW_TIME : 0);
            }

            @Override
            public void onEmpty() {
            }
        });
        getSplashAdApiNetData.getData("android");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(gotoMain);
        getSplashAdApiNetData.closeListener();
    }
}
