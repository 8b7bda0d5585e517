/*
 * Builds a search input panel inside a given parent ViewGroup and reports the user's search
 * choices to a listener. The constructor inflates and attaches the layout, then wires the text
 * field and the cancel button, so all views exist before a listener is set. Each non-empty text
 * change goes to the listener as onKeyWordChange, and the caller answers with refreshAssoData,
 * which switches the ViewSwitcher to the suggestion list. Pressing search or tapping a suggestion
 * adds a tag to mSearchResultTagList, notifies the listener and commits the whole list; tapping a
 * shown tag removes it again.
 */
package com.miremex.commodity.search.inputview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.miremex.R;
import com.miremex.commodity.search.inputview.inter.ISearchInputView;
import com.miremex.commodity.search.inputview.inter.OnSearchInputViewListener;
import com.miremex.common.adapter.search.SearchAssoAdapter;
import com.miremex.common.adapter.search.SearchResultTagAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchInputViewHelper implements  ISearchInputView,View.OnClickListener{

    private ViewGroup parentView;

    private View contentView;

    private EditText keyWord_et;

    private ViewSwitcher viewSwitcher;

    private TagFlowLayout tagFlowLayout;

    private RecyclerView asso_recyclerView;

    private SearchResultTagAdapter mSearchResultTagAdapter;

    /**
     * Selected search tags. It is null until the first add or refreshKeyWordTag, and the same list
     * object is handed to the tag adapter.
     */
    private List<HotTagGroupBean> mSearchResultTagList;

    private SearchAssoAdapter mSearchAssoAdapter;

    /**
     * Null until setOnSearchInputViewListener is called. Every callback checks it, and tags from
     * the keyboard or a suggestion are only added while it is set.
     */
    private OnSearchInputViewListener onSearchInputViewClickListener;

    public SearchInputViewHelper(ViewGroup parentView) {
        this.parentView = parentView;
        initContentView();
        // initEvent uses keyWord_et and viewSwitcher, so it must run after initContentView has
        // looked them up.
        initEvent();
    }

    public void addSearchResultTag(HotTagGroupBean hotTagGroupBean){
        if(mSearchResultTagList==null){
            mSearchResultTagList=new ArrayList<>();
        }
        // Replace an existing tag of the same group; keyword tags may repeat
        List<HotTagGroupBean> delList=new ArrayList<>();
        for(HotTagGroupBean htb:mSearchResultTagList){
            if(TextUtils.equals(htb.getStrGroupUrl(),hotTagGroupBean.getStrGroupUrl())&&
                    !htb.getStrGroupUrl().equals(HotTagGroupBean.TagType.KeyWord.name())){
                delList.add(htb);
            }
        }
        mSearchResultTagList.removeAll(delList);
        mSearchResultTagList.add(hotTagGroupBean);
        // The adapter and its remove-on-click handler are created only for the first tag; later
        // calls just refresh it with the updated list.
        if (mSearchResultTagAdapter==null){
            mSearchResultTagAdapter=new SearchResultTagAdapter(parentView.getContext(),mSearchResultTagList);
            tagFlowLayout.setAdapter(mSearchResultTagAdapter);
            mSearchResultTagAdapter.setOnItemClickListener(new SearchResultTagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {
                    removeSearchResultTag(hotTagGroupBean);
                }
            });
        }else{
            mSearchResultTagAdapter.refresh(mSearchResultTagList);
        }
    }
    /**
     * Called when a tag in the flow layout is tapped; the adapter is then refreshed with the
     * shortened list.
     */
    public void removeSearchResultTag(HotTagGroupBean hotTagGroupBean){
        if(mSearchResultTagList!=null){
            mSearchResultTagList.remove(hotTagGroupBean);
        }
        mSearchResultTagAdapter.refresh(mSearchResultTagList);
    }

    private void initEvent(){
        keyWord_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field, including the setText("") calls elsewhere in this class,
                // returns the switcher to child 0 whenever the suggestion list is showing.
                if(TextUtils.isEmpty(s)){
                        if(viewSwitcher.getDisplayedChild()==1){
                            viewSwitcher.setDisplayedChild(0);
                        }
                    }
                    else{
                        if(onSearchInputViewClickListener!=null){
                            onSearchInputViewClickListener.onKeyWordChange(s.toString());
                        }
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        keyWord_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is read before the field is cleared. Clearing fires onTextChanged with
                // empty text, which already hides the suggestions.
                String keyWord = keyWord_et.getText().toString();
                keyWord_et.setText("");
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(viewSwitcher.getDisplayedChild()==1){
                        viewSwitcher.setDisplayedChild(0);
                    }
                    if(!TextUtils.isEmpty(keyWord)){
                        // The group URL here is the KeyWord type name, so the duplicate check in
                        // addSearchResultTag keeps earlier keyword tags.
                        HotTagGroupBean hotTagGroupBean=new HotTagGroupBean(HotTagGroupBean.TagType.KeyWord.name(),keyWord,keyWord,keyWord);
                        if(onSearchInputViewClickListener!=null){
                                // The tag is added first so the list passed to commit already
                                // contains it.
                                addSearchResultTag(hotTagGroupBean);
                                onSearchInputViewClickListener.onSearchKeyPress(hotTagGroupBean);
                                onSearchInputViewClickListener.commit(mSearchResultTagList);
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }
    private void initContentView(){
        // Inflated with attachToRoot false and then added by hand on the next lines, using the
        // parent's own layout params.
        contentView=LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_search_result_input_view,parentView,false);
        contentView.findViewById(R.id.cancel_bn_search_result_input).setOnClickListener(this);
        ViewGroup.LayoutParams params=parentView.getLayoutParams();
        parentView.addView(contentView,params);
        keyWord_et=(EditText)contentView.findViewById(R.id.search_et_search_result_input);
        viewSwitcher=(ViewSwitcher)contentView.findViewById(R.id.viewswitcher_search_result_input_view);
        tagFlowLayout=(TagFlowLayout)contentView.findViewById(R.id.tag_flowlayout_search_result_input);
        asso_recyclerView=(RecyclerView)contentView.findViewById(R.id.asso_recyclerview_search_result_input);
    }


    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this click listener. It forwards to cancel
        // when a listener is set.
        switch (v.getId()){
            case R.id.cancel_bn_search_result_input:
                if(onSearchInputViewClickListener!=null){
                    onSearchInputViewClickListener.cancel();
                }
                break;
        }

    }



    @Override
    public void setOnSearchInputViewListener(OnSearchInputViewListener onSearchInputViewClickListener) {
        this.onSearchInputViewClickListener=onSearchInputViewClickListener;
    }

    @Override
    public void refreshAssoData(List<HotTagGroupListBean> hotTagGroupListBeanList) {
        // Child 1 holds the suggestion list, so new results make it visible.
        if (viewSwitcher.getDisplayedChild()==0){
            viewSwitcher.setDisplayedChild(1);
        }
        // Each call sets a new adapter and layout manager, so the click handler is attached again
        // to each new adapter.
        mSearchAssoAdapter=new SearchAssoAdapter(parentView.getContext(),hotTagGroupListBeanList);
        asso_recyclerView.setAdapter(mSearchAssoAdapter);
        asso_recyclerView.setLayoutManager(new LinearLayoutManager(parentView.getContext()));
        mSearchAssoAdapter.setOnItemClickListener(new SearchAssoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {
                keyWord_et.setText("");
                if(onSearchInputViewClickListener!=null){
                    addSearchResultTag(hotTagGroupBean);
                    onSearchInputViewClickListener.onAssoViewItemClick(hotTagGroupBean);
                    onSearchInputViewClickListener.commit(mSearchResultTagList);
                }
                // Shows child 0 again even when no listener is set and no tag was added.
                viewSwitcher.setDisplayedChild(0);
            }
        });
    }

    @Override
    public void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList) {
        // Copies the given list, so later adds and removes here leave the caller's list unchanged.
        // A null argument would throw here, which is why the controller skips null lists.
        mSearchResultTagList=new ArrayList<>(hotTagGroupBeanList);
        if (mSearchResultTagAdapter==null){
            mSearchResultTagAdapter=new SearchResultTagAdapter(parentView.getContext(),mSearchResultTagList);
            tagFlowLayout.setAdapter(mSearchResultTagAdapter);
            mSearchResultTagAdapter.setOnItemClickListener(new SearchResultTagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {
                    removeSearchResultTag(hotTagGroupBean);
                }
            });
        }else{
            mSearchResultTagAdapter.refresh(mSearchResultTagList);
        }
    }
}
