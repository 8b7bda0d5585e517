/*
 * Describes one selectable attribute: two display strings plus its values, held both as
 * TagValueDataBean entries with a checked flag and as plain strings.
 */
package com.miremex.common.bean.buying.commodity;

import java.util.List;

public class AttributeSelectBean {

    private String tagDisplayCN;
    private String tagDisplay;
    /**
     * The two value lists are set separately, and nothing here keeps tagValueDataBeanList and
     * tagValueData in step, so a change to one does not show up in the other.
     */
    private List<TagValueDataBean> tagValueDataBeanList;
    private List<String> tagValueData;

    public String getTagDisplayCN() {
        return tagDisplayCN;
    }

    public void setTagDisplayCN(String tagDisplayCN) {
        this.tagDisplayCN = tagDisplayCN;
    }

    public String getTagDisplay() {
        return tagDisplay;
    }

    public void setTagDisplay(String tagDisplay) {
        this.tagDisplay = tagDisplay;
    }

    public List<TagValueDataBean> getTagValueDataBeanList() {
        return tagValueDataBeanList;
    }

    public void setTagValueDataBeanList(List<TagValueDataBean> tagValueDataBeanList) {
        this.tagValueDataBeanList = tagValueDataBeanList;
    }

    public List<String> getTagValueData() {
        return tagValueData;
    }

    public void setTagValueData(List<String> tagValueData) {
        this.tagValueData = tagValueData;
    }
}
