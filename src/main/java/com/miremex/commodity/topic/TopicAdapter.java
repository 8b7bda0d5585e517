/*
 * Binds topic items to list rows. Each row's image is sized to the full screen width at a fixed
 * 0.6 height ratio, and the topic image is loaded into it.
 */
package com.miremex.commodity.topic;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.adapter.CommonViewHolder;

import java.util.List;

public class TopicAdapter extends BaseCommonAdapter<Special> {
    private List<Special> mData;
    private Context mContext;

    public TopicAdapter(Context context, List<Special> mData) {
        super(context, mData, R.layout.item_topiclistview);
        this.mData = mData;
        mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, Special item) {
        ImageView image = (ImageView) holder.getChildView(R.id.image_iv_topiclist);
        // The context is cast to Activity to read the display width, so the adapter must be built
        // with an Activity, as TopicActivity does.
        int width = ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getWidth();
        // Example: a 1080-pixel-wide screen gives 1080 * 0.6 = 648, truncated by the int cast.
        int height = (int) (width * 0.6);
        image.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        ImageLoader.getImageLoader(mContext).loadImageNoCache(item.getStrSpecialImage(), image);
    }
}
