/*
 * Thin wrapper that owns an ISearchInputView and forwards listener setup and data refreshes to it,
 * dropping null lists. The ViewGroup constructor builds a SearchInputViewHelper, which inflates
 * and attaches its panel at once; the other constructor takes any ready implementation.
 */
package com.miremex.commodity.search.inputview;

import android.view.ViewGroup;

import com.miremex.commodity.search.inputview.inter.ISearchInputView;
import com.miremex.commodity.search.inputview.inter.OnSearchInputViewListener;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.List;

public class SearchInputViewHelperController {

    private ISearchInputView helper;

    public SearchInputViewHelperController (ISearchInputView helper){
        this.helper=helper;
    }
    public SearchInputViewHelperController(ViewGroup parentView) {
        this(new SearchInputViewHelper(parentView));
    }

    public void setOnSearchInputViewListener(OnSearchInputViewListener onSearchInputViewClickListener) {
        helper.setOnSearchInputViewListener(onSearchInputViewClickListener);
    }

    public void refresh(List<HotTagGroupListBean> hotTagGroupListBeanList){
        // A null suggestion list is ignored, so the switcher keeps its current child.
        if(hotTagGroupListBeanList!=null){
            helper.refreshAssoData(hotTagGroupListBeanList);
        }
    }
    public void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList){
        if(hotTagGroupBeanList!=null){
            helper.refreshKeyWordTag(hotTagGroupBeanList);
        }
    }

}
