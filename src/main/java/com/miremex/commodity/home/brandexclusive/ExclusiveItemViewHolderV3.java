/*
 * RecyclerView holder for one brand exclusive. It shows the exclusive's image and title above a
 * horizontal strip of its recommended commodities. The strip's adapter is built once per holder
 * and just gets new data on each setData.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.nfts.ImageLoader;

public class ExclusiveItemViewHolderV3 extends RecyclerView.ViewHolder {

    /**
     * The divider and the topic layout are public so code outside this holder can reach them.
     */
    public View divider_view;
    public View topic_Layout;
    /**
     * Public so the owner can set its click listener; it belongs to this holder and is kept across
     * rebinds.
     */
    public BrandExclusiveCommodityAdapter topicRecyclerAdapter;

    private Context mContext;
    private ImageView image_iv;
    private TextView title_tv;

    public ExclusiveItemViewHolderV3(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_brand_exclusive, parent, false));
        mContext = context;
        divider_view = itemView.findViewById(R.id.divider_brand_exclusive);
        topic_Layout = itemView.findViewById(R.id.topic_layout_brand_exclusive);
        image_iv = (ImageView) itemView.findViewById(R.id.image_iv_brand_exclusive);
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_brand_exclusive);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_brand_exclusive);
        // The false argument keeps the horizontal strip running start to end.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        topicRecyclerAdapter = new BrandExclusiveCommodityAdapter(context);
        recyclerView.setAdapter(topicRecyclerAdapter);
    }

    public void setData(BrandExclusiveBean brandExclusiveBean) {
        title_tv.setText(brandExclusiveBean.getStrBrandExclusiveTitle());
        ImageLoader.getImageLoader(mContext).loadImage(brandExclusiveBean.getStrBrandExclusiveImage(), image_iv);
        // Replaces the strip's items; a null list leaves only the "more" cell.
        topicRecyclerAdapter.setDatas(brandExclusiveBean.getListRecommendInfo());
    }
}
