/*
 * Events a search input view reports to its host, from each keyword change through to committing
 * the chosen tags or cancelling.
 */
package com.miremex.commodity.search.inputview.inter;

import com.miremex.common.bean.search.HotTagGroupBean;

import java.util.List;

public interface OnSearchInputViewListener {

    void onKeyWordChange(String keyWord);

    void onSearchKeyPress(HotTagGroupBean hotTagGroupBean);

    void onAssoViewItemClick(HotTagGroupBean hotTagGroupBean);

    void commit(List<HotTagGroupBean> hotTagGroupBeanList);

    void cancel();
}
