/*
 * Reports where an order came from. A screen first records the source context with
 * setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord and setInfoID_InfoTitle. Checkout later calls one
 * of the insert methods, which post that context with the current user's details and app ID and
 * name. The shared instance from getOrderSourceUtil carries this state between screens, and each
 * insert resets the type and filters. Instances made with the public constructor keep their own
 * state.
 */
package com.miremex.common.util;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceByCarIDNetData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceInsertNetData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceInsertNoCarIDNetData;

public class OrderSourceUtil {

	/**
	 * Integer codes for the screen or feature an order came from, sent as the source type. Inserts
	 * reset the value to DEFAULT.
	 */
	public static class SourceType{
		
		//默认
		public static final int DEFAULT = 0;
		//推荐
		public static final int REC = 1;
		//HAI
		public static final int HAI = 2;
		//晒单
		public static final int SHAREORDER = 3;
		//专题
		public static final int SPECIAL = 4;
		//专属
		public static final int EXCLUSIVE = 5;
		//搜索
		public static final int SEARCH = 6;
		//猜你喜欢
		public static final int MAYLIKE = 7;
		//最新下单
		public static final int NEWESTORDER = 8;
		//推送
		public static final int PUSH = 9;
		//USERCOLLECTION
		public static final int USERCOLLECT = 10;
		//USERORDER
		public static final int USERORDER = 11;

		//USEREVIEW
		public static final int USEREVIEW = 12;
		//ACTIVITY
		public static final int ACTIVITY = 13;

		//CARTCOMMODITY
		public static final int CARTCOMMODITY = 14;
		
		//BANNER
		public static final int BANNER = 15;
		//HOTSEL
		public static final int HOTSELL = 16;
		public static final int SUBCOMMODITY = 17;
	}
	
	private Context mContext = GlobalContext.getInstance();
	public static OrderSourceUtil orderSourceUtil = null;
	
	private UserDataUtil userDataUtil;
	private AppMetaData appMetaData;

	private PostOrderSourceInsertNoCarIDNetData postOrderSourceInsertNoCarIDNetData;
	private PostOrderSourceByCarIDNetData postOrderSourceByCarIDNetData;
	private PostOrderSourceInsertNetData postOrderSourceInsertNetData;

	
	private int soureType;
	private int infoID;
	private String catUrl;
	private String brandUrl;	
	private String mallUrl;
	private String keyWord;
	private String infoTitle;
	
	/**
	 * Created once under the class lock, using the first caller's context; later context arguments
	 * are ignored.
	 */
	public static OrderSourceUtil getOrderSourceUtil(Context context){
		synchronized (OrderSourceUtil.class) {
			if(orderSourceUtil == null){
				orderSourceUtil = new OrderSourceUtil(context);
			}
		}
			return orderSourceUtil;
	}
	
	public OrderSourceUtil(Context mContext) {
		super();
		userDataUtil = UserDataUtil.getInstance(mContext);
		appMetaData = AppMetaData.getAppMetaData(mContext);
		postOrderSourceInsertNoCarIDNetData = new PostOrderSourceInsertNoCarIDNetData(mContext);
		postOrderSourceByCarIDNetData = new PostOrderSourceByCarIDNetData(mContext);
		postOrderSourceInsertNetData = new PostOrderSourceInsertNetData(mContext);
	}

	public void InsertOrderSourceWithOrderCarList(String ordercarlist){
		// Posts only the given car-list string; the stored source fields are not sent in this
		// request.
		postOrderSourceInsertNetData.post(ordercarlist);
		// After each post, the type goes back to DEFAULT and the URLs and keyword to "".
		// infoID and infoTitle are not reset and carry over to the next insert.
		setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(SourceType.DEFAULT, "", "", "", "");
	}
	
	public void InsertOrderSourceWithOrderID(int OrderID){
		// Reads the logged-in user's info at call time, so a user record must exist before any
		// insert by order or car ID.
		UserInfoModel userInfoModel = userDataUtil.getUserInfo();
		int userID = userInfoModel.getiUserID();
		String userName = userInfoModel.getUserName();
		String nickName = userInfoModel.getNickname();
	
		int appID = appMetaData.getAppID();
		// App name and version are joined by one space.
		String appName = appMetaData.getAppName()+" "+appMetaData.getVersion();
		int clientLanType = 1;

		// Filters are passed in cat, mall, brand, keyword order to match the post method's
		// parameters, not the order the fields are declared.
		postOrderSourceInsertNoCarIDNetData.post(OrderID,infoID,infoTitle,userID, userName, nickName, soureType, 0, catUrl, mallUrl, brandUrl, keyWord, appID, appName, clientLanType);
		setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(SourceType.DEFAULT, "", "", "", "");
	}
	
	public void InsertOrderSourceByCarID(int CarID){
	
		UserInfoModel userInfoModel = userDataUtil.getUserInfo();
		int userID = userInfoModel.getiUserID();
		String userName = userInfoModel.getUserName();
		String nickName = userInfoModel.getNickname();
		
		int appID = appMetaData.getAppID();
		String appName = appMetaData.getAppName()+" "+appMetaData.getVersion();
		int clientLanType = 1;

		postOrderSourceByCarIDNetData.post(CarID,infoID,infoTitle,userID, userName, nickName, soureType, 0, catUrl, mallUrl, brandUrl, keyWord, appID, appName, clientLanType);
		setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(SourceType.DEFAULT, "", "", "", "");
	}

	/**
	 * Parameter order is cat, mall, brand, keyword, with mall second and brand third, unlike the
	 * field declarations; mixing them up swaps the filters that are sent.
	 */
	public void setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(int soureType,String catUrl,String mallUrl,String brandUrl,String keyWord){
		this.soureType = soureType;
		this.catUrl = catUrl;
		this.mallUrl = mallUrl;
		this.brandUrl = brandUrl;
		this.keyWord = keyWord;
	}
	/**
	 * Until first set, infoID is 0 and infoTitle is null, and those values are sent.
	 */
	public void setInfoID_InfoTitle(int infoID,String infoTitle){
		this.infoID = infoID;
		this.infoTitle = infoTitle;
		
	}
	
	@Override
	public String toString() {
		return "soureType:"+soureType+"\n"+
				"catUrl:"+catUrl+"\n"+
				"mallUrl:"+mallUrl+"\n"+
				"brandUrl:"+brandUrl+"\n"+
				"keyWord:"+keyWord;
	}
}
