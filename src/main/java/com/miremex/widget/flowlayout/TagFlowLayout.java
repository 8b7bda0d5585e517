/*
 * Flow layout that builds one child per adapter position and handles tap selection. changeAdapter
 * rebuilds all children and the set of selected positions from the adapter. Each tap then updates
 * that set, the views' selected state and the listeners.
 */
package com.miremex.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter; at most one tag selected.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedSet = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Links back so the adapter's notifyDataChanged can rebuild this layout.
        mTagAdapter.setTagFlowLayout(this);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        // Selection is reset on every rebuild and taken again from the adapter's setSelected.
        mSelectedSet.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            Object item = mTagAdapter.getItem(i);
            final View tagView = mTagAdapter.getView(this, i, item);
            final int position = i;
            if (mTagAdapter.setSelected(i, item)) {
                mSelectedSet.add(i);
                tagView.setSelected(true);
            }
            // Views that already have a click listener keep it and get none of the selection
            // handling here.
            if (!tagView.hasOnClickListeners()) {
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTagTap(tagView, position);
                    }
                });
            }
            addView(tagView);
        }
    }

    /**
     * Child index equals adapter position, because changeAdapter adds one view per position in
     * order; getChildAt(prePos) relies on this. Example: with {2} selected, tapping 5 unselects
     * child 2, selects 5 and reports onIndexChange(2, 5). Tapping 5 again empties the set and
     * reports no index change. prePos stays -1 when nothing was selected.
     */
    private void onTagTap(View tagView, int position) {
        if (mSelectedSet.contains(position)) {
            mSelectedSet.remove(position);
            tagView.setSelected(false);
        } else {
            int prePos = -1;
            if (!mSelectedSet.isEmpty()) {
                prePos = mSelectedSet.iterator().next();
                mSelectedSet.clear();
                getChildAt(prePos).setSelected(false);
            }
            mSelectedSet.add(position);
            tagView.setSelected(true);
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onIndexChange(prePos, position);
            }
        }
        if (mOnSelectListener != null) {
            // Listeners get a copy, so changing it leaves the internal set untouched.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedSet));
        }
        if (mOnTagClickListener != null) {
            // Reports the tag's state after the tap; the returned boolean is not used here.
            mOnTagClickListener.onTagClick(tagView, position, this, tagView.isSelected());
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent, boolean onclick);

        void onIndexChange(int prePos, int currentPos);
    }
}
