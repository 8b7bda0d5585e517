package com.miremex.commodity.search.inputview.inter;

import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.List;

/**
 * The search input view: its listener, the association results and the chosen tags.
 */
public interface ISearchInputView {

    void setOnSearchInputViewListener(OnSearchInputViewListener onSearchInputViewListener);

    void refreshAssoData(List<HotTagGroupListBean> hotTagGroupListBeanList);

    void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList);
}
