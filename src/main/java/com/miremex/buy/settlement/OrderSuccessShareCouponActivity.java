/*
 * Shows the share-for-reward screen with a wide image, a description followed by a coloured link,
 * a share button and a copy-link button. All content comes from the OrderSuccessShareCouponApp
 * held in GlobalContext, which PayOKActivity stores when the coupon response has isShare equal to
 * 1. If that bean is null, the screen stays unfilled and the share, rule and copy handlers do
 * nothing. initData builds the share popup once from the bean. Share shows the popup, showrule
 * shows the bean's rule text in a dialog, and Copy puts the content and link on the clipboard.
 * Activity results are forwarded to UMShareAPI for the share SDK.
 */
package com.miremex.buy.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.share.SharePopV2;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.umeng.socialize.UMShareAPI;

/**
 * 支付成功点击红包
 *
 */
public class OrderSuccessShareCouponActivity extends BackBnBaseActivityV2 {


    @InjectView(R.id.mainimage_iv_sharecoupon)
    ImageView mainImage_iv;
    @InjectView(R.id.des_tv_sharecoupon)
    TextView des_tv;
    @InjectView(R.id.share_bn_sharecoupon)
    Button share_bn;
    @InjectView(R.id.copylink_sharecoupon)
    Button copylink_bn;


    private SharePopV2 sharePop;

    OrderSuccessShareCouponApp orderSuccessShareCouponApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ordersuccesssharecoupon);
        // Injection has to follow setContentLayout so the views exist, and precede initView and
        // initData, which use the injected fields.
        ButterKnife.inject(this);
        setTitle("推荐有礼");
        changeBarTheme(1);
        initView();
        initData();

    }

    private void initView() {
        int width= GlobalContext.getInstance().getScreenWidth();
        RelativeLayout.LayoutParams mainImageParams= (RelativeLayout.LayoutParams) mainImage_iv.getLayoutParams();
        mainImageParams.width=width;
        // The height is 80% of the screen width. For example, a width of 1080 px gives a height of
        // 864 px.
        mainImageParams.height= (int) (width*0.8);
        mainImage_iv.setLayoutParams(mainImageParams);
    }

    private void initData() {
        orderSuccessShareCouponApp =GlobalContext.getInstance().getOrderSuccessShareCouponApp();

        if (orderSuccessShareCouponApp !=null){
            ImageLoader.getImageLoader(this).loadImage(orderSuccessShareCouponApp.getImageUrl(),mainImage_iv);
            String xiangqing="<font color = \"#55b1f2\"> 详情</font>";
            // The suffix is appended as HTML, so the description text from the bean is parsed as
            // HTML as well.
            des_tv.setText(Html.fromHtml(orderSuccessShareCouponApp.getShareDes()+xiangqing));
            String shareLink =  orderSuccessShareCouponApp.getShareLink();
            String shareContent = orderSuccessShareCouponApp.getShareContent();
            String shareTitle =  orderSuccessShareCouponApp.getShareTitle();
            String shareImageUrl =  orderSuccessShareCouponApp.getImageUrl();
            // The null check keeps a single popup for the life of the activity.
            if(sharePop == null) {
                sharePop  =  new SharePopV2(this,shareLink,shareContent,shareTitle,shareImageUrl);
            }

        }

    }

    @OnClick(R.id.share_bn_sharecoupon)
    void Share(View view){
        // sharePop exists only when initData found the bean.
        if(sharePop != null) {

            // Anchored at the bottom of the window with no offset.
            sharePop.showAtLocation(view, Gravity.BOTTOM,0,0);
        }

    }
    @OnClick(R.id.des_tv_sharecoupon)
    void showrule(){
        // This guard covers only the single dialog call that follows.
        if(orderSuccessShareCouponApp != null)
        UIHelper.showAlertDialogSingleBtn(this,"详情", orderSuccessShareCouponApp.getShareRule(),"确定");

    }
    @OnClick(R.id.copylink_sharecoupon)
    void Copy(){
        if(orderSuccessShareCouponApp == null) return;

        String shareUrl = orderSuccessShareCouponApp.getShareLink();
        // The clipboard text is the share content, a newline, then the link.
        UIHelper.copyString(this,orderSuccessShareCouponApp.getShareContent()+"\n"+shareUrl);
        UIHelper.showToast(this,"复制成功！");

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs after super so the share SDK also sees every result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
