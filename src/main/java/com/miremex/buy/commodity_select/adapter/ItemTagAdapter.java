/*
 * Turns each TagValueDataBean into a TextView in a FlowLayout. Each view shows the bean's tag
 * value, and the bean's check flag decides whether that tag starts out selected.
 */
package com.miremex.buy.commodity_select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.commodity.TagValueDataBean;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagAdapter;

import java.util.List;

public class ItemTagAdapter extends TagAdapter<TagValueDataBean> {

	private Context mContext;

	public ItemTagAdapter(Context context, List<TagValueDataBean> datas) {
		super(datas);
		mContext = context;
	}

	@Override
	public View getView(FlowLayout parent, int position, TagValueDataBean tagValueDataBean) {
		// The inflate call passes the parent with attachToRoot false, so the view gets layout
		// params from the FlowLayout but is not added to it here.
		TextView tag_tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_commodity_tag_value, parent, false);
		tag_tv.setText(tagValueDataBean.getTagValue());
		return tag_tv;
	}

	@Override
	public boolean setSelected(int position, TagValueDataBean tagValueDataBean) {
		// Selection only reads the bean's check flag and never changes it.
		return tagValueDataBean.isCheck();
	}
}
