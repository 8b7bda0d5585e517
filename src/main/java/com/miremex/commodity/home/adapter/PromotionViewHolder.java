/*
 * Wraps a PromotionRecycleView, built in code, as a full-width RecyclerView item and exposes it
 * for binding.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.widget.promotionview.PromotionRecycleView;

public class PromotionViewHolder extends RecyclerView.ViewHolder {

    public PromotionRecycleView promotionRecycleView;

    public PromotionViewHolder(Context context) {
        super(new PromotionRecycleView(context));
        // Sets RecyclerView params by hand, because a view built in code gets none: it matches the
        // list's width and wraps its content's height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        promotionRecycleView = (PromotionRecycleView) itemView;
    }
}
