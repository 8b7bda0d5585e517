/*
 * Contract through which info-detail content asks its host to open screens, a web page, a URL or
 * an image dialog; each method carries the ids or text that screen needs.
 */
package com.miremex.commodity.infodetail.content.inter;

public interface OnInfoContentListener {
    void gotoView(String url, int local);

    void showCommodityReviewActivity(int commentsNum, String commodityTitle);

    void showBrandInfoListActivity(String nickName, String brandId, String brandLogo);

    void showTuiHuangHuoGuiZe();

    void showInfoDetailActivity(int relationInfoId);

    void showImageDialog(String path);

    /**
     * Takes one id beyond the commodity review arguments: the info id of another source.
     */
    void showInfoReviewAtivity(int commentsNum, String commodityTitle, int otherSourceInfoId);

    void showMallInfoListActivity(String mallCname, String mallPageUrl);

    void showShareOrderActivity(int infoId);

    void showWebViewActivity(String url);
}
