/*
 * RecyclerView holder for a grid cell that shows an image, a title and a price. It is filled
 * either from an InfoListModel or from three plain strings, so other item types can reuse it.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.InfoListModel;

public class CommodityGridViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ImageView image_iv;
    private TextView title_tv;
    private TextView price_tv;

    public CommodityGridViewHolder(Context context, ViewGroup parent) {
        // Inflating against the parent without attaching gives the cell the RecyclerView's layout
        // params, which the RecyclerView adds itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_base_multi_column, parent, false));
        mContext = context;
        image_iv = (ImageView) itemView.findViewById(R.id.image_iv_item_base_multi_column);
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_item_base_multi_column);
        price_tv = (TextView) itemView.findViewById(R.id.price_tv_item_base_multi_column);
    }

    public void setDatas(InfoListModel infoListModel) {
        // Delegates to the string overload, passing the model's image, title and price.
        setDatas(infoListModel.getInfoImage(), infoListModel.getInfoTitle(), infoListModel.getInfoPrice());
    }

    public void setDatas(String image, String title, String price) {
        title_tv.setText(title);
        price_tv.setText(price);
        // The text is set straight away, while the image is handed to ImageLoader for the same
        // view whenever the holder is bound again.
        ImageLoader.getImageLoader(mContext).loadImage(image, image_iv);
    }
}
