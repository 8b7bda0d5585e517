/*
 * Renders one row per coupon: its title, a "can use" label, and a selected or unselected icon
 * taken from the coupon's own isSelected flag. Tapping a row passes that coupon to the hosting
 * ChooseCouponActivityV2. The activity changes the flags and calls notifyDataSetChanged to redraw
 * the list.
 */
package com.miremex.buy.youhui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.adapter.CommonViewHolder;

import java.util.List;

public class CouponListAdapter extends BaseCommonAdapter<Coupon> {
    /**
     * Kept for loading drawables and for calling back into the hosting activity on click.
     */
    private Context context;

    public CouponListAdapter(Context context, List<Coupon> beans, int layoutId) {
        super(context, beans, layoutId);
        this.context = context;
        mCoupons = beans;
    }

    private List<Coupon> mCoupons;

    @Override
    protected void convert(CommonViewHolder commonViewHolder,final Coupon coupon) {
        final TextView tvSeletor = (TextView) commonViewHolder.getChildView(R.id.tv_selector_no_youhuima);
        tvSeletor.setText(coupon.getTitle());
        TextView tvCanUse = (TextView) commonViewHolder.getChildView(R.id.canuse_tv_item_coupon);
        // The label shows only when canUse is exactly the string "true". Null or any other value
        // hides it.
        if ("true".equals(coupon.getCanUse())) {
            tvCanUse.setVisibility(View.VISIBLE);
        } else {
            tvCanUse.setVisibility(View.GONE);
        }

        // Each bind sets the icon both ways, so a recycled row never keeps the previous coupon's
        // state.
        if (coupon.isSelected()) {
            Drawable xuanzhongDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cart_xuanzhong_2x, context.getTheme());
            xuanzhongDrawable.setBounds(0, 0, xuanzhongDrawable.getIntrinsicWidth(), xuanzhongDrawable.getIntrinsicHeight());
            tvSeletor.setCompoundDrawables(xuanzhongDrawable, null, null, null);
        } else {
            Drawable weixuanzhongDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cart_weixuanzhong_2x, context.getTheme());
            weixuanzhongDrawable.setBounds(0, 0, weixuanzhongDrawable.getIntrinsicWidth(), weixuanzhongDrawable.getIntrinsicHeight());
            tvSeletor.setCompoundDrawables(weixuanzhongDrawable, null, null, null);
        }

        // The listener is replaced on every bind, so a reused row reports the coupon it currently
        // shows.
        commonViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other host, a tap does nothing.
                if(context instanceof  ChooseCouponActivityV2){
                    ((ChooseCouponActivityV2) context).onClickCoupon(coupon);
                }
            }
        });

    }
}
