/*
 * Generic ListView adapter over a list supplied by the caller. getView gets a new or recycled row
 * holder from CommonViewHolder. It then passes that holder, with the item at the row's position,
 * to the subclass's convert, which fills in the row.
 */
package com.miremex.usercenter.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseCommonAdapter<T> extends BaseAdapter {

	private Context mContext;
	private List<T> mDatas;
	private int layoutId;

	public BaseCommonAdapter(Context context, List<T> data, int layoutId) {
		mContext = context;
		mDatas = data;
		this.layoutId = layoutId;
	}

	/**
	 * Runs for every row that getView returns, whether new or recycled, so it must set every child
	 * view it uses.
	 */
	protected abstract void convert(CommonViewHolder holder, T item);

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when the list shifts.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, layoutId);
		convert(holder, getItem(position));
		return holder.getItemView();
	}
}
