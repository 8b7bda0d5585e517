/*
 * Holds a tabName, an int tabType and a tabParam string, kept exactly as given with no parsing.
 */
package com.miremex.common.bean.homeshow;

public class TabDataBean {

    private String tabName;
    private int tabType;
    private String tabParam;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTabParam() {
        return tabParam;
    }

    public void setTabParam(String tabParam) {
        this.tabParam = tabParam;
    }
}
