/*
 * Drives a home-screen RecyclerView whose rows are the header blocks in homeShowBeanList, then the
 * commodity rows in infoListModelList, then one load-more footer. Blocks arrive one at a time
 * through the add methods, and each loader reports completion through its setXxxDataComplete call.
 * Once all five flags are true, checkSorts reorders the blocks by the sorts list and appends the
 * type-7 row below them. refresh() resets the flags and the order, and defers clearing the data
 * until the next batch arrives, so old content stays visible meanwhile. Clicks in every block are
 * forwarded to a single OnItemClickListener.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveCommodityAdapter;
import com.miremex.commodity.home.brandexclusive.ExclusiveItemViewHolderV3;
import com.miremex.commodity.home.brandexclusive.LoadMoreExclusiveViewHolder;
import com.miremex.commodity.home.newestorder.NewestOrderViewHolder;
import com.miremex.commodity.home.specialview.SpecialViewHolder;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.usercenter.viewHolder.DiverViewHolder;
import com.miremex.widget.homemenuview.HomeMenuView;
import com.miremex.widget.promotionview.PromotionRecycleView;
import com.miremex.widget.recyclerview.LoadMoreFooterViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeShowAdapterV4 extends RecyclerView.Adapter {
    /**
     * Stays null until setOnItemClickListener is called; every click handler checks it, so clicks
     * before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 是否为刷新数据
     */
    private boolean isRefresh = false;
    /**
     * 促销数据是否加载完成
     */
    private boolean promotionDataComplete = false;
    /**
     * 功能块数据
     */
    private boolean functionDataComplete = false;
    /**
     * 最新订单数据
     */
    private boolean newestOrderDataComplete = false;
    /**
     * 今日特价数据
     */
    private boolean specialDataComplete = false;
    /**
     * 专享数据
     */
    private boolean brandExclusiveDataComplete = false;


    private Context mContext;

    public List<InfoListModel> infoListModelList;
    public List<BaseHomeBean> homeShowBeanList;

    /**
     * The block order as view types, e.g. 1, 2, 6, 4, 9. Both add(BaseHomeBean) and checkSorts
     * place blocks by their index in this list.
     */
    private List<Integer> sorts;

    /**
     * A single shared entry for the type-7 row. checkSorts removes it and re-adds it, so it
     * appears once, after the sorted blocks.
     */
    private final BaseHomeBean recForYouBean = new BaseHomeBean(7);

    private PromotionRecycleView promotionRecycleView;
    /**
     * Kept from onCreateViewHolder so startLoading and loadTimeout can reach the footer; it stays
     * null until the footer row has been created.
     */
    private LoadMoreFooterViewHolder loadMoreFooterViewHolder;

    public HomeShowAdapterV4(Context context) {
        mContext = context;
        infoListModelList = new ArrayList<>();
        // Wrapped so that single add or remove calls are synchronized; iterating and sorting the
        // list are not covered by that wrapper.
        homeShowBeanList = Collections.synchronizedList(new ArrayList<>());
        sorts = new ArrayList<>();
        initSortsList();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void initSortsList() {
        sorts.clear();
        sorts.add(1);
        sorts.add(2);
        sorts.add(6);
        sorts.add(4);
        sorts.add(9);
    }

    /**
     * The argument is an Integer, so this removes the matching view-type value, not the element at
     * that index. refresh() restores the full list.
     */
    public void removeSorts(Integer viewType) {
        sorts.remove(viewType);
    }

    /**
     * Used for the exclusive block, which arrives as several beans at once, so calling it also
     * marks that block complete. Only the first bean's type is checked for duplicates, which means
     * the list must not be empty.
     */
    public void add(List<BaseHomeBean> baseHomeBeanList) {
        brandExclusiveDataComplete = true;
        if (isRefresh) {
            homeShowBeanList.clear();
            infoListModelList.clear();

            isRefresh = false;
        }
        // If a bean of that type is already present, the whole batch is dropped, so the same block
        // is never added twice.
        for (BaseHomeBean temp : homeShowBeanList) {
            if (temp.getViewType() == baseHomeBeanList.get(0).getViewType()) {
                return;
            }
        }
        homeShowBeanList.addAll(baseHomeBeanList);
        if (promotionDataComplete && functionDataComplete && newestOrderDataComplete && specialDataComplete && brandExclusiveDataComplete) {
            checkSorts();
        }

        notifyDataSetChanged();
    }

    public void add(BaseHomeBean baseHomeBean) {
        if (isRefresh) {
            homeShowBeanList.clear();
            infoListModelList.clear();

            isRefresh = false;
        }
        //新增的类型已经存在，则直接返回
        if (!homeShowBeanList.isEmpty()) {
            for (BaseHomeBean temp : homeShowBeanList) {
                if (temp.getViewType() == baseHomeBean.getViewType()) {
                    return;
                }
            }
            // Inserts the block at its position in sorts when the list is long enough. For
            // example, with sorts [1,2,6,4,9] and the list [1,4], type 2 has index 1 and goes
            // between them. Type 6 has index 2, which equals the size, so it is appended and waits
            // for checkSorts to place it.
            int index = sorts.indexOf(baseHomeBean.getViewType());
            if(index == -1 || index >= homeShowBeanList.size()){
                homeShowBeanList.add(baseHomeBean);
            }else {
                homeShowBeanList.add(index,baseHomeBean);
            }
        } else {
            homeShowBeanList.add(baseHomeBean);
        }
        if (promotionDataComplete && functionDataComplete && newestOrderDataComplete && specialDataComplete && brandExclusiveDataComplete) {
            checkSorts();
        }
        notifyDataSetChanged();
    }

    /**
     * Orders the blocks as sorts lists them (the exclusive items and their footer stay with their
     * title, type 9), then appends the type-7 entry once, so that row sits after every block and
     * directly above the grid.
     */
    private void checkSorts() {
        // Taken out first so the sort cannot move it and the re-add cannot duplicate it.
        homeShowBeanList.remove(recForYouBean);
        // Collections.sort is stable. The exclusive items (type 5) and their footer (type 10)
        // share index 9 with the title, so they keep their arrival order after it.
        Collections.sort(homeShowBeanList, new Comparator<BaseHomeBean>() {
            @Override
            public int compare(BaseHomeBean lhs, BaseHomeBean rhs) {
                return sortIndex(lhs) - sortIndex(rhs);
            }
        });
        homeShowBeanList.add(recForYouBean);
    }

    /**
     * Maps types 5 and 10 onto 9 so they sort with their title. Types not in sorts, such as 11,
     * get -1 and sort ahead of every listed block.
     */
    private int sortIndex(BaseHomeBean baseHomeBean) {
        int viewType = baseHomeBean.getViewType();
        return sorts.indexOf(viewType == 5 || viewType == 10 ? 9 : viewType);
    }

    /**
     * Sorts once the last of the five blocks has reported complete, whichever it is.
     */
    private void sortWhenComplete() {
        // Unlike the checks inside add, this one also needs a non-empty list, so the completion
        // setters never append the type-7 row to an empty screen.
        if (promotionDataComplete && functionDataComplete && newestOrderDataComplete && specialDataComplete
                && brandExclusiveDataComplete && !homeShowBeanList.isEmpty()) {
            checkSorts();
            notifyDataSetChanged();
        }
    }

    /**
     * Types 7, 8 and 11 are created here but have no branch in onBindViewHolder, so they receive
     * no data from this adapter. Any type without a case returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                DebugUtil.i("PromotionViewHolder");
                viewHolder = new PromotionViewHolder(mContext);
                break;
            case 2:
                DebugUtil.i("MainMenuViewHolder");
                viewHolder = new MainMenuViewHolder(mContext);
                break;
            case 3:
                DebugUtil.i("CommodityGridViewHolder");
                viewHolder = new CommodityGridViewHolder(mContext, parent);
                break;
            case 4:
                DebugUtil.i("SpecialViewHolder");
                viewHolder = new SpecialViewHolder(mContext, parent);
                break;
            case 5:
                DebugUtil.i("ExclusiveViewHolder");
                viewHolder = new ExclusiveItemViewHolderV3(mContext, parent);
                break;
            case 6:
                DebugUtil.i("NewestOrderViewHolder");
                viewHolder = new NewestOrderViewHolder(mContext, parent);
                break;
            case 7:
                viewHolder = new RecForYouViewHolder(mContext,parent);
                break;
            case 8:
                viewHolder = new LoadMoreFooterViewHolder(mContext, parent);
                // Only the most recently created footer is kept. If RecyclerView creates a new
                // one, the older holder no longer gets loading calls.
                loadMoreFooterViewHolder = (LoadMoreFooterViewHolder) viewHolder;
                break;
            case 9:
                viewHolder = new TitleViewHolder(mContext, parent);
                break;
            case 10:
                viewHolder = new LoadMoreExclusiveViewHolder(mContext, parent);
                break;
            case 11:
                viewHolder = new DiverViewHolder(mContext, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PromotionViewHolder) {
            onBindPromotionViewHolder((PromotionViewHolder) holder, position);
        } else if (holder instanceof MainMenuViewHolder) {
            onBindMainMenuViewHolder((MainMenuViewHolder) holder, position);
        } else if (holder instanceof CommodityGridViewHolder) {
            onBindCommodityGridViewHolder((CommodityGridViewHolder) holder, position);
        } else if (holder instanceof SpecialViewHolder) {
            onBindSpecialViewHolder((SpecialViewHolder) holder, position);
        } else if (holder instanceof ExclusiveItemViewHolderV3) {
            onBindExclusiveItemViewHolder((ExclusiveItemViewHolderV3) holder, position);
        } else if (holder instanceof NewestOrderViewHolder) {
            onBindNewestOrderViewHolder((NewestOrderViewHolder) holder, position);
        } else if (holder instanceof TitleViewHolder) {
            onBindTitleViewHolder((TitleViewHolder) holder, position);
        } else if (holder instanceof LoadMoreExclusiveViewHolder) {
            onBindLoadMoreExclusiveViewHolder((LoadMoreExclusiveViewHolder) holder, position);
        }
    }

    private void onBindLoadMoreExclusiveViewHolder(LoadMoreExclusiveViewHolder holder, int position) {
        // The type-10 row reuses the HomeShowBean at its position for its title, which is passed
        // to the listener so the caller knows which section was tapped.
        HomeShowBean homeShowBean = (HomeShowBean) (homeShowBeanList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveLoadMoreClick(homeShowBean.getTitle());
                }
            }
        });
    }

    private void onBindTitleViewHolder(TitleViewHolder titleViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) (homeShowBeanList.get(position));
        titleViewHolder.setTitle(homeShowBean.getTitle());
        titleViewHolder.setBandDrawable(R.drawable.icon_brand_exclusive);

    }

    /**
     * Looks at the following entry to decide on the divider: it is shown only when another
     * exclusive item follows. The last item before the type-10 footer or the type-7 row therefore
     * shows none.
     */
    private void onBindExclusiveItemViewHolder(ExclusiveItemViewHolderV3 exclusiveItemViewHolder, int position) {

        BaseHomeBean baseHomeBean = homeShowBeanList.get(position + 1);
        if (baseHomeBean.getViewType() != 5) {
            exclusiveItemViewHolder.divider_view.setVisibility(View.GONE);
        } else {
            exclusiveItemViewHolder.divider_view.setVisibility(View.VISIBLE);
        }

        BrandExclusiveBean brandExclusiveBean = (BrandExclusiveBean) (homeShowBeanList.get(position));
        exclusiveItemViewHolder.setData(brandExclusiveBean);

        exclusiveItemViewHolder.topic_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
            }
        });

        exclusiveItemViewHolder.topicRecyclerAdapter.setOnClickTopicRecyclerListener(new BrandExclusiveCommodityAdapter.OnClickTopicRecyclerListener() {
            @Override
            public void onItemClick(listRecommendInfo listRecommendInfo) {
                if (mOnItemClickListener != null) {
                    // An entry with an info ID of 0 has no commodity to open, so the tap is
                    // treated as a tap on the exclusive block's image.
                    if (listRecommendInfo.getiInfoID() != 0) {
                        mOnItemClickListener.onExclusiveCommodityClick(listRecommendInfo);
                    } else {
                        mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
                    }

                }
            }

            @Override
            public void onClickLoadMore() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
                }
            }
        });

    }


    private void onBindSpecialViewHolder(SpecialViewHolder specialViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) (homeShowBeanList.get(position));
        specialViewHolder.setData(homeShowBean);
        specialViewHolder.setOnSpecialItemClickListener(new SpecialViewHolder.OnSpecialItemClickListener() {
            @Override
            public void onItemClick(Special special) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onSpecialViewItemClick(special);
            }
        });
    }

    private void onBindPromotionViewHolder(PromotionViewHolder promotionViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) (homeShowBeanList.get(position));
        // Remembered so that onPause and onResume can stop and restart this view; it points at the
        // most recently bound promotion holder.
        promotionRecycleView = promotionViewHolder.promotionRecycleView;
        promotionViewHolder.promotionRecycleView.initViews();
        promotionViewHolder.promotionRecycleView.setData(homeShowBean);
        promotionViewHolder.promotionRecycleView.setOnItemClickListener(new PromotionRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PromotionModel promotionModel) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPromotionViewItemClick(position, promotionModel);
                }
            }
        });
    }

    private void onBindMainMenuViewHolder(MainMenuViewHolder mainMenuViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) (homeShowBeanList.get(position));
        // The menu entries are parsed from the bean's JSON array into MainMenuModel objects on
        // every bind.
        List<MainMenuModel> mainMenuModelList = homeShowBean.getJsonArray(MainMenuModel.class);
        mainMenuViewHolder.mainMenuView.initViews();
        mainMenuViewHolder.mainMenuView.setData(mainMenuModelList);

        mainMenuViewHolder.mainMenuView.setOnItemClickListener(new HomeMenuView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MainMenuModel mainMenuModel) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMainViewItemClick(position, mainMenuModel);
                }
            }
        });
    }

    private void onBindCommodityGridViewHolder(CommodityGridViewHolder commodityGridViewHolder, int position) {
        // Grid rows come after all blocks, so the block count is subtracted. With 6 blocks,
        // position 6 maps to info index 0.
        final InfoListModel infoListModel = infoListModelList.get(position - homeShowBeanList.size());
        commodityGridViewHolder.setDatas(infoListModel);
        commodityGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommodityViewItemClick(infoListModel);
                }
            }
        });
    }

    private void onBindNewestOrderViewHolder(NewestOrderViewHolder newestOrderViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) (homeShowBeanList.get(position));
        newestOrderViewHolder.setData(homeShowBean);
        newestOrderViewHolder.setOnNewestItemClickListener(new NewestOrderViewHolder.OnNewestItemClickListener() {
            @Override
            public void onItemClick(NewestOrderBean newestOrderBean) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onNewestOrderItemClick(newestOrderBean);
                }
            }

            @Override
            public void onLoadMoreItemClick() {
                if (mOnItemClickListener != null) {
                    // The load-more callback is given a fixed label instead of a value from the
                    // bean.
                    mOnItemClickListener.onNewestOrderLoadMoreItemClick("最新订单");
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        int type = 0;

        // Positions 0 to size-1 are blocks, the last position is the footer (8), and everything in
        // between is a grid row (3). With 6 blocks and 4 infos the count is 11, positions 6–9 are
        // grid rows, and position 10 is the footer.
        if (position <= homeShowBeanList.size() - 1) {
            BaseHomeBean homeShowBean = homeShowBeanList.get(position);
            type = homeShowBean.getViewType();
        } else if (position == getItemCount() - 1) {
            // last position is the load-more footer
            type = 8;
        } else if (position > homeShowBeanList.size() - 1) {

            type = 3;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        int count = homeShowBeanList.size() + infoListModelList.size();

        // One extra row for the load-more footer, so the count is at least 1 even when both lists
        // are empty.
        count = count + 1;
        return count;
    }

    public List<InfoListModel> getInfoListModelList() {
        return infoListModelList;
    }

    /**
     * Replaces the blocks directly, with no sorting, no type-7 row and no duplicate check.
     */
    public void setHomeShowBeanList(List<BaseHomeBean> homeShowBeanList) {
        this.homeShowBeanList.clear();
        this.homeShowBeanList.addAll(homeShowBeanList);
        notifyDataSetChanged();
    }

    public List<BaseHomeBean> getHomeShowBeanList() {
        return homeShowBeanList;
    }

    /**
     * On a refresh this also clears the blocks, so grid data that arrives first does not sit under
     * stale blocks.
     */
    public void setInfoListModelList(List<InfoListModel> infoListModelList) {
        if (isRefresh) {
            homeShowBeanList.clear();
            this.infoListModelList.clear();

            isRefresh = false;
        }
        this.infoListModelList.clear();
        this.infoListModelList.addAll(infoListModelList);
        // Pads an odd count with a repeat of the first item so the count is always even. For
        // example, 5 items become 6, with item 0 shown twice. An empty list is even and is left as
        // it is.
        if (this.infoListModelList.size() % 2 != 0) {
            this.infoListModelList.add(infoListModelList.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page without padding, so an odd page leaves the count odd.
     */
    public void addInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList.addAll(infoListModelList);
        notifyDataSetChanged();
    }

    public PromotionRecycleView getPromotionRecycleView() {
        return promotionRecycleView;
    }

    /**
     * Stops the promotion view; it has no effect until a promotion row has been bound.
     */
    public void onPause() {

        if (promotionRecycleView != null) {
            promotionRecycleView.stop();
        }
    }

    public void onResume() {
        if (promotionRecycleView != null) {
            promotionRecycleView.start();
        }
    }

    public void startLoading() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.startLoading();
        }
    }

    public void loadTimeout() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.loadTimeout();
        }
    }

    /**
     * Only marks the refresh; no rows change and the view is not notified until the next data
     * call. The sort order is reset so any types removed through removeSorts count again.
     */
    public void refresh() {
        isRefresh = true;
        promotionDataComplete = false;
        functionDataComplete = false;
        newestOrderDataComplete = false;
        specialDataComplete = false;
        brandExclusiveDataComplete = false;
        initSortsList();
    }

    /**
     * 促销数据是否加载完成
     */
    public void setPromotionDataComplete(boolean promotionDataComplete) {
        this.promotionDataComplete = promotionDataComplete;
        sortWhenComplete();
    }

    /**
     * 功能块数据是否加载完成
     */
    public void setFunctionDataComplete(boolean functionDataComplete) {
        this.functionDataComplete = functionDataComplete;
        sortWhenComplete();
    }

    /**
     * 最新订单数据是否加载完成
     */
    public void setNewestOrderDataComplete(boolean newestOrderDataComplete) {
        this.newestOrderDataComplete = newestOrderDataComplete;
        sortWhenComplete();
    }

    /**
     * 今日特价数据是否加载完成
     */
    public void setSpecialDataComplete(boolean specialDataComplete) {
        this.specialDataComplete = specialDataComplete;
        sortWhenComplete();
    }

    /**
     * 专享数据是否加载完成
     */
    public void setBrandExclusiveDataComplete(boolean brandExclusiveDataComplete) {
        this.brandExclusiveDataComplete = brandExclusiveDataComplete;
        sortWhenComplete();
    }

    /**
     * Receives every tap from the blocks and grid rows. The adapter calls it only while it is
     * non-null.
     */
    public interface OnItemClickListener {
        void onPromotionViewItemClick(int position, PromotionModel promotionModel);

        void onMainViewItemClick(int position, MainMenuModel mainMenuModel);

        void onSpecialViewItemClick(Special special);

        void onNewestOrderItemClick(NewestOrderBean newestOrderBean);

        void onNewestOrderLoadMoreItemClick(String loadMoreText);

        void onCommodityViewItemClick(InfoListModel infoListModel);

        void onExclusiveLoadMoreClick(String title);

        void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean);

        void onExclusiveCommodityClick(listRecommendInfo listRecommendInfo);


    }
}
