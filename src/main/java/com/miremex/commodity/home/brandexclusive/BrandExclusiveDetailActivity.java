/*
 * Runs the topic commodity screen for a single brand exclusive. It supplies the brand-exclusive
 * API, the request id key, the intent extra holding the id and source type 5.
 */
package com.miremex.commodity.home.brandexclusive;

import com.miremex.commodity.topic.TopicCommodityActivity;
import com.miremex.common.util.UIHelper;
import com.miremex.data.API;

public class BrandExclusiveDetailActivity extends TopicCommodityActivity {

    @Override
    protected String getApiName() {
        return API.BrandExclusiveInfoByBrandExclusiveID;
    }

    @Override
    protected String getIdKey() {
        return "brandExclusiveId";
    }

    @Override
    protected String getIdExtraKey() {
        return UIHelper.BRANDEXCLUSIVEID_KEY;
    }

    @Override
    protected int getSourceType() {
        return 5;
    }
}
