/*
 * Holds the string constants the app uses to reach its server. Most are bare service method names,
 * and each Chinese comment states that method's purpose. A few are complete absolute URLs for
 * payment pages, a static text file and a share page. URL_PREFIX carries just a scheme. All are
 * compile-time constant Strings, which Java inlines into the classes that use them, so changing a
 * value requires those classes to be recompiled too. Several older and newer variants coexist,
 * marked by V2 suffixes or by the 老接口 and 新接口 notes.
 */
package com.miremex.data;

public class API {
	/**
	 * Holds only the scheme, with no host or path. The absolute URLs below write out their own
	 * scheme instead of using it.
	 */
	public static final String URL_PREFIX= "https://";//数据接口行前缀
	
	public static final String APPVerifyLogin  = "APPVerifyLogin";//APP登陆，正常登陆
	public static final String APPOAuthVerifyLogin  = "APPOAuthVerifyLogin";	//OAUTH登录
	public static final String GetAPPOAuthVerifyLogin  = "GetAPPOAuthVerifyLogin";	//OAUTH登录(Get方式)
	public static final String HomePageShow  = "HomePageShow";//自定义首页
	public static final String BrandExclusiveListQueryWithInfo  = "BrandExclusiveListQueryWithInfo";//品牌专属信息
	public static final String SpecialListQueryWithInfo  = "SpecialListQueryWithInfo";//专辑信息
	/**
	 * The value differs from the similarly named constant further down only by its NoTop suffix.
	 */
	public static final String GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop  = "GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop";//最热海淘 不包括海淘头条
	/**
	 * The value carries a Json_V2 suffix that the constant name lacks, so a server-side search by
	 * the constant name will not find it.
	 */
	public static final String MayLikeCatInfoListQuery  = "MayLikeCatInfoListQueryJson_V2";//猜你喜欢
	public static final String GetAppHotCommoditysListByType  = "GetAppHotCommoditysListByType";//热门好货
	public static final String GetFunctionIcoJson  = "GetFunctionIcoJson";//菜单按钮
	/**
	 * The value begins in lowercase and shares nothing with the constant name; the same holds for
	 * PopuWindowAdApi.
	 */
	public static final String SplashAdApi  = "getAppStartPage";//开机广告接口
	public static final String PopuWindowAdApi  = "getAppPopupPage";//弹出框广告接口
	public static final String BindUserAndCouponCode  = "BindUserAndCouponCode";//绑定用户和抵用码
	/**
	 * The value is GetInfoDetailForVideoJson, not the constant name.
	 */
	public static final String GetInfoDetail  = "GetInfoDetailForVideoJson";//活动详情接口
	public static final String GetPraiseByInfoUserID  = "GetPraiseByInfoUserID";//设置点赞
	public static final String GetNewInfoDetial  = "GetNewInfoDetial";//获取活动信息接口-来测试活动详情
	public static final String GetChildCatagoryListJson  = "GetChildCatagoryListJson";//通过分类ID，获取子分类列表
	public static final String GetFunctionIcoJsonHomePageShowForM  = "GetFunctionIcoJsonHomePageShowForM";//获取首页功能图标列表
	public static final String GetInfoWithCommodityTagListQuery  = "GetInfoWithCommodityTagListQuery";//获取与优惠信息关联标签的优惠列表
	public static final String GetCartCount  = "GetCartCount";//获取购物车商品数量
	public static final String GetCartCommodityListQuery  = "GetCartCommodityListQuery";//获取购物车商品列表
	/**
	 * A second cart-listing name, separate from GetCartCommodityListQuery above it.
	 */
	public static final String CartCommodityListQuery  = "CartCommodityListQuery";//购物车商品列表
	public static final String OrderSourceInsert = "OrderSourceInsert";//添加购物车信息
	public static final String AddCartV2 = "AddCartV2";
	public static final String GetActivityInfo= "GetActivityInfo";  //首页活动
	public static final String ValidPhoneCode  = "ValidPhoneCode";//验证手机验证码
	public static final String  UserLogin = "UserLogin";//用户登陆
	public static final String  MobileLogin = "MobileLogin";//手机登陆
	/**
	 * Three verification-code endpoints coexist: the original, an improved one and a new one, each
	 * with its own value.
	 */
	public static final String  GetPhoneValidCode= "GetPhoneValidCode";//获取手机验证码 原有接口
	public static final String  MobileSendCaptcha= "MobileSendCaptcha";//发送验证码 改进接口
	public static final String  GetPhoneValidCodeV2= "GetPhoneValidCodeV2";//获取手机验证吗 新接口
	/**
	 * The value starts in lowercase and bears no relation to the constant name; keep its exact
	 * spelling.
	 */
	public static final String  FindPasswordApi= "sendValidCodeByFindPass";//找回密码 验证码接口
	public static final String  MobileRegister= "MobileRegister"; //手机注册
	public static final String  MobileComplete= "MobileComplete";//完善信息
	public static final String  UpdatePwdNicknameByMobile= "UpdatePwdNicknameByMobile";//根据手机号修改密码和昵称
	public static final String  GetUserInfo= "GetUserInfo";//获取用户信息
	public static final String  GetCollectInfoIDJson= "GetCollectInfoIDJson";//收藏接口(判断ID是否收藏)
	/**
	 * Both this and GetCollectInfoIDJson are described as checking whether an ID is collected;
	 * this one is marked as the new interface.
	 */
	public static final String  GetCollectInfoJson= "GetCollectInfoJson";//收藏接口(判断ID是否收藏)(新接口)
	/**
	 * The constant name is all capitals, but its value is the mixed-case SetCollectInfoJson.
	 */
	public static final String  SETCOLLECTINFO= "SetCollectInfoJson";//收藏接口(根据ID收藏)
	public static final String  GetCollectInfoByUserID= "GetCollectInfoByUserID";//收藏接口(根据用户ID获取收藏列表)
	public static final String  GetOrderCommodityListByUserID= "GetOrderCommodityListByUserID";//根据用户ID获取订单商品列表
	public static final String  OrderSourceByCarInsert= "OrderSourceByCarInsert";//添加到购物车
	public static final String  OrderSourceInsertNoCarID= "OrderSourceInsertNoCarID";
	/**
	 * This and the two following values start in lowercase, unlike most in this class.
	 */
	public static final String  ModifyPasswordByMobileApi= "editPasswordByValidCode";//根据手机号修改密码
	public static final String  ModifyPasswordByOldPasswordApi= "editPasswordByOldPass";//根据旧密码修改密码
	public static final String  EditNickNameByUserId= "editNickNameByUserId";//修改nickname

