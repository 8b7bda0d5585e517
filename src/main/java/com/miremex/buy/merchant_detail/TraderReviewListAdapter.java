/*
 * Fills one review row with an icon for the review type, the reviewer's nickname, the content, the
 * formatted review time, and the avatar loaded from its URL. The layout id comes from the caller,
 * so that layout must contain the view ids used here.
 */
package com.miremex.buy.merchant_detail;

import android.content.Context;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.buying.trader.TraderReviewBean;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.adapter.CommonViewHolder;

import java.util.List;

public class TraderReviewListAdapter extends BaseCommonAdapter<TraderReviewBean> {
    private Context context;
    public TraderReviewListAdapter(Context context, List<TraderReviewBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, TraderReviewBean traderReviewBean) {
        // Types 1, 2 and 3 each map to their own drawable. Any other value sets no icon here.
        switch (traderReviewBean.getiReviewType()) {
            case 1:
                commonViewHolder.setImageRes(R.id.iv_type,R.drawable.review_type_haoping);
                break;
            case 2:
                commonViewHolder.setImageRes(R.id.iv_type,R.drawable.review_type_zhongping);
                break;
            case 3:
                commonViewHolder.setImageRes(R.id.iv_type,R.drawable.review_type_chaping);
                break;
        }
        commonViewHolder.setText(R.id.tv_name,traderReviewBean.getStrNickname())
                .setText(R.id.tv_content,traderReviewBean.getStrReviewContent())
                .setText(R.id.tv_time, TimeFormatUtil.FormatTimeWithT(traderReviewBean.getDtReviewTime()));
        ImageView iv_head = (ImageView) commonViewHolder.getChildView(R.id.iv_avatar);
        // The avatar is loaded through ImageLoader with the context kept at construction.
        ImageLoader.getImageLoader(context).loadImage(traderReviewBean.getStrHeadImage(),iv_head);
    }
}
