/*
 * Shows the fixed "recommended for you" heading, using the shared title layout.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

public class RecForYouViewHolder extends RecyclerView.ViewHolder {

    /**
     * The text is set once here and never rebound, since this holder always shows the same
     * heading.
     */
    public RecForYouViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false));
        ((TextView) itemView).setText("为你推荐");
    }
}
