/*
 * Supplies tag views and their initial selected state to a TagFlowLayout, and asks that layout to
 * rebuild when the data changes.
 */
package com.miremex.widget.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    protected List<T> mTagDatas;
    private TagFlowLayout mTagFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public boolean setSelected(int position, T t) {
        // By default every tag starts unselected; a subclass overrides this to preselect tags.
        return false;
    }

    public void notifyDataChanged() {
        // Does nothing until the adapter has been set on a layout.
        if (mTagFlowLayout != null) {
            mTagFlowLayout.changeAdapter();
        }
    }

    void setTagFlowLayout(TagFlowLayout tagFlowLayout) {
        mTagFlowLayout = tagFlowLayout;
    }
}
