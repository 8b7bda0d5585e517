package com.miremex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.InfoListModel;

import java.util.List;

public class MultiColumnListAdapter extends BaseAdapter {

    private Context mContext;
    private List<InfoListModel> mData;

    public MultiColumnListAdapter(Context context, List<InfoListModel> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public InfoListModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_base_multi_column, parent, false);
        }
        InfoListModel item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.title_tv_item_base_multi_column)).setText(item.getInfoTitle());
        ((TextView) convertView.findViewById(R.id.price_tv_item_base_multi_column))
                .setText(mContext.getString(R.string.base_price, item.getInfoPrice()));
        ImageLoader.getImageLoader(mContext).loadImage(item.getInfoImage(),
                (ImageView) convertView.findViewById(R.id.image_iv_item_base_multi_column));
        return convertView;
    }
}
