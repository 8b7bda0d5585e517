package com.miremex.common.base.usercenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.miremex.usercenter.address.adapter.BaseCommonAdapter;

/**
 * Base of the list fragments hosted by an A; its only subclass is an unfinished placeholder.
 */
public abstract class BaseListFragment<T, A extends Activity> extends Fragment {

    public abstract int getLayoutID();

    protected abstract BaseCommonAdapter<T> getListAdapter();

    public abstract void beginRefresh();

    public abstract void beginLoadMore();
}
