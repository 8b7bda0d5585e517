/*
 * Carries the url, title, content and picture for one share, with the picture given either as an
 * image string or as an int resource.
 */
package com.miremex.common.bean;

public class ShareBean {

    private String url;
    private String image;
    private int imageRes;
    private String content;
    private String title;

    public ShareBean(String url, String image, String content, String title) {
        this.url = url;
        this.image = image;
        this.content = content;
        this.title = title;
    }

    /**
     * Each constructor sets only one picture field, so readers should expect image to be null or
     * imageRes to be 0.
     */
    public ShareBean(String url, int imageRes, String content, String title) {
        this.url = url;
        this.imageRes = imageRes;
        this.content = content;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
