/*
 * Payment-success screen. onCreate reads the order id and a flag saying whether the user came from
 * the order manager, then wires two buttons and the grid. It then sends two requests. The first is
 * a "may like" list that fills the grid. The second is a share-coupon lookup for the order; when
 * isShare is 1, it stores the coupon bean in GlobalContext and opens the share-coupon dialog.
 * Tapping a grid item opens that item's detail with the MAYLIKE source. The order-manager flag
 * changes where the main button and the back key lead. Swipe-back is turned off.
 */
package com.miremex.buy.settlement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.impl.GetOrderSuccessShareCouponApp;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.widget.MyScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功
 */
public class PayOKActivity extends BackBnBaseActivityV2 {

    /**
     * Extra keys that callers use to pass the order id and the origin flag.
     */
    public static final String ISFROMORDERMANAGER_KEY = "isFromOrderManager";

    public static final String ORDERID_KEY = "orderID";
    @InjectView(R.id.listview_payok)
    MyScrollGridView mlistView;

    @InjectView(R.id.btn_bill)
    Button btnBill;

    @InjectView(R.id.btn_main)
    Button btnMain;
    private List<InfoListModel> mData;

    private MultiColumnListAdapter adapter;

    private String p_orderID;
    private boolean isFromOrderManager=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_payok);

        Bundle bundle=getIntent().getExtras();
        // Defaults to "0" when the extra is absent. The value can hold several ids separated by
        // commas; see the split below.
        p_orderID=bundle.getString(ORDERID_KEY,"0");
        isFromOrderManager=bundle.getBoolean(ISFROMORDERMANAGER_KEY,false);

        setCanSwipeBack(false);
        setTitle("支付成功");
        changeBarTheme(1);
        // Injection runs after setContentLayout and before any injected view is touched.
        ButterKnife.inject(this);

        btnMain.setSelected(true);

        // Read once here; the user id is used by the coupon request at the end of onCreate.
        final UserInfoModel userInfoModel = UserDataUtil.getInstance(this).getUserInfo();

        btnBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the order manager and closes this screen.
                UIHelper.showOrderManagerActivity(PayOKActivity.this);
                PayOKActivity.this.finish();
            }
        });


        btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Coming from the order manager, this also navigates home. Otherwise finishing
                // alone returns to the previous screen.
                if(isFromOrderManager){
                    UIHelper.gotoHomeView(PayOKActivity.this,29);
                }

                PayOKActivity.this.finish();
            }
        });

        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item comes from the grid's adapter, so it is the same entry parsed into
                // mData.
                InfoListModel item = (InfoListModel) adapterView.getAdapter().getItem(position);

                UIHelper.showInfoDetailActivity(PayOKActivity.this, item.getInfoID(),
                        item.getInfoType(), OrderSourceUtil.SourceType.MAYLIKE);
            }
        });

        NftsRequestParams params = new NftsRequestParams();

        // Fixed query values for the recommendation request.
        params.add("infoID", "0");
        params.add("infoType", "0");
        params.add("homeShow", "0");
        params.add("mayLikeCatCount", "32");
        params.add("catUrl", "");
        params.add("keyword", "");

        appDataHelper.postStringQuery(params, appDataHelper
                        .getUrlWithApi("MayLikeCatInfoListQueryJson_V2"),
                new StringDataListener() {
                    @Override
                    public void onQuerySuccess(String result) {
                        // The result is parsed only when checkResultForJson accepts it. The whole
                        // string is then read as an InfoListModel array.
                        if (AppDataHelper.checkResultForJson(result)) {

                            // Binding is skipped when the grid reference is null.
                            if (mlistView != null) {
                                mData = JSON.parseArray(result, InfoListModel.class);
                                adapter = new MultiColumnListAdapter(PayOKActivity.this, mData);
                                mlistView.setAdapter(adapter);
                            }

                        }
                    }

                    @Override
                    public void onQueryTimeout() {

                    }

                    @Override
                    public void onQueryEmpty() {

                    }

                    @Override
                    public void onQueryComplete() {

                    }
                });

        GetOrderSuccessShareCouponApp getOrderSuccessShareCouponApp =  new GetOrderSuccessShareCouponApp(this);
        getOrderSuccessShareCouponApp.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object data) {

                // Only the first element of the returned list is used.
                OrderSuccessShareCouponApp orderSuccessShareCouponApp= (OrderSuccessShareCouponApp) ((ArrayList)data).get(0);
                if(orderSuccessShareCouponApp.getIsShare()==1){
                    // A bundled asset image is passed to the dialog together with an empty third
                    // argument.
                    String mainImageUrl="file:///android_asset/hongbao.png";

                    GlobalContext globalContext=GlobalContext.getInstance();
                    // The bean is stored before the dialog opens, so
                    // OrderSuccessShareCouponActivity finds it in GlobalContext.
                    globalContext.setOrderSuccessShareCouponApp(orderSuccessShareCouponApp);

                    UIHelper.showShareCouponDialog(PayOKActivity.this,mainImageUrl,"");
                    //订单成功，弹出sharecoupon
                }
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });

        String orderID=p_orderID;
        // Only the first id is sent. For example, "12,34" becomes "12", and "12" stays as it is.
        if (p_orderID.contains(",")){
             orderID=p_orderID.split(",")[0];
        }

        // The listener is attached above, before this request is issued.
        getOrderSuccessShareCouponApp.getData(userInfoModel.getUserID(),orderID);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a user from the order manager is sent there without this screen finishing;
        // otherwise the screen finishes. Every key returns false, and super.onKeyDown is never
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isFromOrderManager) {
                UIHelper.showOrderManagerActivity(this);
            }else{
                finish();
            }

        }
        return false;
    }


}
