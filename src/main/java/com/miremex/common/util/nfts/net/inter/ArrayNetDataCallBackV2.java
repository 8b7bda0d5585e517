/*
 * Callback contract for a paged list request. Refresh and load-more each report one of three
 * outcomes: success with the new items, no more data, or a timeout. onComplete is a separate hook.
 */
package com.miremex.common.util.nfts.net.inter;

import java.util.List;

public abstract class ArrayNetDataCallBackV2<T>
{
	public abstract void onComplete();

	public abstract void onRefreshNoMore();

	public abstract void onRefreshTimeout();

	public abstract void onRefreshSuccess(List<T> newList);

	public abstract void onLoadMoreNoMore();

	public abstract void onLoadMoreTimeout();

	public abstract void onLoadMoreSuccess(List<T> newList);

}
