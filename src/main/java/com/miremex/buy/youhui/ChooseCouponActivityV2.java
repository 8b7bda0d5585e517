/*
 * Shows the coupons available for an order in two lists and lets the user pick at most one from
 * each, then returns the picks to the calling screen. onCreate reads the user's credentials and
 * the intent extras and binds one adapter per list. It then fetches the coupons with
 * GetCouponListByCommodity: cash coupons fill the first list and byb coupons fill the second. Row
 * clicks arrive through onClickCoupon. A typed code can add one more coupon, and the "don't use"
 * row clears every pick. Submit sends both picks back as JSON with result code 202.
 */
package com.miremex.buy.youhui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.net_data.GetCouponListByCommodity;
import com.miremex.common.util.net_data.ReceiveCouponCode;
import com.miremex.library.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivityV2 extends BackBnBaseActivityV2 {

    @InjectView(R.id.lv_hongbao)
    ListView lvHongbao;
    @InjectView(R.id.tv_title_hongbao)
    TextView tvTitleHongbao;
    @InjectView(R.id.lv_youhuijuan)
    ListView lvYouhuijuan;
    @InjectView(R.id.tv_title_youhuiquan)
    TextView tvTitleYouhuiquan;
    @InjectView(R.id.tv_selector_no_youhuima)
    TextView tvSelectorNoYouhuima;
    @InjectView(R.id.tv_add_youhuima)
    TextView tvAddYouhuima;
    @InjectView(R.id.btn_submit)
    Button btn_submit;

    private CouponListAdapter couponHongbaoListAdapter;
    private CouponListAdapter couponYouhuijuanListAdapter;
    /**
     * Holds the cash coupons from the server plus any redeemed gift of type 7. It is the same list
     * object the hongbao adapter renders, so a change shows only after notifyDataSetChanged.
     */
    private List<Coupon> coupons_Haobao;
    /**
     * Holds the byb coupons from the server plus any redeemed gift of type 6 or 8. It is the same
     * list object the coupon adapter renders.
     */
    private List<Coupon> coupons_Youhuijuan;

    private Handler uiHandler;
    private GetCouponListByCommodity mGetCouponListByCommodity;

    /**
     * These four strings come from the launching intent and go unchanged to both the list request
     * and the code-redeem request.
     */
    private String p_Commoditylist;
    private String fremdnessCouponList = "";
    private String bybCouponList = "";
    private String cashCouponList = "";
    private String orderAmount = "0";  //订单总金额，用于优惠券过滤

    private String p_iUserID = "";
    private String p_strPwd = "";
    /**
     * Never reassigned here, so both requests always send "0".
     */
    private String p_AddressNumber = "0";
    private String AppID, AppName, ClientLanType;

    /**
     * A null slot means nothing is chosen in that category. doNotUseCounpon nulls both slots, and
     * each slot is serialized separately on submit.
     */
    private Coupon[] mCouponChoosen = new Coupon[2]; //[0] 优惠券, [1] 红包
    /**
     * Stays false until the user picks a coupon or chooses the "don't use" row. Until then, submit
     * only shows a toast.
     */
    private boolean isSubmitEnable=false;
    private boolean isNotUseCounpon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_choose_coupon);
        changeBarTheme(1);
        setTitle("选择优惠券");

        // The order matters. initViews needs the adapters that initDatas builds, and the fetch's
        // failure path posts to the handler that initHandlers creates.
        initDatas();
        initViews();
        initHandlers();
        initAsyncDatas();
    }

    protected void initDatas() {
        showLoadingBar();
        coupons_Haobao = new ArrayList<>();
        coupons_Youhuijuan = new ArrayList<>();
        // Each adapter wraps the very list this activity later mutates, so the lists must not be
        // replaced, only added to.
        couponHongbaoListAdapter = new CouponListAdapter(this, coupons_Haobao, R.layout.item_list_coupon);
        couponYouhuijuanListAdapter = new CouponListAdapter(this, coupons_Youhuijuan, R.layout.item_list_coupon);

        // The credentials are read once here and reused by every request this screen makes.
        UserInfoModel mUserinfo = GlobalContext.getInstance().getUserinfo();
        p_iUserID = mUserinfo.getUserID();
        p_strPwd = mUserinfo.getStrAPPPwd();

        AppDataHelper mAppDataHelper = AppDataHelper.getAppDataHelper(this);
        AppID = mAppDataHelper.getAppID() + "";
        AppName = mAppDataHelper.getAppName();
        ClientLanType = mAppDataHelper.getClientLanType() + "";

        p_Commoditylist = getIntent().getStringExtra("p_Commoditylist");
        fremdnessCouponList = getIntent().getStringExtra("fremdnessCouponList");
        cashCouponList = getIntent().getStringExtra("cashCouponList");
        bybCouponList = getIntent().getStringExtra("bybCouponList");
        orderAmount = getIntent().getStringExtra("orderAmount");
    }

    protected void initViews() {
        lvHongbao.setAdapter(couponHongbaoListAdapter);
        lvYouhuijuan.setAdapter(couponYouhuijuanListAdapter);

        tvSelectorNoYouhuima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNotUseCounpon();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSummitCoupon();
            }
        });
        tvAddYouhuima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-field dialog for a coupon code. The negative button just dismisses
                // it.
                final EditText etCoupon = new EditText(ChooseCouponActivityV2.this);
                etCoupon.setFocusable(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(ChooseCouponActivityV2.this);
                builder.setTitle("请输入优惠码").setView(etCoupon).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty entry sends no request and only shows a toast.
                                if (etCoupon.getText().length() > 0) {
                                    String couponCode = etCoupon.getText().toString();
                                    doRequestNewCoupon(couponCode);
                                } else {
                                    UIHelper.showToast(mActivity, "请输入优惠码");
                                }
                            }
                        }
                ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();
            }
        });
    }

    private void doRequestNewCoupon(String couponCode) {
        ReceiveCouponCode receiveCouponCode = new ReceiveCouponCode();
        // Asks the server to redeem the code for this order. The callback gets either a Coupon or
        // the server's failure text.
        receiveCouponCode.send(p_Commoditylist, couponCode, fremdnessCouponList, bybCouponList, cashCouponList,
                p_iUserID, p_strPwd, p_AddressNumber, AppID, AppName, ClientLanType, new ReceiveCouponCode.Callback() {
            @Override
            public void onSuccess(Coupon couponAdding) {
                // The gift type decides which list gets the redeemed coupon. Types other than 6, 7
                // and 8 are dropped without any message.
                switch (couponAdding.getGift().getGiftType()) {
                    case 6:
                    case 8:
                        //优惠券
                        isSubmitEnable=true;
                        // A redeemed coupon of type 6 or 8 is appended and selected at once. It
                        // replaces any earlier pick in slot 0.
                        coupons_Youhuijuan.add(couponAdding);
                        couponYouhuijuanListAdapter.notifyDataSetChanged();
                        doChooseTheTwoKindOfCoupon(couponAdding);   //单选优惠券
                        break;
                    case 7:
                        //海淘币
                        coupons_Haobao.add(couponAdding);
                        couponHongbaoListAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFail(String couponReturnDes) {
                UIHelper.showToast(mActivity, couponReturnDes);
            }
        });
    }

    protected void initHandlers() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 201 is posted by the fetch's onFail. The error view's retry shows the loader
                    // again and reruns the same fetch.
                    case 201:
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingBar();
                                ChooseCouponActivityV2.this.initAsyncDatas();
                            }
                        });
                        break;
                }
            }
        };
    }

    protected void initAsyncDatas() {
        mGetCouponListByCommodity = GetCouponListByCommodity.getInstance();
        // orderAmount is sent so the server can filter coupons by the order total. The fremdness
        // list in the reply is not shown anywhere on this screen.
        mGetCouponListByCommodity.send(p_Commoditylist, fremdnessCouponList, bybCouponList, cashCouponList, p_iUserID, p_strPwd, p_AddressNumber, AppID, AppName, ClientLanType,orderAmount,
                new GetCouponListByCommodity.Callback() {
            @Override
            public void onSuccess(List<Coupon> fremdnessCoupons, List<Coupon> cashCoupons, List<Coupon> bybCoupons) {
                // A section header is shown only when its list came back non-empty. A null list
                // and an empty list both hide it.
                if (null != cashCoupons && cashCoupons.size() != 0) {
                    tvTitleHongbao.setVisibility(View.VISIBLE);
                } else {
                    tvTitleHongbao.setVisibility(View.GONE);
                }
                if (null != bybCoupons && bybCoupons.size() != 0) {
                    tvTitleYouhuiquan.setVisibility(View.VISIBLE);
                } else {
                    tvTitleYouhuiquan.setVisibility(View.GONE);
                }

                // The results are appended, not replaced. Null lists are skipped so addAll does
                // not receive null.
                if (null != cashCoupons) {
                    coupons_Haobao.addAll(cashCoupons);
                }
                if (null != bybCoupons) {
                    coupons_Youhuijuan.addAll(bybCoupons);
                }
                couponHongbaoListAdapter.notifyDataSetChanged();
                couponYouhuijuanListAdapter.notifyDataSetChanged();
                hideLoadingBar();
            }

            @Override
            public void onFail(String msg) {
                // Failure goes through uiHandler instead of showing the error view directly here.
                uiHandler.sendEmptyMessage(201);
                hideLoadingBar();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending fetch on the shared instance for this activity, so no callback
        // touches views after destruction.
        mGetCouponListByCommodity.cancel(this);
        // A null token removes every pending message, including a queued 201.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Called by CouponListAdapter when a row is tapped.
     */
    public void onClickCoupon(final Coupon couponClicked) {
        doChooseTheTwoKindOfCoupon(couponClicked);
    }

    //可同时选一个优惠券和一个海淘币
    private void doChooseTheTwoKindOfCoupon(Coupon couponClicked){
        // Any pick undoes the "don't use" choice.
        isNotUseCounpon=false;
        isSubmitEnable=true;
        // Selection is per category, matched with equals. For example, pick coupon A and then
        // hongbao B, and the slots are [A, B]. Picking coupon C next gives [C, B] and clears A's
        // flag, while B stays selected.
        switch (couponClicked.getGift().getGiftType()) {
            case 6:
            case 8:
                for (Coupon coupon :
                        coupons_Youhuijuan) {
                    if (coupon.equals(couponClicked)) {
                        coupon.setIsSelected(true);
                        mCouponChoosen[0] = couponClicked;
                    } else {
                        coupon.setIsSelected(false);
                    }
                }
                break;
            case 7:
                for (Coupon coupon :
                        coupons_Haobao) {
                    if (coupon.equals(couponClicked)) {
                        coupon.setIsSelected(true);
                        mCouponChoosen[1] = couponClicked;
                    } else {
                        coupon.setIsSelected(false);
                    }
                }
                break;
        }
        // Both adapters are refreshed even though only one list's flags changed.
        couponHongbaoListAdapter.notifyDataSetChanged();
        couponYouhuijuanListAdapter.notifyDataSetChanged();

        // Sets the "don't use" row back to the unselected icon, because a coupon is now chosen.
        Drawable weixuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_weixuanzhong_2x, getTheme());
        weixuanzhongDrawable.setBounds(0, 0, weixuanzhongDrawable.getIntrinsicWidth(), weixuanzhongDrawable.getIntrinsicHeight());
        tvSelectorNoYouhuima.setCompoundDrawables(weixuanzhongDrawable, null, null, null);
    }

    //只能同时选中一个优惠券or海淘币
    private void doChooseTheSingleCoupon(Coupon couponClicked) {
        for (Coupon coupon :
                coupons_Youhuijuan) {
            if (coupon.equals(couponClicked)) {
                coupon.setIsSelected(true);
            } else {
                coupon.setIsSelected(false);
            }
        }
        for (Coupon coupon :
                coupons_Haobao) {
            if (coupon.equals(couponClicked)) {
                coupon.setIsSelected(true);
            } else {
                coupon.setIsSelected(false);
            }
        }
        isNotUseCounpon = false;
        isSubmitEnable=true;
        mCouponChoosen[0] = couponClicked;
        couponHongbaoListAdapter.notifyDataSetChanged();
        couponYouhuijuanListAdapter.notifyDataSetChanged();

        Drawable weixuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_weixuanzhong_2x, getTheme());
        weixuanzhongDrawable.setBounds(0, 0, weixuanzhongDrawable.getIntrinsicWidth(), weixuanzhongDrawable.getIntrinsicHeight());
        tvSelectorNoYouhuima.setCompoundDrawables(weixuanzhongDrawable, null, null, null);
    }

    /**
     * Clears both slots and every flag, yet enables submit, so the caller receives two empty
     * picks.
     */
    public void doNotUseCounpon() {
        mCouponChoosen[0] = null;
        mCouponChoosen[1] = null;
        isNotUseCounpon = true;
        isSubmitEnable=true;
        // The elapsed time is logged at the end of this method.
        long lastTime = System.currentTimeMillis();
        for (Coupon coupon :
                coupons_Haobao) {
            coupon.setIsSelected(false);
        }
        for (Coupon coupon :
                coupons_Youhuijuan) {
            coupon.setIsSelected(false);
        }

        // Gives the "don't use" row the selected icon that coupon rows use.
        Drawable xuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_xuanzhong_2x, getTheme());
        xuanzhongDrawable.setBounds(0, 0, xuanzhongDrawable.getIntrinsicWidth(), xuanzhongDrawable.getIntrinsicHeight());
        tvSelectorNoYouhuima.setCompoundDrawables(xuanzhongDrawable, null, null, null);

        couponHongbaoListAdapter.notifyDataSetChanged();
        couponYouhuijuanListAdapter.notifyDataSetChanged();
        LogUtils.d(System.currentTimeMillis() - lastTime + "");
    }

    public void doSummitCoupon() {
        // Returns a result only after a pick or the "don't use" choice.
        if (isSubmitEnable) {
            Intent data = new Intent();
            // Each slot is serialized on its own, so a category with no pick still gets its extra.
            data.putExtra("coupon_choosen_public", JSON.toJSONString(mCouponChoosen[0]));
            data.putExtra("coupon_choosen_hongbao", JSON.toJSONString(mCouponChoosen[1]));
            // The caller receives the two JSON extras under result code 202.
            setResult(202, data);
            finish();
        }else{
            UIHelper.showToast(mActivity, "请选择其中一项");
        }
    }
}
