/*
 * Home page block listing up to three of the latest orders under a title, with a "more" link. The
 * static bindRow and bindInfoRow methods also bind rows on the full list screens, so every screen
 * fills a row the same way. Row and link taps go to an optional listener.
 */
package com.miremex.commodity.home.newestorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class NewestOrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Caps how many orders the block shows, however many the bean holds.
     */
    private static final int SHOW_COUNT = 3;

    private Context mContext;
    private TextView title_tv;
    private LinearLayout container;
    private OnNewestItemClickListener onNewestItemClickListener;

    public NewestOrderViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_block, parent, false));
        mContext = context;
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_home_block);
        container = (LinearLayout) itemView.findViewById(R.id.container_home_block);
        View more_tv = itemView.findViewById(R.id.more_tv_home_block);
        // The "more" link is shown whenever this block is used, even if there are three or fewer
        // orders.
        more_tv.setVisibility(View.VISIBLE);
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNewestItemClickListener != null) {
                    onNewestItemClickListener.onLoadMoreItemClick();
                }
            }
        });
    }

    public void setData(HomeShowBean homeShowBean) {
        title_tv.setText(TextUtils.isEmpty(homeShowBean.getTitle()) ? "最新订单" : homeShowBean.getTitle());
        // Clearing first is needed because holders are reused; without it a rebind would add rows
        // below the old ones.
        container.removeAllViews();
        List<NewestOrderBean> orders = homeShowBean.getJsonArray(NewestOrderBean.class);
        // Both limits apply: 5 orders give 3 rows, and 2 orders give 2 rows.
        for (int i = 0; i < orders.size() && i < SHOW_COUNT; i++) {
            // Declared final so each row's click listener keeps the order it was built with.
            final NewestOrderBean order = orders.get(i);
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_info_row, container, false);
            bindRow(mContext, row, order);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNewestItemClickListener != null) {
                        onNewestItemClickListener.onItemClick(order);
                    }
                }
            });
            container.addView(row);
        }
    }

    public void setOnNewestItemClickListener(OnNewestItemClickListener onNewestItemClickListener) {
        this.onNewestItemClickListener = onNewestItemClickListener;
    }

    /**
     * The subtitle is formatted from newestorder_sub with the buyer's user name and the price, in
     * that order.
     */
    public static void bindRow(Context context, View row, NewestOrderBean order) {
        bindInfoRow(context, row, order.getStrImage(), order.getStrTitle(),
                context.getString(R.string.newestorder_sub, order.getStrUserName(), order.getStrPrice()));
    }

    /**
     * The row must contain the title, subtitle and image views with these ids, as item_info_row
     * does.
     */
    public static void bindInfoRow(Context context, View row, String image, String title, String sub) {
        ((TextView) row.findViewById(R.id.title_tv_info_row)).setText(title);
        ((TextView) row.findViewById(R.id.sub_tv_info_row)).setText(sub);
        ImageLoader.getImageLoader(context).loadImage(image, (ImageView) row.findViewById(R.id.image_iv_info_row));
    }

    public interface OnNewestItemClickListener {
        void onItemClick(NewestOrderBean newestOrderBean);

        void onLoadMoreItemClick();
    }
}
