/*
 * Assigns seven views of ChooseCouponActivityV2 to its fields: the red-packet list and its title,
 * the coupon list and its title, the "no coupon code" and "add coupon code" texts, and the submit
 * button. It attaches no listeners, so the activity must wire its own click handling.
 */
package com.miremex.buy.youhui;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class ChooseCouponActivityV2$$ViewInjector<T extends ChooseCouponActivityV2> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so an id missing from the current layout stops the
     * binding with an error that names the field. The cast then turns the found view into the
     * field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_hongbao, "field 'lvHongbao'");
        target.lvHongbao = finder.castView(view, R.id.lv_hongbao, "field 'lvHongbao'");
        view = finder.findRequiredView(source, R.id.tv_title_hongbao, "field 'tvTitleHongbao'");
        target.tvTitleHongbao = finder.castView(view, R.id.tv_title_hongbao, "field 'tvTitleHongbao'");
        view = finder.findRequiredView(source, R.id.lv_youhuijuan, "field 'lvYouhuijuan'");
        target.lvYouhuijuan = finder.castView(view, R.id.lv_youhuijuan, "field 'lvYouhuijuan'");
        view = finder.findRequiredView(source, R.id.tv_title_youhuiquan, "field 'tvTitleYouhuiquan'");
        target.tvTitleYouhuiquan = finder.castView(view, R.id.tv_title_youhuiquan, "field 'tvTitleYouhuiquan'");
        view = finder.findRequiredView(source, R.id.tv_selector_no_youhuima, "field 'tvSelectorNoYouhuima'");
        target.tvSelectorNoYouhuima = finder.castView(view, R.id.tv_selector_no_youhuima, "field 'tvSelectorNoYouhuima'");
        view = finder.findRequiredView(source, R.id.tv_add_youhuima, "field 'tvAddYouhuima'");
        target.tvAddYouhuima = finder.castView(view, R.id.tv_add_youhuima, "field 'tvAddYouhuima'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    }

    /**
     * Nulls all seven fields so the activity keeps no view references after reset; any listeners
     * the activity added itself are not touched.
     */
    @Override public void reset(T target) {
        target.lvHongbao = null;
        target.tvTitleHongbao = null;
        target.lvYouhuijuan = null;
        target.tvTitleYouhuiquan = null;
        target.tvSelectorNoYouhuima = null;
        target.tvAddYouhuima = null;
        target.btn_submit = null;
    }
}
