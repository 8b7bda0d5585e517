/*
 * Binds four views of OrderSuccessShareCouponActivity by id and attaches click handlers to three
 * of them: the description text, the share button and the copy-link button. inject must run after
 * the activity's layout holds those ids. reset only clears the field references.
 */
package com.miremex.buy.settlement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

public class OrderSuccessShareCouponActivity$$ViewInjector<T extends OrderSuccessShareCouponActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error when an id is absent from the source. The quoted field
     * and method names are used only in that error message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
        target.mainImage_iv = finder.castView(view, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
        view = finder.findRequiredView(source, R.id.des_tv_sharecoupon, "field 'des_tv' and method 'showrule'");
        target.des_tv = finder.castView(view, R.id.des_tv_sharecoupon, "field 'des_tv'");
        // DebouncingOnClickListener ignores a second click that arrives while an earlier click is
        // still being handled, so showrule is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showrule();
            }
        });
        view = finder.findRequiredView(source, R.id.share_bn_sharecoupon, "field 'share_bn' and method 'Share'");
        target.share_bn = finder.castView(view, R.id.share_bn_sharecoupon, "field 'share_bn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Only Share receives the clicked view; showrule and Copy take no argument.
                target.Share(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.copylink_sharecoupon, "field 'copylink_bn' and method 'Copy'");
        target.copylink_bn = finder.castView(view, R.id.copylink_sharecoupon, "field 'copylink_bn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Copy();
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners stay on the views and still hold the target
     * until the views themselves are released.
     */
    @Override public void reset(T target) {
        target.mainImage_iv = null;
        target.des_tv = null;
        target.share_bn = null;
        target.copylink_bn = null;
    }
}
