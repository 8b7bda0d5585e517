package com.miremex.common.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultTagAdapter extends TagAdapter<HotTagGroupBean> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SearchResultTagAdapter(Context context, List<HotTagGroupBean> datas) {
        super(new ArrayList<>(datas));
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<HotTagGroupBean> datas) {
        mTagDatas.clear();
        if (datas != null) {
            mTagDatas.addAll(datas);
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, final int position, final HotTagGroupBean hotTagGroupBean) {
        TextView tag_tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
        tag_tv.setText(hotTagGroupBean.getStrTagName());
        tag_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, hotTagGroupBean);
                }
            }
        });
        return tag_tv;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HotTagGroupBean hotTagGroupBean);
    }
}
