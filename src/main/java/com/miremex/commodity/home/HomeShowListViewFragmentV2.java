package com.miremex.commodity.home;

import com.miremex.common.bean.usercenter.InfoListParams;

/**
 * The newest infos (channel 1) as a two-column grid.
 */
public class HomeShowListViewFragmentV2 extends MultiColumnListFragment {

    public HomeShowListViewFragmentV2() {
        setArgumensWithInfoListParams(InfoListParams.creatWithChanelID(1));
    }
}
