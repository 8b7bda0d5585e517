/*
 * Grid of menu entries built in code. setData clears the view and adds a horizontal row for every
 * four items, each item an inflated icon with its title and image. A tap reports the item's
 * position and model to whichever listener is set at that moment. initViews must run before
 * setData: LinearLayout defaults to horizontal, so otherwise the rows would sit side by side.
 */
package com.miremex.widget.homemenuview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class HomeMenuView extends LinearLayout {

    private static final int COLUMNS = 4;

    private OnItemClickListener onItemClickListener;

    public HomeMenuView(Context context) {
        this(context, null);
    }

    public HomeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViews() {
        setOrientation(VERTICAL);
    }

    public void setData(final List<MainMenuModel> mainMenuModelList) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < mainMenuModelList.size(); i++) {
            // Starts a new row at indexes 0, 4, 8 and so on; with 6 items the first row holds 0 to
            // 3 and the second holds 4 and 5.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                // The weight sum is fixed at four, however many items the row ends up with.
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Copied into finals so each click listener keeps its own position and model.
            final int position = i;
            final MainMenuModel mainMenuModel = mainMenuModelList.get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_home_menu, row, false);
            ((TextView) item.findViewById(R.id.widget_tv_home_menu)).setText(mainMenuModel.getIcoName());
            ImageLoader.getImageLoader(getContext()).loadImage(mainMenuModel.getIcoImage(),
                    (ImageView) item.findViewById(R.id.widget_iv_home_menu));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so it can be set after setData.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mainMenuModel);
                    }
                }
            });
            row.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MainMenuModel mainMenuModel);
    }
}
