/*
 * A list fragment for share orders whose hooks are all empty: layout id 0, a null adapter, and
 * refresh and load-more that do nothing, so any behaviour comes from BaseListFragment.
 */
package com.miremex.usercenter;

import android.os.Bundle;

import com.miremex.common.MainActivity;
import com.miremex.common.base.usercenter.BaseListFragment;
import com.miremex.common.bean.usercenter.MyShareOrderBean;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;

public class MyShareOrderFragment extends
		BaseListFragment<MyShareOrderBean, MainActivity> {

	@Override
	public int getLayoutID() {
		return 0;
	}

	@Override
	protected BaseCommonAdapter<MyShareOrderBean> getListAdapter() {
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
	
	}

	@Override
	public void beginRefresh() {
		
	}

	@Override
	public void beginLoadMore() {
		
	}
}
