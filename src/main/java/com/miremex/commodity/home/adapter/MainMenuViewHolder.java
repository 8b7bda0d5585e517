/*
 * Wraps a HomeMenuView, built in code, as a full-width RecyclerView item and exposes it for
 * binding.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.widget.homemenuview.HomeMenuView;

public class MainMenuViewHolder extends RecyclerView.ViewHolder {

    public HomeMenuView mainMenuView;

    public MainMenuViewHolder(Context context) {
        super(new HomeMenuView(context));
        // A view built in code has no params from a parent, so RecyclerView params are set here:
        // full width, and as tall as the menu needs.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mainMenuView = (HomeMenuView) itemView;
    }
}
