/*
 * Shows promotion images as a horizontal carousel that snaps one page at a time, is always
 * two-fifths as tall as it is wide, and turns its page every four seconds. initViews must run
 * before setData or start, because both of them and the turnPage task use the layout manager and
 * adapter it installs. setData replaces the list, goes back to the first page and restarts the
 * timer. The turnPage task then posts itself again on the view's message queue until stop or
 * detachment removes it.
 */
package com.miremex.widget.promotionview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.PromotionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of the promotions of a HomeShowBean, turning every few seconds between start() and stop().
 */
public class PromotionRecycleView extends RecyclerView {

    /**
     * Delay in milliseconds, used both for the first post in start and for each time the task
     * posts itself again.
     */
    private static final long TURN_DELAY = 4000;

    private List<PromotionModel> promotionModelList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private LinearLayoutManager layoutManager;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one promotion the task does not post itself again, so turning stops
            // until start is called once more.
            int count = promotionModelList.size();
            if (count > 1) {
                int current = layoutManager.findFirstVisibleItemPosition();
                // The modulo wraps the last page back to the first: with 3 items at position 2, (2
                // + 1) % 3 gives 0. If no row is laid out the position is -1, which also leads to
                // 0.
                smoothScrollToPosition((current + 1) % count);
                postDelayed(this, TURN_DELAY);
            }
        }
    };

    public PromotionRecycleView(Context context) {
        this(context, null);
    }

    public PromotionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViews() {
        // Returning early keeps a second call from attaching another snap helper and replacing the
        // adapter.
        if (layoutManager != null) {
            return;
        }
        layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new PromotionAdapter());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored: a view 1000 px wide is measured exactly 400 px
        // tall.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) * 2 / 5, MeasureSpec.EXACTLY));
    }

    public void setData(HomeShowBean homeShowBean) {
        promotionModelList = homeShowBean.getJsonArray(PromotionModel.class);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(0);
        start();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void start() {
        // Removing first means at most one turn is ever pending, so repeated start calls delay the
        // next turn instead of adding more turns.
        removeCallbacks(turnPage);
        postDelayed(turnPage, TURN_DELAY);
    }

    public void stop() {
        removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the task, which posts itself again, from outliving the window.
        stop();
        super.onDetachedFromWindow();
    }

    private class PromotionAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundResource(R.drawable.widget_image_placeholder);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
            // placeholder background shows until the image loader fills the view.
            return new ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final PromotionModel promotionModel = promotionModelList.get(position);
            ImageLoader.getImageLoader(getContext()).loadImage(promotionModel.getProImage(), (ImageView) holder.itemView);
            // The position is the one fixed at bind time, but the listener is read only when the
            // click happens, so a listener set after binding still gets clicks.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, promotionModel);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return promotionModelList.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, PromotionModel promotionModel);
    }
}
