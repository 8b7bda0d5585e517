/*
 * Holds one home section: a title, an int modelType, a list of BrandExclusiveBean and a raw
 * fastjson JSONArray that callers convert to any item class when they need it.
 */
package com.miremex.common.bean.homeshow;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class HomeShowBean extends BaseHomeBean {

    private String title;
    private int modelType;
    private List<BrandExclusiveBean> brandExclusiveBeanlist;

    private JSONArray jsonArray;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public List<BrandExclusiveBean> getBrandExclusiveBeanlist() {
        return brandExclusiveBeanlist;
    }

    public void setBrandExclusiveBeanlist(List<BrandExclusiveBean> brandExclusiveBeanlist) {
        this.brandExclusiveBeanlist = brandExclusiveBeanlist;
    }

    /**
     * Converts on every call with JSONArray.toJavaList, so two calls build two separate lists.
     * setJsonArray must have run first, or the null field throws NullPointerException.
     */
    public <T> List<T> getJsonArray(Class<T> clazz) {
        return jsonArray.toJavaList(clazz);
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }
}
