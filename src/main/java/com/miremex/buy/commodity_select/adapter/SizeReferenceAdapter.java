/*
 * Adapter for the size reference list. Each row is a SimpleTextLinearViewHolder whose title is the
 * bean's size name. Every row uses the same holder type, so viewType is ignored.
 */
package com.miremex.buy.commodity_select.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.adapter.viewholder.SimpleTextLinearViewHolder;
import com.miremex.common.bean.buying.commodity.SizeReferenceBean;

import java.util.List;

public class SizeReferenceAdapter extends CommonBaseRecyclerAdapter<SizeReferenceBean> {
    public SizeReferenceAdapter(Context mContext, List<SizeReferenceBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new SimpleTextLinearViewHolder(mContext,parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, SizeReferenceBean sizeReferenceBean) {

        // The cast holds because onCreateCommonViewHolder only creates this holder type.
        SimpleTextLinearViewHolder  viewHolder= (SimpleTextLinearViewHolder) holder;
        viewHolder.setTitle(sizeReferenceBean.getSizeName());

    }


}