	public static final String  UserMessageCountQueryForNoReadJson="UserMessageCountQueryForNoReadJson";
	/**
	 * The V2 counterpart of UserMessageCountQueryForNoReadJson, both of which count unread
	 * messages.
	 */
	public static final String  GetUserMessageCountQueryForNoReadV2="GetUserMessageCountQueryForNoReadV2";   //新接口 检查未读信息
    public static final String  UserMessageReadStatusUpdateJson = "UserMessageReadStatusUpdateJson";
    public static final String  UserMessageReadStatusUpdateByMessageID = "UserMessageReadStatusUpdateByMessageID";
    public static final String InsertFeedback = "InsertFeedback";
    public static final String InsertErrorMessage = "InsertErrorMessage";//提交错误信息
    public static final String GetBrandList = "GetBrandList";
    /**
     * Despite the URL in its name, the value is a method name ending in Json, not an address.
     */
    public static final String MESSAGEHTMLURL = "GetMessageListHtmlJson";
    /**
     * The value is GetOrderTransferLineFeeByCommodityList, unrelated to the constant name.
     */
    public static final String  GetBillConfirmList= "GetOrderTransferLineFeeByCommodityList";//获取商家/转运/物流块数/支付列表
    public static final String  GetUserOrdersByUserID= "GetUserOrdersByUserID";//获取订单列表
    public static final String  GetNewOrdersCommodityList= "GetNewOrdersCommodityList";//新用户中心 获取订单和商品状态
	/**
	 * Carries the same description as GetNewOrdersCommodityList but names a different method, the
	 * one with the HomePageShowForM suffix.
	 */
	public static final String  GetNewOrdersCommodityForHomePageShowForM= "GetNewOrdersCommodityForHomePageShowForM";//新用户中心 获取订单和商品状态
	public static final String  GetUserSubscriptionByUserID = "GetUserSubscriptionByUserID";//根据用户订阅表标签表获取标签信息
	public static final String  GetAddCart = "GetAddCart";//获取购物车信息
	public static final String  GetOrderListByUser = "GetOrderListByUser";//订单列表
	public static final String  GetPromotionsListWithInfoNationJsonHomePageShowForM = "GetPromotionsListWithInfoNationJsonHomePageShowForM";//金牌优惠
	public static final String  CheckInJsonV2 = "CheckInJsonV2";//签到 新接口
	public static final String  GetHotCatBrand = "GetHotCatBrand";//通过4级分类，获取3级分类和品牌
	public static final String  GetMallCatagoryListJson = "GetMallCatagoryListJson";//获取商家代购联系方式json
	public static final String  GetThreeLevelCatagoryListJson = "GetThreeLevelCatagoryListJson";//获取商家
	public static final String  GetGiftDetailJson = "GetGiftDetailJson";//获取可用礼品

