/*
 * Sets up process-wide services when the app starts and holds app-wide state for other classes to
 * read. onCreate stores this instance in a static field, configures Picasso, analytics, share keys
 * and JPush, tidies login data, starts a favourites sync and empties the image save folder on a
 * background thread. Later code reaches this state through getInstance, and screen metrics are
 * read lazily and cached on first use. Before onCreate has run, getInstance logs an error and
 * returns null.
 */
package com.miremex.common.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.bean.usercenter.message.MessageCountBean;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.cache.VoteInfoUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;
import com.miremex.shareorder.jmodimage.util.ModImageConst;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import okhttp3.OkHttpClient;

public class GlobalContext extends MultiDexApplication {
    private static GlobalContext globalContext;
	private UserDataUtil userDataUtil;
	private UserInfoModel userinfo = null;

	private OrderSuccessShareCouponApp orderSuccessShareCouponApp;
	private MessageCountBean messageCountBean;//推送和消息数量


	public static boolean hasPinfen = false;
	
	private DisplayMetrics displayMetrics = null;
	
	private ConfigUtil config;
	
	/**
	 * Returns the instance that onCreate stored; any call before Application.onCreate gets null
	 * after an error log.
	 */
	public static GlobalContext getInstance() {
		if(globalContext == null) {
			LogUtils.e("Error");
		}
		return globalContext;
	}
	
    @Override 
    public void onCreate() { 
    	super.onCreate();
		userDataUtil = UserDataUtil.getInstance(this);
    	globalContext = this;
		DebugUtil.setDebug(false);
        LogUtils.allowD = false;

		//imgloader
		Picasso picasso = new Picasso.Builder(this).downloader(new OkHttp3Downloader(getOkHttpClient())).build();
		// Installs the OkHttp-backed instance as Picasso's global one. Picasso throws if a
		// singleton already exists, so this must come before the first Picasso.with call,
		// including the one on the next line.
		Picasso.setSingletonInstance(picasso);
		Picasso.with(this).setLoggingEnabled(false);

		//友盟分析-测试用
		MobclickAgent.setDebugMode(false);

		//TalkingData
		TCAgent.LOG_ON = false;
		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(true);

		UMShareAPI.get(this);



		AppMetaData metaData = AppMetaData.getAppMetaData(this);

		// Share keys come from AppMetaData, so each build's metadata decides which social share
		// platforms are usable.
		PlatformConfig.setWeixin(metaData.weixin_AppID(), metaData.weixin_AppSecret());
		PlatformConfig.setSinaWeibo(metaData.sina_AppKey(),
				metaData.sina_AppSecret());
		PlatformConfig.setQQZone(metaData.qq_AppKey(), metaData.qq_AppSecret());
		Config.DEBUG = true;
		Config.dialogSwitch = false;

        
        //获取资源配置
        config = ConfigUtil.getInstance(this);
	
		//JPush
		PushUtil pushUtil = new PushUtil(getApplicationContext());
		// The saved push switch is read first. JPush is then always initialised, and is either
		// resumed with tags and basic style set or stopped, so a user's opt-out holds across
		// restarts.
		boolean ispush = pushUtil.getPushSwitchState();
		JPushInterface.init(getApplicationContext());
		// Tells JPush to keep at most two of the latest notifications in the tray.
		JPushInterface.setLatestNotificationNumber(getApplicationContext(), 2);
		JPushInterface.setDebugMode(DebugUtil.isDEBUG());
		if(ispush){
			JPushInterface.resumePush(getApplicationContext());
			pushUtil.initTag();
			pushUtil.setStyleBasic(getApplicationContext());
		}else{
			JPushInterface.stopPush(getApplicationContext());
		}

		UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
		// Saved login data is cleared when the user is logged out, or when logged in with type
		// "WEIXIN" but without a union ID.
		if(userDataUtil.isLogin()){
			//登录状态
			if(!userDataUtil.isHasUnionID()){
				if(userDataUtil.getLoginType().equals("WEIXIN")){
					userDataUtil.clearUserdate();
				}
			}
		}else{
			//退出登录
			userDataUtil.clearUserdate();
		}

		//同步用户收藏信息
		if(userDataUtil.isLogin()){
			userinfo = userDataUtil.getUserInfo();
			CollectInfoUtil.getCollectInfoUtil(this,userinfo.getUserID()).syncUserCollectionInfoID();
		}

		//清理多余图片
		clearImageCacheFiles();

	}

