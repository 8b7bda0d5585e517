package com.miremex.commodity.search.inputview.inter;

import com.miremex.common.bean.search.HotTagGroupBean;

import java.util.List;

/**
 * What the search input view reports to its screen.
 */
public interface OnSearchInputViewListener {

    /**
     * The typed text changed to a non-empty word.
     */
    void onKeyWordChange(String keyWord);

    /**
     * The search key added the typed word as a keyword tag.
     */
    void onSearchKeyPress(HotTagGroupBean hotTagGroupBean);

    /**
     * An association result was picked and added as a tag.
     */
    void onAssoViewItemClick(HotTagGroupBean hotTagGroupBean);

    /**
     * Search with the chosen tags.
     */
    void commit(List<HotTagGroupBean> hotTagGroupBeanList);

    void cancel();
}
