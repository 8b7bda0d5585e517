/*
 * Holds one attribute value string and whether it is checked.
 */
package com.miremex.common.bean.buying.commodity;

import com.alibaba.fastjson.annotation.JSONField;

public class TagValueDataBean {

    private String tagValue;
    private boolean isCheck;

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    /**
     * Names the JSON property isCheck explicitly, because from the getter name alone fastjson
     * would derive the property check.
     */
    @JSONField(name = "isCheck")
    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