	/**
	 * Builds a plain OkHttpClient with default settings; onCreate calls it once, for Picasso's
	 * downloader.
	 */
	private static OkHttpClient getOkHttpClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		return builder.build();
	}

    @Override
    public void onLowMemory() {
    	super.onLowMemory();
		DebugUtil.i("GlobalContext", "onLowMemory");
		// The null check covers a call that comes before onCreate has set userDataUtil; vote data
		// is synced only for a logged-in user.
		if(userDataUtil != null && userDataUtil.isLogin()) {
			VoteInfoUtil.getVoteInfoUtil(this, userDataUtil.getUserID()).sysnData();
		}
    }

    
    /**
     * Reloads from UserDataUtil on every call, so a value given to setUserinfo is replaced on the
     * next get.
     */
    public UserInfoModel getUserinfo() {
    	userinfo = userDataUtil.getUserInfo();
		return userinfo;
	}

	public void setUserinfo(UserInfoModel userinfo) {
		this.userinfo = userinfo;
	}


	public ConfigUtil getConfig() {
		return config;
	}

	public void setConfig(ConfigUtil config) {
		this.config = config;
	}

	@Override
    public void onTerminate() {
    	super.onTerminate();
    	
    }
    
	
	 /** 
	  * 设置屏幕各项数据 
	  *  
	  * @param displayMetrics 
	  */ 
	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	} 
	
	/** 
	  * 
	  * @return 返回屏幕宽度（像素） 
	  */ 
	public int getScreenWidth() {
		// Metrics are fetched from resources on first use and then cached. setDisplayMetrics can
		// replace the cached values, and all three getters read from them.
		if (this.displayMetrics == null) {
			setDisplayMetrics(this.getResources().getDisplayMetrics());
		}
		return this.displayMetrics.widthPixels; 
	} 

	/** 
	  *  
	  * @return 返回屏幕高度（像素） 
	  */ 
	public int getScreenHeight() {
		if (this.displayMetrics == null) {
			setDisplayMetrics(this.getResources().getDisplayMetrics());
		}
		return this.displayMetrics.heightPixels; 
	} 

	 /**
	   * 获取屏幕密度
	   * 
	   * @return 返回屏幕密度
	   */
	public float getScreenDensity() {
		if (this.displayMetrics == null) {
			setDisplayMetrics(this.getResources().getDisplayMetrics());
		}
		return this.displayMetrics.density;
	}

	/** 根据手机的分辨率从 dp 的单位 转成为 px(像素) */
	public int dp2px(float dpValue) {
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10.3 dp
		// at density 2.0 gives 20.6 + 0.5 = 21.1, so 21.
		return (int) (dpValue * this.getScreenDensity() + 0.5f);
		}

	 /**
	  * 获取缓存路径
	  */
	public String getCacheDirPath(){
		return getCacheDir().getAbsolutePath();
	}


	public String getTalkingDataChannelID(){
		// Keeps the initial value when the package lookup throws NameNotFoundException; otherwise
		// it returns the TD_CHANNEL_ID meta-data string.
		String channelID="";
		try {
			ApplicationInfo info=getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
			channelID=info.metaData.getString("TD_CHANNEL_ID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelID;
	}

	public OrderSuccessShareCouponApp getOrderSuccessShareCouponApp() {
		return orderSuccessShareCouponApp;
	}

	public void setOrderSuccessShareCouponApp(OrderSuccessShareCouponApp orderSuccessShareCouponApp) {
		this.orderSuccessShareCouponApp = orderSuccessShareCouponApp;
	}

	public MessageCountBean getMessageCountBean() {
		// Created on first request, so callers get an object unless setMessageCountBean has stored
		// null.
		if (messageCountBean == null) {
			messageCountBean = new MessageCountBean();
		}
		return messageCountBean;
	}

	public void setMessageCountBean(MessageCountBean messageCountBean) {
		this.messageCountBean = messageCountBean;
	}

	/**
	 * 清理多余的图片缓存数据
	 */
	public void clearImageCacheFiles() {
		// Deletes each direct entry of ModImageConst.MOD_IMG_SAVE_DIR, or creates the folder if it
		// is absent. File.delete only removes a subfolder that is empty, and any exception is
		// ignored.
		new Thread() {
			@Override
			public void run() {
				try {
					File file = new File(ModImageConst.MOD_IMG_SAVE_DIR);
					if (file.exists()) {
						File[] files = file.listFiles();
						if (files != null && files.length > 0) {
							for (File f : files) {
								f.delete();
							}
						}
					} else {
						file.mkdirs();
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
