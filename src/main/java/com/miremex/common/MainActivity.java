package com.miremex.common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.commodity.main.MainPagerFragmentV2;
import com.miremex.commodity.main.MainPagerFragmentV3;
import com.miremex.commodity.main.SearchAndCategoryFragmentV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.bean.usercenter.message.MessageCountBean;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.Const;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.impl.GetPopuWindowAdApiNetData;
import com.miremex.common.util.nfts.net.impl.GetUserMessageCountQueryForNoReadV2NetData;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.library.AppManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The main screen: bottom tabs 首页 and 分类.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Fragment[] fragments;
    private TextView[] tabs;
    private int currentTab = -1;
    private GetPopuWindowAdApiNetData getPopuWindowAdApiNetData;
    private NftsCacheUtil nftsCacheUtil;
    private GetUserMessageCountQueryForNoReadV2NetData getMessageCountNetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppManager.getAppManager().addActivity(this);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(this);
        fragments = new Fragment[]{ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE ? new MainPagerFragmentV2() : new MainPagerFragmentV3(),
                new SearchAndCategoryFragmentV2()};
        tabs = new TextView[]{(TextView) findViewById(R.id.home_tab_main), (TextView) findViewById(R.id.category_tab_main)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        getPopuWindowAdApiNetData = new GetPopuWindowAdApiNetData(this);
        getPopuWindowAdApiNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {
            @Override
            public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
                JSONObject ad = baseNetDataObjectBean.getData();
                if (ad != null && !TextUtils.isEmpty(ad.getString("imageUrl")) && !isFinishing()) {
                    showPopuWindowAd(ad.getString("imageUrl"), ad.getString("linkUrl"), ad.getString("title"));
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onEmpty() {
            }
        });
        getMessageCountNetData = new GetUserMessageCountQueryForNoReadV2NetData(this);
        getMessageCountNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {
            @Override
            public void onSuccess(BaseNetDataObjectBean result) {
                // A refused user (code other than 200) gets an empty count.
                MessageCountBean count = result.getCode() == 200 && result.getData() != null
                        ? result.getData().toJavaObject(MessageCountBean.class) : new MessageCountBean();
                GlobalContext.getInstance().setMessageCountBean(count);
                if (fragments[0] instanceof MainPagerFragmentV3) {
                    ((MainPagerFragmentV3) fragments[0]).setMessageCount(count.getMessageCount());
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onEmpty() {
            }
        });
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoModel user = UserDataUtil.getInstance(this).getUserInfo();
        if (user != null) {
            getMessageCountNetData.send(user.getUserID(), user.getStrAPPPwd());
        }
    }

    @Override
    public void onClick(View v) {
        showTab(v == tabs[0] ? 0 : 1);
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.content_layout_main, fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }

    public void refreshPopuWindowAds() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Date shownTime = new Date(nftsCacheUtil.getLong(Const.CacheKey.PopuWindowADShowTimeStamp, 0));
        if (!dayFormat.format(shownTime).equals(dayFormat.format(new Date()))) {
            getPopuWindowAdApiNetData.getData();
        }
    }

    private void showPopuWindowAd(String imageUrl, final String linkUrl, final String title) {
        nftsCacheUtil.put(Const.CacheKey.PopuWindowADShowTimeStamp, new Date().getTime());
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UIHelper.gotoView(linkUrl, title, MainActivity.this);
            }
        });
        ImageLoader.getImageLoader(this).loadImage(imageUrl, imageView);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (360 * getResources().getDisplayMetrics().density)));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPopuWindowAdApiNetData.closeListener();
        getMessageCountNetData.closeListener();
        AppManager.getAppManager().finishActivity(this);
    }
}
