/*
 * Shows one commodity's detail. The id and order source are read from the launching Intent, the
 * detail loader fetches the commodity and fills the views, and the source and commodity are
 * recorded for ordering. The translate button sends a separate request and shows the translated
 * title and text under the content when it succeeds. loadData serves both the first load and the
 * retry from the network-error view.
 */
package com.miremex.commodity.infodetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.infodetail.net.GetInfoDetailV32;
import com.miremex.commodity.infodetail.net.InfoDetailPostUtil;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.bean.infodetail.TranslateModel;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

/**
 * 商品详情：标题、图片、价格、描述，可翻译
 */
public class InfoDetailActivity extends BackBnBaseActivityV2 {

    /**
     * Extra keys callers put in the Intent. This screen reads the id and source keys.
     */
    public static final String INFOID_KEY = "infoID";
    public static final String INFOTYPE_KEY = "infoType";
    public static final String SOURCE_KEY = "source";

    private int infoID;
    private int source;

    private TextView title_tv, price_tv, content_tv, translate_tv;
    private ImageView image_iv;
    private GetInfoDetailV32 getInfoDetailV32;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_info_detail);
        setTitle("商品详情");
        // A missing id falls back to 0. A missing source falls back to the default source type.
        infoID = getIntent().getIntExtra(INFOID_KEY, 0);
        source = getIntent().getIntExtra(SOURCE_KEY, OrderSourceUtil.SourceType.DEFAULT);

        title_tv = (TextView) findViewById(R.id.title_tv_activity_info_detail);
        price_tv = (TextView) findViewById(R.id.price_tv_activity_info_detail);
        content_tv = (TextView) findViewById(R.id.content_tv_activity_info_detail);
        translate_tv = (TextView) findViewById(R.id.translate_tv_activity_info_detail);
        image_iv = (ImageView) findViewById(R.id.image_iv_activity_info_detail);

        findViewById(R.id.translate_bn_activity_info_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate();
            }
        });

        getInfoDetailV32 = new GetInfoDetailV32(this);
        getInfoDetailV32.setOnBeanDataListener(new OnBeanDataListener<InfoDetailModelV32>() {
            @Override
            public void onSuccess(InfoDetailModelV32 info) {
                title_tv.setText(info.getInfoTitle());
                price_tv.setText(info.getInfoPrice());
                content_tv.setText(info.getInfoContent());
                ImageLoader.getImageLoader(mActivity).loadImage(info.getInfoImage(), image_iv);
                OrderSourceUtil orderSourceUtil = OrderSourceUtil.getOrderSourceUtil(mActivity);
                // Records the order source only after a successful load. The mall URL comes from
                // the loaded detail, and the category, brand and keyword slots are left empty.
                orderSourceUtil.setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(source, "", info.getMallUrl(), "", "");
                orderSourceUtil.setInfoID_InfoTitle(info.getInfoID(), info.getInfoTitle());
            }

            @Override
            public void onEmpty() {
                // An empty result shows the empty-state text in the title view and leaves the
                // other views as they are.
                title_tv.setText(R.string.multicolumn_empty);
            }

            @Override
            public void onTimeout() {
                // The error view retries through loadData, which shows the bar again.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onMessage(String str) {
                UIHelper.showToast(mActivity, str);
            }

            @Override
            public void onComplete() {
                // Hides the bar that loadData showed.
                hideLoadingBar();
            }
        });
        loadData();
    }

    private void loadData() {
        showLoadingBar();
        getInfoDetailV32.getDataWithInfoID(infoID);
    }

    private void translate() {
        // Sends the request with infoID only; no loading bar is shown for it.
        InfoDetailPostUtil.getTranslateResultUseOkHttp(infoID, new InfoDetailPostUtil.GetTranslateCallback() {
            @Override
            public void onSuccess(TranslateModel translateModel) {
                // An unknown commodity gives no model.
                if (translateModel == null) {
                    return;
                }
                // Joins the two parts with a line break, so title "A" and content "B" show as "A"
                // over "B". The view stays hidden until this first success.
                translate_tv.setText(translateModel.getTranslateTitle() + "\n" + translateModel.getTranslateContent());
                translate_tv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {
                // Shows a generic network toast and does not display the message passed in.
                UIHelper.showNetErrorToast(mActivity);
            }
        });
    }
}
