/*
 * Pairs a size name with a size image string; both stay null until their setters run.
 */
package com.miremex.common.bean.buying.commodity;

public class SizeReferenceBean {

    private String sizeName;
    private String sizeImage;

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getSizeImage() {
        return sizeImage;
    }

    public void setSizeImage(String sizeImage) {
        this.sizeImage = sizeImage;
    }
}
