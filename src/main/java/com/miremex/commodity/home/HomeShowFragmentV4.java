/*
 * Drives a home feed screen: a pull-to-refresh, two-column grid whose adapter gets several header
 * sections from five network loaders and a paged item list from a sixth. A refresh clears the
 * adapter and sends the five header requests together. The item list is requested only when the
 * brand-exclusive loader completes, and later pages come from the recycler view's load-more
 * callback. Each failure callback raises a shared timeout counter, and once six have arrived since
 * the last refresh the screen shows either a toast or a full error view with retry. Leaving the
 * screen stores a pause time in a cache, and returning ten or more minutes later can show a
 * tap-to-refresh tip for ten seconds.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.HomeShowAdapterV4;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.impl.GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData;
import com.miremex.common.util.nfts.net.impl.GetFunctionIcoJsonHomePageShowForMNetData;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.common.util.nfts.net.impl.GetNewOrdersCommodityForHomePageShowForMNetData;
import com.miremex.common.util.nfts.net.impl.GetPromotionsListWithInfoNationJsonHomePageShowForMNetData;
import com.miremex.common.util.nfts.net.impl.GetSpecialListQueryHomePageShowForMNetData;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 *
 */
public class HomeShowFragmentV4 extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerViewV2.OnLoadMoreListener {

