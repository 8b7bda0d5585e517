/*
 * Paged request for FAQ messages of one message type, giving the base class the "infolist" name
 * and FaqMessagesModel. The constructor builds one ApiUserMessage that is reused. refresh and
 * loadMore each write the page index into it, serialize it to JSON as the request parameters, and
 * then start the inherited refresh or load-more flow.
 */
package com.miremex.commodity.infodetail.net;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.bean.usercenter.FaqMessagesModel;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

public class GetFaqMessagesByType extends BaseObject2ArrayNetV3<FaqMessagesModel> {

    public GetFaqMessagesByType(Context mContext, int messageType) {
        super(mContext, "infolist", FaqMessagesModel.class);
        apiUserMessage = new ApiUserMessage(mContext);
        apiUserMessage.setiMessageType(messageType);
        apiUserMessage.setiPageSize(pageSize);
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiSubscription("1");
    }

    @Override
    protected String getApi() {
        return "GetFaqMessagesByType";
    }

    private ApiUserMessage apiUserMessage;

    public void refresh() {
        // Refresh always restarts at page 1. loadMore does not change pageIndex itself, so it
        // sends whatever value the inherited field holds.
        pageIndex = 1;
        apiUserMessage.setiPageIndex(pageIndex);
        // Parameters are re-serialized after each change because setParams receives a JSON string
        // snapshot, not the object.
        setParams(apiUserMessage.toJsonString());
        beginRefresh();
    }

    public void loadMore() {
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiPageSize(pageSize);
        setParams(apiUserMessage.toJsonString());
        beginLoadMore();
    }

}
