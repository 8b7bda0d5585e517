/*
 * Footer row inviting the user to see more brand exclusives, built on the shared title layout with
 * its text centred.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

public class LoadMoreExclusiveViewHolder extends RecyclerView.ViewHolder {

    public LoadMoreExclusiveViewHolder(Context context, ViewGroup parent) {
        // The text and the centring are fixed here and never rebound.
        super(LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false));
        ((TextView) itemView).setText("查看更多品牌专享 >");
        ((TextView) itemView).setGravity(Gravity.CENTER);
    }
}
