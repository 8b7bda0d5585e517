package com.miremex.usercenter.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.infodetail.net.GetFaqMessagesByType;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.usercenter.FaqMessagesModel;

/**
 * 消息中心：用户某一类型的消息（extra "messageType"：1 系统通知（默认），2 活动消息，3 订单消息），可加载更多
 */
public class MessageCenterActivity extends BaseRecyclerViewActivity<FaqMessagesModel> {

	public static final String MESSAGETYPE_KEY = "messageType";

	private GetFaqMessagesByType getFaqMessagesByType;
	private CommonBaseRecyclerAdapter<FaqMessagesModel> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("消息中心");
		int messageType = getIntent().getIntExtra(MESSAGETYPE_KEY, 1);
		getFaqMessagesByType = new GetFaqMessagesByType(mActivity, messageType);
		getFaqMessagesByType.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
		showLoadingBar();
		beginRefresh();
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(mActivity);
	}

	@Override
	protected CommonBaseRecyclerAdapter<FaqMessagesModel> getRecyclerAdapter() {
		if (adapter == null) {
			adapter = new CommonBaseRecyclerAdapter<FaqMessagesModel>(mActivity, getListDatas()) {
				@Override
				public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
					return new RecyclerView.ViewHolder(LayoutInflater.from(mContext)
							.inflate(R.layout.item_message_center, parent, false)) {
					};
				}

				@Override
				public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, FaqMessagesModel message) {
					((TextView) holder.itemView.findViewById(R.id.title_tv_item_message_center)).setText(message.getStrTitle());
					((TextView) holder.itemView.findViewById(R.id.content_tv_item_message_center)).setText(message.getStrContent());
					((TextView) holder.itemView.findViewById(R.id.time_tv_item_message_center)).setText(message.getStrCreateTime());
				}
			};
		}
		return adapter;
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
	public void setAdapterListener() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getFaqMessagesByType.closeListener();
	}
}