	/**
	 * The older counterpart of BrandExclusiveListQueryWithInfo; SpecialListQuery below plays the
	 * same role for SpecialListQueryWithInfo.
	 */
	public static final String  BrandExclusiveListQuery = "BrandExclusiveListQuery";//品牌专属（老接口）

	public static final String  SpecialListQuery = "SpecialListQuery";//专辑（老接口）

	public static final String  BrandExclusiveInfoByBrandExclusiveID = "BrandExclusiveInfoByBrandExclusiveID";//品牌专属新详情
	public static final String  SpecialInfoBySpecialID = "SpecialInfoBySpecialID";//专辑新详情

	public static final String  GetNewPromotions = "GetNewPromotions";//用新接口获取V3金牌省钱王
	public static final String  CommodityListPriceV2 = "CommodityListPriceV2";//海淘省钱王 实际价格

	/**
	 * A counterpart of GetAppHotCommoditysListByType, with the same description but no App prefix
	 * in the value; GetHotCommoditysType likewise pairs with GetAppHotCommoditysType.
	 */
	public static final String  GetHotCommoditysListByType = "GetHotCommoditysListByType";//热门好货
	public static final String  GetHotCommoditysType = "GetHotCommoditysType";//热门好货分类

	public static final String  GetTraderListByCommodity = "GetTraderListByCommodity";
	public static final String  GetTraderKefuListJson = "GetTraderKefuListJson";
	public static final String  UpdatePrice = "UpdatePrice";

	public static final String GetInfoListWithBrandJson = "GetInfoListWithBrandJson";  //按品牌ID获取海淘信息列表(app版)

	public static final String GetInfoListCatAndBrandAndMallJson = "GetInfoListCatAndBrandAndMallJson"; //获取品类及品牌优惠信息列表

	public static final String GetInfoListWithHomeshowAndIstop_exceptMallUrlJson = "GetInfoListWithHomeshowAndIstop_exceptMallUrlJson";  //获取海淘优惠首页列表(app,排除mobie类型)

	public static final String GetInfoListWithCountry = "GetInfoListWithCountry"; //获取海淘主分类列表为国家信息及其滚动信息

	public static final String GetAssociationTagJson = "GetAssociationTagJson"; //获取商品关联标签

	public static final String InfoWithCommodityTagListQuery = "InfoWithCommodityTagListQuery";  //根据标签获取跟标签相关的优惠列表

	public static final String GetHotTagGroupJson = "GetHotTagGroupJson";  //获取热门标签

	public static final String GetInfoListWithBrandJson_V2 = "GetInfoListWithBrandJson_V2";  //按品牌ID获取海淘信息列表(新地址,需要传后用户ID进来)

	public static final String GetInfoReviewWithClientLanTypeJson = "GetInfoReviewWithClientLanTypeJson"; //获取有关联信息评论(评论列表)

	/**
	 * The name ends in URL, but the value is a method name ending in Json. Its V2 successor
	 * appears further down.
	 */
	public static final String ReviewInfoInsertWithAppIDAndAppNameURL = "ReviewInfoInsertWithAppIDAndAppNameJson"; //老提交评论接口

	public static final String  GetAppHotCommoditysType = "GetAppHotCommoditysType";//获取品类下的热门货物分类

	public static final String  UserAddressListDefault = "UserAddressListDefault";//获取默认地址

