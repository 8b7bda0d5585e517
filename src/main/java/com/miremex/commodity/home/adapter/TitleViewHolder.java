/*
 * RecyclerView holder for a heading row whose inflated root is itself the TextView, so the title
 * and an optional left icon can be set on it.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    private TextView title_tv;

    public TitleViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false));
        // The cast needs item_home_title's root view to be a TextView.
        title_tv = (TextView) itemView;
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    /**
     * resId is placed at the left; the zeros leave top, right and bottom empty, and a resId of 0
     * removes the left icon as well.
     */
    public void setBandDrawable(int resId) {
        title_tv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
