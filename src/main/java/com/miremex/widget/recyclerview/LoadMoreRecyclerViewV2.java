/*
 * Calls a load-more listener when a downward scroll shows the last adapter row, and shows an
 * optional back-to-top button once the list has scrolled more than its own height. The isLoading
 * flag is set when the listener fires and is cleared only by onLoadingComplete, so the caller must
 * call it after every load or no further callbacks come. setCanLoadMore(false) turns the trigger
 * off altogether.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that calls OnLoadMoreListener when scrolled to its last row.
 */
public class LoadMoreRecyclerViewV2 extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading = false;
    private boolean canLoadMore = true;
    private View backtopbn;

    public LoadMoreRecyclerViewV2(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void onLoadingComplete() {
        isLoading = false;
    }

    public void setBacktopbn(View backtopbn) {
        this.backtopbn = backtopbn;
        if (backtopbn != null) {
            backtopbn.setVisibility(GONE);
            backtopbn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToPosition(0);
                    v.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Layout managers other than LinearLayoutManager and its subclasses get neither the load
        // trigger nor the button.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (backtopbn != null) {
            // Example: in a view 800 px tall the button appears once the scroll offset passes 800
            // and hides again at 800 or less.
            backtopbn.setVisibility(computeVerticalScrollOffset() > getHeight() ? VISIBLE : GONE);
        }
        // Only a downward scroll (dy > 0) counts. With 20 rows the trigger fires once row 19 is
        // visible, because 19 >= 20 - 1.
        if (dy > 0 && canLoadMore && !isLoading && onLoadMoreListener != null
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            isLoading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
