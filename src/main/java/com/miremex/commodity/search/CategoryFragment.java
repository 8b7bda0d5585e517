/*
 * Builds the category page once from a JSON string constant, with no network request. Each group
 * becomes a titled view with a flow layout of its tags. A tap on any tag opens the search screen
 * with that tag.
 */
package com.miremex.commodity.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.search.SearchResultTagAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.Const;
import com.miremex.widget.flowlayout.TagFlowLayout;

/**
 * The category groups of Const.categoryJson with their tags.
 */
public class CategoryFragment extends BaseFragmentV2 {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initViewsAndEvents() {
        ViewGroup container = (ViewGroup) contentView.findViewById(R.id.container_category);
        // Parses the constant on each view setup and adds one group view per array entry, in array
        // order.
        for (HotTagGroupListBean group : JSON.parseArray(Const.categoryJson, HotTagGroupListBean.class)) {
            // Inflates against container without attaching, so the container's layout params apply
            // and the addView below does the attaching.
            View groupView = LayoutInflater.from(mContext).inflate(R.layout.item_category_group, container, false);
            ((TextView) groupView.findViewById(R.id.title_tv_category_group)).setText(group.getStrGroupName());
            SearchResultTagAdapter adapter = new SearchResultTagAdapter(mContext, group.getListHotTag());
            adapter.setOnItemClickListener(new SearchResultTagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {
                    SearchHistoryActivityV2.showWithTag((Activity) mContext, hotTagGroupBean);
                }
            });
            ((TagFlowLayout) groupView.findViewById(R.id.tag_layout_category_group)).setAdapter(adapter);
            container.addView(groupView);
        }
    }
}
