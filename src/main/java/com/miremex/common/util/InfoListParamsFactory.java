/*
 * Turns hot-tag selections into an InfoListParams search filter. The single-tag builder puts the
 * tag's value into one field chosen by its group type. The list builder merges many tags: values
 * of each type are joined (commas for category, brand and mall, spaces for keywords), and a Sort
 * tag supplies the order. Overloads without Options use channel 4; callers who pass their own
 * Options get 101 unless they change it.
 */
package com.miremex.common.util;

import android.text.TextUtils;

import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;

import java.util.List;

public class InfoListParamsFactory {

    public static class Options{
        /**
         * Default channel for callers who build their own Options; the no-Options overloads
         * override it with 4.
         */
        public int chanelID = 101;
    }

    public static InfoListParams creatWithHotTag(HotTagGroupBean hotTagGroupBean){
        Options options = new Options();
        options.chanelID = 4;
        return creatWithHotTag(hotTagGroupBean,options);
    }


    public static InfoListParams creatWithHotTag(HotTagGroupBean hotTagGroupBean,Options options){
        InfoListParams infoListParams = InfoListParams.creatWithChanelID(options.chanelID);
        String tagUrl=hotTagGroupBean.getStrTagUrl();
        // getStrGroupUrl must exactly match a TagType constant name, since enum valueOf throws
        // IllegalArgumentException otherwise. A Sort tag, or any type not listed, leaves only the
        // channel set.
        switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())){
            case CatUrl:
                infoListParams.setCatUrl(tagUrl);
                break;
            case BrandUrl:
                infoListParams.setBrandUrl(tagUrl);
                break;
            case MallUrl:
                infoListParams.setMallUrl(tagUrl);
                break;
            case KeyWord:
                infoListParams.setKeyWord(tagUrl);
                break;
        }
        return infoListParams;
    }

    public static InfoListParams creatWithHotTagList(List<HotTagGroupBean> mKeyWordTagList){
        Options options = new Options();
        options.chanelID = 4;
        return creatWithHotTagList(mKeyWordTagList,options);
    }

    public static InfoListParams creatWithHotTagList(List<HotTagGroupBean> mKeyWordTagList,Options options){
        StringBuffer catUrl_sb = new StringBuffer();
        StringBuffer brandUrl_sb = new StringBuffer();
        StringBuffer mallUrl_sb = new StringBuffer();
        StringBuffer keyword_sb = new StringBuffer();
        int orderBy = 0;
        // A null or empty list yields empty strings for all four filters and orderBy 0.
        if(mKeyWordTagList!=null&&mKeyWordTagList.size()>0){
            for(HotTagGroupBean hotTagGroupBean:mKeyWordTagList){
                switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())){
                    case CatUrl:
                        // A separator is added only when a value is already present, e.g. CatUrl
                        // "a", BrandUrl "x", CatUrl "b", KeyWord "red", KeyWord "shoe" give catUrl
                        // "a,b", brandUrl "x" and keyword "red shoe".
                        if(!TextUtils.isEmpty(catUrl_sb.toString())){
                            catUrl_sb.append(",");
                        }
                        catUrl_sb.append(hotTagGroupBean.getStrTagUrl());

                        break;
                    case BrandUrl:
                        if(!TextUtils.isEmpty(brandUrl_sb.toString())){
                            brandUrl_sb.append(",");
                        }
                        brandUrl_sb.append(hotTagGroupBean.getStrTagUrl());

                        break;
                    case MallUrl:
                        if(!TextUtils.isEmpty(mallUrl_sb.toString())){
                            mallUrl_sb.append(",");
                        }
                        mallUrl_sb.append(hotTagGroupBean.getStrTagUrl());
                        break;
                    case KeyWord:
                        if(!TextUtils.isEmpty(keyword_sb.toString())){
                            keyword_sb.append(" ");
                        }
                        keyword_sb.append(hotTagGroupBean.getStrTagUrl());
                        break;
                    case Sort:
                        // When several Sort tags are present, the last one in the list sets the
                        // order.
                        orderBy = hotTagGroupBean.getOrderby();
                        break;
                }
            }
        }
        InfoListParams infoListParams =InfoListParams.creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(options.chanelID,
                catUrl_sb.toString(),
                brandUrl_sb.toString(),
                 mallUrl_sb.toString(),
                 keyword_sb.toString());
        infoListParams.setOrderBy(orderBy);
        return infoListParams;
    }
}
