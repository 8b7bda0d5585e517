/*
 * Feeds a horizontal RecyclerView with one cell per recommended item and one trailing "view more"
 * cell. Taps go to an optional listener: an item cell sends its item, and the last cell sends
 * onClickLoadMore. The adapter keeps its own copy of the item list.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.commodity.home.adapter.CommodityGridViewHolder;
import com.miremex.commodity.home.adapter.TitleViewHolder;
import com.miremex.common.bean.Special.listRecommendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The commodities of one brand exclusive, followed by a "more" cell.
 */
public class BrandExclusiveCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<listRecommendInfo> mDatas = new ArrayList<>();
    private OnClickTopicRecyclerListener onClickTopicRecyclerListener;

    public BrandExclusiveCommodityAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the items into the adapter's own list; null just clears it, which leaves only the
     * "more" cell.
     */
    public void setDatas(List<listRecommendInfo> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnClickTopicRecyclerListener(OnClickTopicRecyclerListener onClickTopicRecyclerListener) {
        this.onClickTopicRecyclerListener = onClickTopicRecyclerListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Data positions get type 0 and the extra last position gets type 1. With 3 items,
        // positions 0 to 2 are items and position 3 is the "more" cell.
        return position < mDatas.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = viewType == 0 ? new CommodityGridViewHolder(mContext, parent)
                : new TitleViewHolder(mContext, parent);
        // Every cell gets a fixed width of 110dp turned into pixels; at density 2.0 that is 220
        // px.
        holder.itemView.getLayoutParams().width = (int) (110 * mContext.getResources().getDisplayMetrics().density);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommodityGridViewHolder) {
            listRecommendInfo info = mDatas.get(position);
            ((CommodityGridViewHolder) holder).setDatas(info.getStrImage(), info.getStrTitle(), info.getStrPrice());
        } else {
            ((TitleViewHolder) holder).setTitle("查看更多");
        }
        // The listener is set again on every bind, replacing the one from the holder's last
        // position. The size check runs at click time, against the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTopicRecyclerListener == null) {
                    return;
                }
                if (position < mDatas.size()) {
                    onClickTopicRecyclerListener.onItemClick(mDatas.get(position));
                } else {
                    onClickTopicRecyclerListener.onClickLoadMore();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the item count, so even an empty or null list shows the "more" cell.
        return mDatas.size() + 1;
    }

    public interface OnClickTopicRecyclerListener {
        void onItemClick(listRecommendInfo listRecommendInfo);

        void onClickLoadMore();
    }
}
