/*
 * Binds each attribute group to a row that holds a title and a flow layout of the group's tag
 * values, and keeps each value's checked flag in step with the layout's selection. convert picks
 * the display title and sets a new ItemTagAdapter over the group's value list on every bind. It
 * then installs two listeners. Tag clicks are logged and passed to the optional OnTagClickListener
 * with the position, the group and the onclick flag. Selection changes are written back into the
 * value beans, so later reads of isCheck reflect the last selection.
 */
package com.miremex.buy.commodity_select.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.miremex.R;
import com.miremex.common.bean.buying.commodity.AttributeSelectBean;
import com.miremex.common.bean.buying.commodity.TagValueDataBean;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.adapter.CommonViewHolder;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class CommodityTagListAdapter extends BaseCommonAdapter<AttributeSelectBean> {

	private Context mContext;
	private boolean isHadInit=false;
	private  OnTagClickListener onTagClickListener;

	public CommodityTagListAdapter( Context context, List<AttributeSelectBean> dataList) {
 		super( context, dataList, R.layout.item_commodity_tag);
		mContext=context;

   	}

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}

	@Override
	protected void convert(CommonViewHolder commonViewHolder, final AttributeSelectBean attributeSelectBean) {

        // The CN display text is preferred. When it is null or empty, the title falls back to
        // getTagDisplay.
        String tagDisPlay= attributeSelectBean.getTagDisplayCN();
        if (TextUtils.isEmpty(tagDisPlay)){
            tagDisPlay = attributeSelectBean.getTagDisplay();
        }
        commonViewHolder.setText(R.id.title_tv_item_commodity_tag,tagDisPlay);
        TagFlowLayout tagFlowLayout= (TagFlowLayout) commonViewHolder.getChildView(R.id.tag_layout_item_commodity_tag);

        final List<TagValueDataBean> tagValueDataBeanList= attributeSelectBean.getTagValueDataBeanList();

		// A fresh adapter is built on each bind, over the group's own value list.
		ItemTagAdapter itemTagAdapter=new ItemTagAdapter(mContext, tagValueDataBeanList);

        tagFlowLayout.setAdapter(itemTagAdapter);


		tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent, boolean onclick) {

				DebugUtil.i("onTagClick:"+attributeSelectBean.getTagDisplay()+"--"+attributeSelectBean.getTagValueData().get(position));
				// The outer listener is optional; without it, clicks are only logged.
				if(onTagClickListener!=null){
					onTagClickListener.onTagClick(position,attributeSelectBean,onclick);
				}
				return false;
			}

			@Override
			public void onIndexChange(int prePos, int currentPos) {

			}
		});
		tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {

				// Every flag is cleared first, so values dropped from the set end up unchecked.
				// For example, with values [S, M, L] and a set of {2}, only L stays checked. Each
				// index in the set must be within the value list.
				for(TagValueDataBean tagValueDataBean:attributeSelectBean.getTagValueDataBeanList()){
					tagValueDataBean.setIsCheck(false);
				}
				if(selectPosSet.size()>0){
					for (int  i : selectPosSet) {

						attributeSelectBean.getTagValueDataBeanList().get(i).setIsCheck(true);

					}
				}
			}
		});



	}


	/**
	 * Receives the tag's position within its group, the group bean, and the flag that
	 * TagFlowLayout passed in.
	 */
	public  interface  OnTagClickListener{
		public void  onTagClick (int position,AttributeSelectBean attributeSelectBean,boolean onclick);
	}



}
