/*
 * Pairs an inflated row view with a cache of its child views. The holder is stored as the row's
 * tag, so a recycled row hands back the same holder, and repeated lookups by id skip findViewById.
 */
package com.miremex.usercenter.address.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder {

	private View itemView;
	private SparseArray<View> views = new SparseArray<>();

	private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
		itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		itemView.setTag(this);
	}

	static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new CommonViewHolder(context, parent, layoutId);
		}
		// A recycled view keeps the layout it was first inflated with, and layoutId is not used on
		// this path, so every row passed through must share one layout.
		return (CommonViewHolder) convertView.getTag();
	}

	public View getItemView() {
		return itemView;
	}

	public View getChildView(int viewId) {
		// The cache is keyed by view id; a hit avoids searching the row's view tree again.
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public CommonViewHolder setText(int viewId, String text) {
		((TextView) getChildView(viewId)).setText(text);
		// Returns this so several setters can be chained on one holder.
		return this;
	}

	public CommonViewHolder setImageRes(int viewId, int resId) {
		((ImageView) getChildView(viewId)).setImageResource(resId);
		return this;
	}
}
