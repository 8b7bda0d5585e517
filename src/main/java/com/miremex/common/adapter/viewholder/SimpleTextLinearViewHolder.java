package com.miremex.common.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

public class SimpleTextLinearViewHolder extends RecyclerView.ViewHolder {

    private TextView title_tv;

    public SimpleTextLinearViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_base_simple_text, parent, false));
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_item_base_simple_text);
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }
}
