/*
 * Runs a search session. It opens either from a tag passed as JSON or from a plain keyword, shows
 * that as a keyword tag and shows results at once. While the user types, association groups are
 * requested for each keyword. assoKeyWord lets only the latest keyword's response update the input
 * view. Each commit replaces the results fragment with one built from the chosen tags.
 */
package com.miremex.commodity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.commodity.home.MultiColumnListFragment;
import com.miremex.commodity.search.inputview.SearchInputViewHelperController;
import com.miremex.commodity.search.inputview.inter.OnSearchInputViewListener;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.InfoListParamsFactory;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.data.API;
import com.miremex.library.net.APIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: association tags while typing, then the results grid.
 */
public class SearchHistoryActivityV2 extends AppCompatActivity implements OnSearchInputViewListener {

    public static final String TAG_KEY = "tag";

    private SearchInputViewHelperController controller;
    private NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
    /**
     * The keyword whose association response may still be shown. Set on every change and set to
     * null once a search key or association item is chosen, so answers to earlier requests are
     * dropped.
     */
    private String assoKeyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history_v2);
        controller = new SearchInputViewHelperController((ViewGroup) findViewById(R.id.input_layout_search_history));
        controller.setOnSearchInputViewListener(this);
        // Only the shown child sizes the input view, so the results keep the rest of the screen.
        ((ViewSwitcher) findViewById(R.id.viewswitcher_search_result_input_view)).setMeasureAllChildren(false);

        String keyWord = getIntent().getStringExtra(UIHelper.KEYWORD_KEY);
        String tagJson = getIntent().getStringExtra(TAG_KEY);
        List<HotTagGroupBean> tags = new ArrayList<>();
        // A tag wins over a keyword when both extras are present.
        if (!TextUtils.isEmpty(tagJson)) {
            HotTagGroupBean tag = JSON.parseObject(tagJson, HotTagGroupBean.class);
            tags.add(tag);
            controller.refreshKeyWordTag(tags);
            // A tag opens its results directly from the tag itself, not through commit.
            showResult(InfoListParamsFactory.creatWithHotTag(tag));
        } else if (!TextUtils.isEmpty(keyWord)) {
            // A plain keyword is wrapped as a KeyWord-type tag that uses the keyword for all three
            // text fields.
            tags.add(new HotTagGroupBean(HotTagGroupBean.TagType.KeyWord.name(), keyWord, keyWord, keyWord));
            controller.refreshKeyWordTag(tags);
            commit(tags);
        }
    }

    @Override
    public void onKeyWordChange(final String keyWord) {
        // Recorded before the request, so the response can compare against the newest keyword.
        assoKeyWord = keyWord;
        NftsRequestParams params = new NftsRequestParams();
        params.add("keyword", keyWord);
        nftsOKhttpClient.post(APIUtil.getApiUtil(this).getUrlWithApi(API.GetAssociationTagJson), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // Typing "ab" and then "abc" sends two requests. If the "ab" answer arrives after
                // assoKeyWord became "abc", it is ignored. Answers that arrive while the activity
                // is finishing are ignored too.
                if (keyWord.equals(assoKeyWord) && !isFinishing()) {
                    controller.refresh(JSON.parseArray(response, HotTagGroupListBean.class));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onSearchKeyPress(HotTagGroupBean hotTagGroupBean) {
        assoKeyWord = null;
    }

    @Override
    public void onAssoViewItemClick(HotTagGroupBean hotTagGroupBean) {
        assoKeyWord = null;
    }

    @Override
    public void commit(List<HotTagGroupBean> hotTagGroupBeanList) {
        showResult(InfoListParamsFactory.creatWithHotTagList(hotTagGroupBeanList));
    }

    @Override
    public void cancel() {
        finish();
    }

    public static void showWithTag(Activity activity, HotTagGroupBean hotTagGroupBean) {
        Intent intent = new Intent(activity, SearchHistoryActivityV2.class);
        // The tag is passed as a JSON string and parsed back in onCreate.
        intent.putExtra(TAG_KEY, JSON.toJSONString(hotTagGroupBean));
        activity.startActivity(intent);
    }

    private void showResult(InfoListParams infoListParams) {
        MultiColumnListFragment fragment = new MultiColumnListFragment();
        fragment.setArgumensWithInfoListParams(infoListParams);
        // Uses replace, so each commit swaps in a new result fragment instead of stacking another
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.result_layout_search_history, fragment).commit();
    }
}
