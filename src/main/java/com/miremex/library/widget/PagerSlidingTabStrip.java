/*
 * Horizontal scrolling strip of text tabs bound to a ViewPager, with an underline indicator drawn
 * beneath the current tab. setViewPager attaches an inner page listener and builds one tab per
 * adapter page. Page events then update the shared position fields, restyle the selected tab and
 * redraw the indicator, and when scrolling stops they centre the current tab. Each event is passed
 * on to the optional delegate listener afterwards. notifyDataSetChanged reads the pager, so it
 * needs setViewPager to have run first.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of the scroll view: one TextView per page, with child index equal to page
     * index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single instance, so setViewPager can remove it before adding it and never attach it twice.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * The page at the left of the current scroll and the fraction scrolled toward the next page,
     * both set by onPageScrolled; onDraw blends the indicator between those two tabs.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * The page last reported as selected; only this tab gets the selected text color.
     */
    private int selectedPosition = 0;

    /**
     * In sp units.
     */
    private int textSize = 15;
    private int textColor = Color.DKGRAY;
    /**
     * 0 means unset, so the selected tab keeps textColor.
     */
    private int selectedTextColor = 0;
    /**
     * 0 means unset; onDraw then uses selectedTextColor, or textColor if that is unset too. A
     * fully transparent color also reads as unset.
     */
    private int indicatorColor = 0;
    /**
     * Both are fixed in pixels in the constructor, from 2dp and 12dp.
     */
    private final int indicatorHeight;
    private final int tabPadding;
    private boolean shouldWrapIndicatorWidth = false;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With fillViewport, the weighted tabs stretch to share the width when their natural
        // widths add up to less than the strip.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels for this display, truncating any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Removing first means repeated calls with the same pager do not add the listener twice. The
     * tabs are then rebuilt at once.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /**
     * Rebuilds all tabs from the adapter; call it after the pages change. It needs a pager with an
     * adapter. The pager's current item becomes both the drawn and the selected position, with no
     * scroll offset.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Final copy for the click listener. A click only switches the pager; the resulting
            // page events restyle the strip.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // WRAP_CONTENT with weight 1: each tab gets its text width plus an equal share of any
            // leftover space.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // The selected tab uses selectedTextColor only when one is set; all other tabs use
            // textColor.
            tab.setTextColor(i == selectedPosition && selectedTextColor != 0 ? selectedTextColor : textColor);
        }
        // Redraws so the indicator color follows the new state.
        invalidate();
    }

    /**
     * Scrolls so the tab, shifted by offset tab widths, sits centred. A 100px tab at left 300 in a
     * 400px strip scrolls to 300 - (400 - 100) / 2 = 150.
     */
    private void scrollToChild(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            int x = tab.getLeft() + (int) (offset * tab.getWidth());
            smoothScrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * Returns the underline's left and right x in container coordinates. By default this is the
     * full tab width. When wrapping, it is the text width centred on the tab, so a tab spanning 0
     * to 100 with 60px of text gives 20 to 80.
     */
    private float[] indicatorBounds(int position) {
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        float left = tab.getLeft(), right = tab.getRight();
        if (shouldWrapIndicatorWidth) {
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when there are no tabs or when the stored position has no tab.
        if (tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        float[] bounds = indicatorBounds(currentPosition);
        // While moving toward the next page, both ends slide linearly: at offset 0.5, going from
        // 0–100 toward 100–250 gives 50–175. The last tab has no next tab, so there is no
        // blending.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            float[] next = indicatorBounds(currentPosition + 1);
            bounds[0] += (next[0] - bounds[0]) * currentPositionOffset;
            bounds[1] += (next[1] - bounds[1]) * currentPositionOffset;
        }
        // Indicator color precedence: indicatorColor, then selectedTextColor, then textColor, with
        // 0 meaning unset.
        indicatorPaint.setColor(indicatorColor != 0 ? indicatorColor : selectedTextColor != 0 ? selectedTextColor : textColor);
        int height = getHeight();
        // The bar fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(bounds[0], height - indicatorHeight, bounds[1], height, indicatorPaint);
    }

    /**
     * Each setter stores its value and restyles or redraws at once, so it works before or after
     * setViewPager; tabs built later pick up the stored values.
     */
    public void setTextSize(int textSizeSp) {
        textSize = textSizeSp;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        textColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    /**
     * The resource is resolved to a color here; a resolved value of 0 counts as unset.
     */
    public void setTabTextSelectedColorResource(int resId) {
        selectedTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setShouldWrapIndicatorWidth(boolean shouldWrapIndicatorWidth) {
        this.shouldWrapIndicatorWidth = shouldWrapIndicatorWidth;
        invalidate();
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left of the visible area, and positionOffset runs from 0
            // to 1 toward position + 1.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Centres the current tab only when scrolling settles, not on every frame.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // In each callback the strip updates itself first, then forwards to the delegate.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
