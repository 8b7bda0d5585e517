/*
 * The search input view's side of the contract: it takes one listener, shows association groups
 * and shows the current keyword tags.
 */
package com.miremex.commodity.search.inputview.inter;

import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.List;

public interface ISearchInputView {

    void setOnSearchInputViewListener(OnSearchInputViewListener onSearchInputViewListener);

    void refreshAssoData(List<HotTagGroupListBean> hotTagGroupListBeanList);

    void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList);
}