    /**
     * The generated injector fills these fields from the matching layout IDs. They are null before
     * injection and after reset.
     */
    @InjectView(R.id.swipelayout_homeshow)
    MySwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.recyclerview_homeshow)
    LoadMoreRecyclerViewV2 recyclerView;

    @InjectView(R.id.hasnewinfo_tv)
    TextView hasNewInfo_tv;

    /**
     * Holds every feed row. All loader callbacks write into it, and its view types drive the span
     * lookup in initViewsAndEvents.
     */
    private HomeShowAdapterV4 mHomeShowAdapter;

    /**
     * Posts the delayed hide of the new-info tip. onDestroy removes its pending callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Set true when an automatic refresh starts and cleared only in showTimeoutView. This keeps
     * onUserVisible and initViewsAndEvents from starting a second automatic refresh.
     */
    private boolean isRefreshing = false;

    private boolean isHadLoadBrandExclusive = false;

    /**
     * Counts failure callbacks since the last onRefresh. showTimeoutView acts only once the count
     * reaches six.
     */
    private int timeOutTimes = 0;


    //头部数据
    private GetPromotionsListWithInfoNationJsonHomePageShowForMNetData getPromotionsListData;
    private GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData getBrandExclusiveListQueryWithInfoData;
    private GetSpecialListQueryHomePageShowForMNetData getSpecialInfoData;
    private GetFunctionIcoJsonHomePageShowForMNetData getFunctionData;
    private GetNewOrdersCommodityForHomePageShowForMNetData getNewOrdersCommodityData;

    /**
     * Paged item list. Its first page is requested from the brand-exclusive onComplete, and later
     * pages from onLoadMore.
     */
    private GetInfoList getInfoList;
    /**
     * Built once with channel ID 0 and the mall URL from app metadata, then reused for every list
     * request.
     */
    private InfoListParams infoListParams;

    /**
     * Cache that holds the "pausetime" key in seconds. A value of 0 means no pause has been
     * recorded.
     */
    private NftsCacheUtil nftsCacheUtil;


    @Override
    protected void onUserVisible() {
        // An empty adapter with no automatic refresh in flight means nothing is shown, so becoming
        // visible reloads the feed instead of showing the tip.
        if (mHomeShowAdapter != null && mHomeShowAdapter.getItemCount() == 0
                && !isRefreshing) {
            onRefresh();
            showLoadingBar();
            isRefreshing = true;
        } else if (shouldShowNewInfoTips()) {
            hasNewInfo_tv.setVisibility(View.VISIBLE);
            // The tip hides itself after 10 * 1000 ms, that is ten seconds. onRefresh also hides
            // it sooner.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hasNewInfo_tv.setVisibility(View.GONE);
                }
            }, 10 * 1000);
        } else {
            hasNewInfo_tv.setVisibility(View.GONE);
        }

        // Runs after whichever branch above, so the adapter resumes even while a reload is
        // starting.
        mHomeShowAdapter.onResume();
    }


    @Override
    protected void onUserInvisible() {
        // Recording the time here lets shouldShowNewInfoTips measure how long the screen was away.
        setPauseTime();
        mHomeShowAdapter.onPause();
    }

    public void setPauseTime() {
        if (nftsCacheUtil != null) {
            // Milliseconds divided by 1000 gives whole seconds, the unit that
            // shouldShowNewInfoTips compares.
            long timestamp = new Date().getTime() / 1000;
            nftsCacheUtil.put("pausetime", timestamp);
        }
    }

    /**
     * Returns true only when a nonzero pause time exists and at least 10 * 60 = 600 seconds have
     * passed. For example, a pause at 1000 checked at 1600 gives 600, so the tip shows; checked at
     * 1599 it gives 599, so it does not.
     */
    public boolean shouldShowNewInfoTips() {
        boolean shouldShow = false;
        if (nftsCacheUtil != null) {
            long pausetime = nftsCacheUtil.getLong("pausetime", 0);
            // Zero is the value written in initViewsAndEvents, so visibility before any pause
            // never shows the tip.
            if (pausetime != 0) {
                long timestamp = new Date().getTime() / 1000;
                if (timestamp - pausetime >= 10 * 60) {
                    shouldShow = true;
                }
            }
        }
        return shouldShow;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homeshow;
    }

    @Override
    protected void initViewsAndEvents() {
        // The loaders must exist before their callbacks are attached below and before the first
        // onRefresh at the end of this method.
        getInfoList = new GetInfoList(mContext);
        getPromotionsListData = new GetPromotionsListWithInfoNationJsonHomePageShowForMNetData(mContext);

        getFunctionData = new GetFunctionIcoJsonHomePageShowForMNetData(mContext);
        getNewOrdersCommodityData = new GetNewOrdersCommodityForHomePageShowForMNetData(mContext);
        getSpecialInfoData = new GetSpecialListQueryHomePageShowForMNetData(mContext);
        getBrandExclusiveListQueryWithInfoData = new GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData(mContext);

        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
        // Writing 0 drops any pause time left in the cache, so the tip cannot appear until this
        // fragment has itself been hidden once.
        nftsCacheUtil.put("pausetime", 0);

        infoListParams = InfoListParams.creatWithChanelID(0);
        infoListParams.setMallUrl(AppMetaData.getAppMetaData(mContext).mallUrl());

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());

        mHomeShowAdapter = new HomeShowAdapterV4(mContext);
        recyclerView.setAdapter(mHomeShowAdapter);
        // Two columns: a row holds either one full-width item of span 2 or two half-width items of
        // span 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only view type 3 takes a single column, so those items pair up two per row.
                // Types 1, 2 and 4 to 10 fill the whole row, and any other type keeps the default
                // of 1.
                int spanSize = 1;
                switch (mHomeShowAdapter.getItemViewType(position)) {
                    case 1:
                        spanSize = 2;
                        break;
                    case 2:
                        spanSize = 2;
                        break;
                    case 3:
                        spanSize = 1;
                        break;
                    case 4:
                        spanSize = 2;
                        break;
                    case 5:
                        spanSize = 2;
                        break;

                    case 6:
                        spanSize = 2;
                        break;
                    case 7:
                        spanSize = 2;
                        break;

                    case 8:
                        spanSize = 2;
                        break;

                    case 9:
                        spanSize = 2;
                        break;

                    case 10:
                        spanSize = 2;
                        break;

                }
                return spanSize;
            }
        });

        mHomeShowAdapter.setOnItemClickListener(new HomeShowAdapterV4.OnItemClickListener() {
            @Override
            public void onPromotionViewItemClick(int position, PromotionModel promotionModel) {
                if (promotionModel.getProWebsite().replace("http://", "")
                        .matches("user.mall.example/userlogin(/)?")) {
                    if (UserDataUtil.getInstance(mContext).isLogin()) {
                        UIHelper.showAlertDialogSingleBtn((Activity) mContext, "温馨提示",
                                mContext.getResources().getString(
                                        R.string.hadgetquantips),
                                mContext.getResources().getString(
                                        R.string.hadgetquantips_bn));
                    } else {
                        UIHelper.showLoginActivity((Activity) mContext, true);
                    }
                } else {
                    UIHelper.gotoView(promotionModel.getProWebsite(), promotionModel.getProName(), (Activity) mContext);
                }
                // The advertisement event is logged for every promotion click, whichever branch
                // ran.
                EventUtil.onEvent(mContext, EventUtil.EventID.Advertisement);

            }

            @Override
            public void onMainViewItemClick(int position, MainMenuModel mainMenuModel) {
                UIHelper.showFunctionView(getActivity(), mainMenuModel);

                // The "" + concatenation turns the ID and name into strings, so a null name is
                // sent as "null".
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", "" + mainMenuModel.getIcoID());
                map.put("name", "" + mainMenuModel.getIcoName());
                EventUtil.onEvent(mContext, EventUtil.EventID.HomeFunctionClick, map);
            }

            @Override
            public void onCommodityViewItemClick(InfoListModel infoListModel) {
                UIHelper.showInfoDetailActivity((Activity) mContext, infoListModel.getInfoID(),
                        infoListModel.getInfoType(), OrderSourceUtil.SourceType.REC);
            }

            @Override
            public void onNewestOrderItemClick(NewestOrderBean newestOrderBean) {
                UIHelper.showInfoDetailActivity(mContext, newestOrderBean.getiInfoID(),
                        newestOrderBean.getInfoType(), OrderSourceUtil.SourceType.NEWESTORDER);
            }

            @Override
            public void onNewestOrderLoadMoreItemClick(String theTitle) {
                UIHelper.showNewestOrderCommodityActivity((Activity) mContext, theTitle);
            }

            @Override
            public void onSpecialViewItemClick(Special special) {
                UIHelper.showSpecialActivity((Activity) mContext, special.getiParentSpecialID(), special.getBtSpecialType(),
                        special.getStrParentSpecialName());
            }

            @Override
            public void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean) {
                UIHelper.showBrandExclusiveDetailActivity((Activity) mContext, brandExclusiveBean.getiBrandExclusiveID()
                        , brandExclusiveBean.getStrBrandExclusiveTitle());
            }

            @Override
            public void onExclusiveCommodityClick(listRecommendInfo listRecommendInfo) {
                UIHelper.showInfoDetailActivity((Activity) mContext, listRecommendInfo.getiInfoID(),
                        listRecommendInfo.getInfoType(), OrderSourceUtil.SourceType.EXCLUSIVE);
            }

            @Override
            public void onExclusiveLoadMoreClick(String theTitle) {
                UIHelper.showBrandExclusiveWithInfoActivity((Activity) mContext, theTitle);
            }
        });


        // Each header loader follows the same pattern. Success adds its bean, failure counts a
        // timeout and removes one section number from the adapter, and completion stops both
        // progress indicators and marks that section finished.
        getPromotionsListData.setBaseNetCallBack(new BaseNetCallBack<HomeShowBean>() {
            @Override
            public void onSuccess(HomeShowBean homeShowBean) {
                mHomeShowAdapter.add(homeShowBean);
            }

            @Override
            public void onFailure() {
                showTimeoutView();
                // Section number 1 belongs to this loader. The function, newest-order, special and
                // brand loaders use 2, 6, 4 and 9.
                mHomeShowAdapter.removeSorts(1);
            }

            @Override
            public void onComplete() {
                // Whichever request completes first hides the loading bar and the spinner, even
                // while the others are still running.
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
                mHomeShowAdapter.setPromotionDataComplete(true);
            }

            @Override
            public void onEmpty() {
            }
        });

        getFunctionData.setBaseNetCallBack(new BaseNetCallBack<HomeShowBean>() {
            @Override
            public void onSuccess(HomeShowBean homeShowBean) {
                mHomeShowAdapter.add(homeShowBean);
            }

            @Override
            public void onFailure() {
                showTimeoutView();
                mHomeShowAdapter.removeSorts(2);
            }

            @Override
            public void onComplete() {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
                mHomeShowAdapter.setFunctionDataComplete(true);
            }

            @Override
            public void onEmpty() {

            }
        });

        getNewOrdersCommodityData.setBaseNetCallBack(new BaseNetCallBack<HomeShowBean>() {
            @Override
            public void onSuccess(HomeShowBean homeShowBean) {
                mHomeShowAdapter.add(homeShowBean);
            }

            @Override
            public void onFailure() {
                showTimeoutView();
                mHomeShowAdapter.removeSorts(6);
            }

            @Override
            public void onComplete() {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
                mHomeShowAdapter.setNewestOrderDataComplete(true);
            }

            @Override
            public void onEmpty() {

            }
        });

        getSpecialInfoData.setBaseNetCallBack(new BaseNetCallBack<HomeShowBean>() {
            @Override
            public void onSuccess(HomeShowBean homeShowBean) {
                mHomeShowAdapter.add(homeShowBean);
            }

            @Override
            public void onFailure() {
                showTimeoutView();
                mHomeShowAdapter.removeSorts(4);
            }

            @Override
            public void onComplete() {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
                mHomeShowAdapter.setSpecialDataComplete(true);
            }

            @Override
            public void onEmpty() {

            }
        });


        getBrandExclusiveListQueryWithInfoData.setBaseNetCallBack(new BaseNetCallBack<HomeShowBean>() {
            @Override
            public void onSuccess(HomeShowBean homeShowBean) {
                // The brand block is flattened into one list: a title row of view type 9 carrying
                // the title and model type, then the brand beans, then a load-more row of view
                // type 10 with the same title. For example, three brands add five rows, and the
                // title and load-more rows span the full width.
                List<BaseHomeBean> homeShowBeanList = new ArrayList<>();
                HomeShowBean title = new HomeShowBean();
                title.setViewType(9);
                title.setTitle(homeShowBean.getTitle());
                title.setModelType(homeShowBean.getModelType());
                homeShowBeanList.add(title);
                homeShowBeanList.addAll(homeShowBean.getBrandExclusiveBeanlist());

                HomeShowBean loadMore = new HomeShowBean();
                loadMore.setTitle(homeShowBean.getTitle());
                loadMore.setViewType(10);
                homeShowBeanList.add(loadMore);

                mHomeShowAdapter.add(homeShowBeanList);
            }

            @Override
            public void onFailure() {
                showTimeoutView();
                // 9 is the view type given to the title row in onSuccess.
                mHomeShowAdapter.removeSorts(9);
            }

            @Override
            public void onComplete() {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
                isHadLoadBrandExclusive = true;
                // The item list is requested only here, so its first page always follows a
                // completed brand-exclusive request. onEmpty below does not start it.
                getInfoList.refresh(infoListParams);
                mHomeShowAdapter.setBrandExclusiveDataComplete(true);
            }

            @Override
            public void onEmpty() {
                isHadLoadBrandExclusive = true;
            }
        });

        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                // The refresh result replaces the adapter's item list. The cast requires the
                // loader to deliver an ArrayList of InfoListModel.
                ArrayList<InfoListModel> infoListModels = (ArrayList<InfoListModel>) o;
                mHomeShowAdapter.setInfoListModelList(infoListModels);
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {
                // This is the sixth caller of showTimeoutView, so if this request and all five
                // header loaders fail, the threshold is reached.
                showTimeoutView();
            }
        });
        getInfoList.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object o) {
                // Load-more pages are appended to the list rather than replacing it.
                mHomeShowAdapter.addInfoListModelList((List<InfoListModel>) o);
            }

            @Override
            public void onLoadMoreListDataEmpty() {

            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
                // These lines handle only the paged load and leave timeOutTimes alone, so
                // load-more failures never lead to the full error view.
                mHomeShowAdapter.loadTimeout();
            }
        });
        getInfoList.setOnCompleteListener(new BaseListNet.OnCompleteListener() {
            @Override
            public void onComplete() {
                swipeRefreshLayout.setRefreshing(false);
                // Ends both the pull-to-refresh spinner and the recycler view's load-more state.
                recyclerView.onLoadingComplete();
                hideLoadingBar();

            }
        });
        hasNewInfo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip reloads everything, and onRefresh hides the tip.
                onRefresh();
            }
        });

        // Starts the first load as soon as the views are ready, and sets the flag so onUserVisible
        // does not start another.
        if (!isRefreshing) {
            onRefresh();
            showLoadingBar();
            isRefreshing = true;
        }
    }


    @Override
    public void onRefresh() {
        // The adapter is cleared first so rows from the new requests are not mixed with old ones.
        mHomeShowAdapter.refresh();
        hasNewInfo_tv.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // The five header requests go out together with no ordering between them. The newest-order
        // list asks for page 1 of size 20, and the brand list for page 1 of size 10.
        getPromotionsListData.getData("", 0);
        getFunctionData.getData();
        getNewOrdersCommodityData.getData(1, 20);
        getSpecialInfoData.getData();
        getBrandExclusiveListQueryWithInfoData.getData(1, 10);
        // The counter resets on every refresh, so only failures from this round count toward six.
        timeOutTimes = 0;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshPopuWindowAds();
        }
    }

    public void showTimeoutView() {
        // Clearing the flag lets onUserVisible start a new automatic load if the adapter is still
        // empty.
        isRefreshing = false;
        timeOutTimes++;
        // Fewer than six failures since the last refresh show nothing here. For example, if all
        // five header loaders and the item-list refresh fail, the count is exactly six.
        if(timeOutTimes>=6){
            // When header rows or items are already on screen, a toast is enough. When both are
            // empty, the whole screen becomes an error view whose click shows the loading bar and
            // refreshes.
            if ((mHomeShowAdapter.getHomeShowBeanList() != null && mHomeShowAdapter.getHomeShowBeanList().size() > 0) ||
                    (mHomeShowAdapter.getInfoListModelList() != null && mHomeShowAdapter.getInfoListModelList().size() > 0)) {
                UIHelper.showNetErrorToast(mContext);
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        onRefresh();
                    }
                });
            }
        }

    }

    @Override
    public void onLoadMore() {
        // The adapter shows its loading state before the next page is requested from the list
        // loader.
        mHomeShowAdapter.startLoading();
        getInfoList.loadMore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each loader's closeListener is called before the handler drops its queued callbacks,
        // which cancels a pending ten-second tip hide.
        getPromotionsListData.closeListener();
        getBrandExclusiveListQueryWithInfoData.closeListener();
        getSpecialInfoData.closeListener();
        getFunctionData.closeListener();
        getNewOrdersCommodityData.closeListener();
        getInfoList.closeListener();
        handler.removeCallbacksAndMessages(null);
    }
}
