/*
 * Paged list of the signed-in user's orders. onCreate reads the stored user once and builds the
 * nested GetOrderListByUser loader with it. The base class's refresh and load-more hooks both go
 * through send, which rebuilds the request body each time. Rows show the product title, status,
 * total, the order id with its time, and the product image.
 */
package com.miremex.usercenter.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.base.BaseArrayNetV3;

public class OrderManagerActivity extends BaseRecyclerViewActivity<OrderBean> {

	private GetOrderListByUser getOrderListByUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的订单");
		// The user is read once here, and every later request uses this object's id and stored
		// encrypted password.
		getOrderListByUser = new GetOrderListByUser(mActivity, UserDataUtil.getInstance(mActivity).getUserInfo());
		getOrderListByUser.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
		showLoadingBar();
		beginRefresh();
	}

	@Override
	protected CommonBaseRecyclerAdapter<OrderBean> getRecyclerAdapter() {
		return newItemAdapter(R.layout.item_order_manager);
	}

	@Override
	protected void bindItem(View item, OrderBean order) {
		((TextView) item.findViewById(R.id.title_tv_item_order_manager)).setText(order.getStrCommodityTitle());
		((TextView) item.findViewById(R.id.status_tv_item_order_manager)).setText(order.getStrOrderStatus());
		((TextView) item.findViewById(R.id.price_tv_item_order_manager)).setText("合计：" + order.getTotalPrice());
		((TextView) item.findViewById(R.id.time_tv_item_order_manager))
				.setText("订单号：" + order.getOrderID() + "  " + order.getStrCreateTime());
		ImageLoader.getImageLoader(mActivity).loadImage(order.getStrCommodityImage(),
				(ImageView) item.findViewById(R.id.image_iv_item_order_manager));
	}

	@Override
	public void beginRefresh() {
		getOrderListByUser.send(true);
	}

	@Override
	public void beginLoadMore() {
		getOrderListByUser.send(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getOrderListByUser.closeListener();
	}

	private static class GetOrderListByUser extends BaseArrayNetV3<OrderBean> {

		private UserInfoModel user;

		GetOrderListByUser(Context context, UserInfoModel user) {
			super(context, OrderBean.class);
			this.user = user;
		}

		@Override
		protected String getApi() {
			return "GetOrderListByUser";
		}

		/**
		 * Resets the inherited page index only on refresh; on load-more it sends whatever
		 * pageIndex holds at that moment. The user id and stored encrypted password go with every
		 * page, and the params are set before beginRefresh or beginLoadMore starts the request.
		 */
		void send(boolean isRefresh) {
			if (isRefresh) {
				pageIndex = 1;
			}
			JSONObject json = new JSONObject();
			json.put("userId", user.getUserID());
			json.put("password", user.getStrAPPPwd());
			json.put("pageIndex", pageIndex);
			json.put("pageSize", pageSize);
			setParams(json.toJSONString());
			if (isRefresh) {
				beginRefresh();
			} else {
				beginLoadMore();
			}
		}
	}
}
