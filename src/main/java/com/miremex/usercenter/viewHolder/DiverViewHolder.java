/*
 * RecyclerView holder that only inflates the divider row layout; the view is not attached to the
 * parent, since RecyclerView adds item views itself.
 */
package com.miremex.usercenter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miremex.R;

public class DiverViewHolder extends RecyclerView.ViewHolder {

	public DiverViewHolder(Context context, ViewGroup parent) {
		super(LayoutInflater.from(context).inflate(R.layout.item_base_diver, parent, false));
	}
}
