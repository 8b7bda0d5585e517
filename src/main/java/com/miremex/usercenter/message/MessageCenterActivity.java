/*
 * Paged list of messages of one type. onCreate builds the loader for the requested type and wires
 * it to the base class's list callback. The base class's refresh and load-more hooks are forwarded
 * to that loader, and each row shows the title, content and creation time.
 */
package com.miremex.usercenter.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.infodetail.net.GetFaqMessagesByType;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.usercenter.FaqMessagesModel;

/**
 * 消息中心：extra "messageType" 1 系统通知（默认），2 活动消息，3 订单消息
 */
public class MessageCenterActivity extends BaseRecyclerViewActivity<FaqMessagesModel> {

	public static final String MESSAGETYPE_KEY = "messageType";

	private GetFaqMessagesByType getFaqMessagesByType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("消息中心");
		int messageType = getIntent().getIntExtra(MESSAGETYPE_KEY, 1);
		getFaqMessagesByType = new GetFaqMessagesByType(mActivity, messageType);
		// Set before the first refresh below, so the first response reaches the list.
		getFaqMessagesByType.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
		// The loading bar shows until the first page comes back through the base class callback.
		showLoadingBar();
		beginRefresh();
	}

	@Override
	protected CommonBaseRecyclerAdapter<FaqMessagesModel> getRecyclerAdapter() {
		return newItemAdapter(R.layout.item_message_center);
	}

	@Override
	protected void bindItem(View item, FaqMessagesModel message) {
		((TextView) item.findViewById(R.id.title_tv_item_message_center)).setText(message.getStrTitle());
		((TextView) item.findViewById(R.id.content_tv_item_message_center)).setText(message.getStrContent());
		((TextView) item.findViewById(R.id.time_tv_item_message_center)).setText(message.getStrCreateTime());
	}

	@Override
	public void beginRefresh() {
		getFaqMessagesByType.refresh();
	}

	@Override
	public void beginLoadMore() {
		getFaqMessagesByType.loadMore();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getFaqMessagesByType.closeListener();
	}
}
