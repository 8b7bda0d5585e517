/*
 * Base for home items that carry an int viewType. Subclasses such as BrandExclusiveBean fix it in
 * their constructors, while the no-argument constructor leaves it at 0.
 */
package com.miremex.common.bean.homeshow;

public class BaseHomeBean {

    private int viewType;

    public BaseHomeBean() {
    }

    public BaseHomeBean(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