	public static final String  GetParentCatagoryListJson = "GetParentCatagoryListJson";//获取相关分类json

	public static final String  GetAppUpdateInfoWithPackageNameJson = "GetAppUpdateInfoWithPackageNameJson";//APP更新接口

	/**
	 * A complete absolute URL rather than a method name. It differs from WeixinAppPayUrl only in
	 * the ForAPP suffix of the last path segment.
	 */
	public static final String  WeixinPayUrl = "https://weixinpay.shop.example/webservice.asmx/GetPrepayInfo";//微信支付接口

	public static final String  WeixinAppPayUrl = "https://weixinpay.shop.example/webservice.asmx/GetPrepayInfoForAPP";//微信移动端支付接口

	public static final String  OrderSuccessShareCouponApp = "OrderSuccessShareCouponApp";//下单成功，给开发APP的优惠码分享的新接口

	public static final String  InsertPraiseV2 = "InsertPraiseV2";  //优惠点赞

	public static final String ReviewInfoInsertWithAppIDAndAppNameJsonV2 = "ReviewInfoInsertWithAppIDAndAppNameJsonV2"; //app提交评论
	public static final String OrdersCommodityReviewInsertV2 = "OrdersCommodityReviewInsertV2"; //订单提交评论
	public static final String OrdersCommodityReviewForInfo = "OrdersCommodityReviewForInfo"; //订单商品评论

	public static final String  InviteUserReceiveCoupon = "InviteUserReceiveCoupon"; //邀请用户领取优惠券

	public static final String UserAddressSetDefault = "UserAddressSetDefault"; //设置默认地址

	public static final String  ResetPassWordWithClientLanTypeJson = "ResetPassWordWithClientLanTypeJson"; //重置密码
	public static final String AddScoreOrGold = "AddScoreOrGold"; //提交意见奖励积分

	public static final String FindBrandSizeList = "findBrandSizeList"; //获取品牌尺码列表

	public static final String GetOrdersByOrderID= "GetOrdersByOrderID";//获取订单详情
	public static final String GetOrderPriceWithCoupon= "GetOrderPriceWithCoupon";//获取实付金额
	public static final String AddOrderWithCoupon= "AddOrderWithCoupon";//生成订单
	public static final String AddOrderWithCouponV2= "AddOrderWithCouponV2";//生成订单(新支付方式)
	public static final String UserOrderList = "UserOrderList";//得到新版本用户中心列表

	/**
	 * Uses the http scheme and points at a .txt file, the only constant here that names a static
	 * file.
	 */
	public static final String ZhiGouLiuChen = "http://app.shop.example/daigoushuomingjson.txt"; //直购流程

	public static final String BrandExclusiveListQueryWithInfoHomePageShowForM = "BrandExclusiveListQueryWithInfoHomePageShowForM"; //首页品牌专属

	/**
	 * The value is VoteJson, and VoteJsonV2 is the variant marked for the newer request style.
	 */
	public static final String VOTE = "VoteJson"; //投票接口
	public static final String VoteJsonV2 = "VoteJsonV2"; //投票接口  新请求方式
	/**
	 * Marked as the old Alipay interface; no other Alipay constant appears in this class.
	 */
	public static final String AliPayUrl = "https://alipay.shop.example/Alimobilepay/mobileinfosend.aspx"; //支付宝支付老接口

	public static final String SpecialListQueryHomePageShowForM = "SpecialListQueryHomePageShowForM";

	public static final String UpdateUserReviewByUserID = "UpdateUserReviewByUserID";

	public static final String UploadShareShoppingImageBase64 = "UploadShareShoppingImageBase64";

	public static final String UpdateUserMessageReadStatusV2 = "UpdateUserMessageReadStatusV2";

	/**
	 * A full absolute URL ending in an .aspx page, used as written rather than joined to
	 * URL_PREFIX.
	 */
	public static final String YinilianPayUrl = "https://gnetepay.shop.example/UPPayPage/AppConsume.aspx"; //银联支付

	/**
	 * Uses the http scheme and ends in a slash, so any value appended to it becomes the next path
	 * segment.
	 */
	public static final String ShareOrderDetailBaseUrl = "http://m.shop.example/mshareshoppingdetail/"; //分享订单详情baseUrl
}
