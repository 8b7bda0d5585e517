package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Association results: one row per tag of each group.
 */
public class SearchAssoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HotTagGroupBean> tags = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SearchAssoAdapter(Context context, List<HotTagGroupListBean> groups) {
        mContext = context;
        for (HotTagGroupListBean group : groups) {
            if (group.getListHotTag() != null) {
                for (HotTagGroupBean tag : group.getListHotTag()) {
                    tags.add(tag);
                    groupNames.add(group.getStrGroupName());
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_asso, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.name_tv_search_asso)).setText(tags.get(position).getStrTagName());
        ((TextView) holder.itemView.findViewById(R.id.group_tv_search_asso)).setText(groupNames.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tags.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HotTagGroupBean hotTagGroupBean);
    }
}
