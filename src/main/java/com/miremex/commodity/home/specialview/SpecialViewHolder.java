/*
 * Shows one home-page block as a title over a column of special banners, each built fresh from the
 * bean on every bind. The host gets taps through a listener that is read at click time.
 */
package com.miremex.commodity.home.specialview;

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
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.nfts.ImageLoader;

public class SpecialViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used for inflating, density and image loading. It must stay valid while images load.
     */
    private Context mContext;
    private TextView title_tv;
    private LinearLayout container;
    private OnSpecialItemClickListener onSpecialItemClickListener;

    public SpecialViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_block, parent, false));
        mContext = context;
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_home_block);
        container = (LinearLayout) itemView.findViewById(R.id.container_home_block);
    }

    /**
     * Rebuilds the block from the bean's special array. Each special becomes one full-width,
     * center-cropped image with the special's name as its content description.
     */
    public void setData(HomeShowBean homeShowBean) {
        // An empty or null title falls back to a fixed default heading.
        title_tv.setText(TextUtils.isEmpty(homeShowBean.getTitle()) ? "今日专场" : homeShowBean.getTitle());
        // Holders are recycled, so old banners must go first or each bind would append another
        // set.
        container.removeAllViews();
        // Converts 140 dp to pixels. At density 2.0 this gives 280 px; at 1.5 it gives 210 px.
        int height = (int) (140 * mContext.getResources().getDisplayMetrics().density);
        for (final Special special : homeShowBean.getJsonArray(Special.class)) {
            ImageView image_iv = new ImageView(mContext);
            image_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image_iv.setBackgroundResource(R.color.base_divider);
            image_iv.setContentDescription(special.getStrSpecialName());
            ImageLoader.getImageLoader(mContext).loadImage(special.getStrSpecialImage(), image_iv);
            // The listener field is read when the click happens, so one set after setData still
            // takes effect. With no listener a tap does nothing.
            image_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSpecialItemClickListener != null) {
                        onSpecialItemClickListener.onItemClick(special);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // The gap under each banner is a twentieth of its height, using integer division: 280
            // px gives 14 px and 210 px gives 10 px.
            params.bottomMargin = height / 20;
            container.addView(image_iv, params);
        }
    }

    public void setOnSpecialItemClickListener(OnSpecialItemClickListener onSpecialItemClickListener) {
        this.onSpecialItemClickListener = onSpecialItemClickListener;
    }

    public interface OnSpecialItemClickListener {
        void onItemClick(Special special);
    }
}
