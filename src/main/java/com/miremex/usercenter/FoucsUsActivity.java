/*
 * Shows a web page named by the launching intent in a WebView, with a title bar, a share button,
 * pull-to-refresh and back navigation inside the page history. onCreate reads the intent extras,
 * configures the WebView and adds the app's user-agent marker. It then installs a WebViewClient
 * that intercepts share, login and app-routable links, and a WebChromeClient that tracks title and
 * progress. The share button calls the page's doShare() only after isLoadFinish is set by
 * onPageFinished; if the page lacks that function, the console error triggers the native
 * doOldShare. Share data goes to the reused SharePopV2, whose success callback calls
 * onShareSuccess() back in the page.
 */
package com.miremex.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.ShareBean;
import com.miremex.common.share.ShareCallBack;
import com.miremex.common.share.SharePopV2;
import com.miremex.common.util.Const;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.library.DebugUtil;
import com.miremex.widget.MySwipeRefreshLayout;
import com.umeng.socialize.UMShareAPI;

public class FoucsUsActivity extends BackBnBaseActivityV2{
	
	/**
	 * Intent extra keys read once in onCreate.
	 */
	public final static String URL = "activityUrl";
	public final static String TITLE = "barTitle";
	public final static String ACTIVITYIMAGEURL = "activityImageUrl";
	public final static String ISCANGOTOVIEW = "isCanGotoView";
	
	private WebView webview;
	private String barTitle;
	/**
	 * Cleared in onPageStarted and set in onPageFinished; clickRightbn refuses to share while it
	 * is false.
	 */
	private boolean isLoadFinish;
	private String activityUrl,activityImageUrl;
	/**
	 * Copied from activityUrl in onCreate and used only by doOldShare, so later in-page navigation
	 * does not change the shared link.
	 */
	private String shareUrl;// 分享的链接
	private ProgressBar progressBar;
	private MySwipeRefreshLayout swipeRefreshLayout;
	/**
	 * When false, non-share, non-login links are never handed to UIHelper.gotoView and stay in the
	 * WebView.
	 */
	private boolean isCanGotoView;
	
	private SharePopV2 sharePop;
	
	@Override
	protected void onPause() {
		super.onPause();
		if(webview!=null){
			webview.onPause();
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		if(webview!=null){
			webview.onResume();
		}
		// Runs on every resume, so a login finished on another screen hands the stored user name
		// and app password to CookiesUtil.
		if(userDataUtil.isLogin()){
			userInfoModel = userDataUtil.getUserInfo();
			CookiesUtil.synUserCookies(this, userInfoModel.getUserName(), userInfoModel.getStrAPPPwd());
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.ativity_agreement);
		changeBarTheme(1);
		barTitle = getIntent().getStringExtra(TITLE);
		activityUrl = getIntent().getStringExtra(URL);
		activityImageUrl = getIntent().getStringExtra(ACTIVITYIMAGEURL);
		// Defaults to true when the launcher does not pass the extra.
		isCanGotoView = getIntent().getBooleanExtra(ISCANGOTOVIEW,true);
		sharePop = new SharePopV2(this);
		shareUrl = activityUrl;
		setTitle(barTitle);
		setRightbnImage(R.drawable.listitem_share);// 分享按钮
		webview = (WebView)findViewById(R.id.agreement_wv);
		swipeRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.swipelayout_webview);
		progressBar = (ProgressBar)findViewById(R.id.progressBar_horizontal);
		webview.loadUrl(activityUrl);
		
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setDatabaseEnabled(true);
		// The WebView database and geolocation data share one private app directory.
		String cacheDir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(cacheDir);
		webSettings.setGeolocationEnabled(true);//启用地理定位
		webSettings.setGeolocationDatabasePath(cacheDir);
        webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);//设置运行访问文件
		String userAgentString = webSettings.getUserAgentString();
		// The contains check keeps the marker from being appended twice, e.g. "Mozilla/5.0 ..."
		// becomes "Mozilla/5.0 ...;" followed by the marker.
		if(!userAgentString.contains(getResources().getString(R.string.useragent))){
			userAgentString = userAgentString + ";"+ getResources().getString(R.string.useragent);
			webSettings.setUserAgentString(userAgentString);
		}
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {

				// The spinner is stopped in onPageFinished or once progress passes 50.
				webview.reload();
			};
		});
		
		webview.setWebViewClient(new WebViewClient(){
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				// Matching uses a lowercased copy, but the share and login branches parse the
				// original url so query values keep their case.
				String newUrl = url.toLowerCase();
				if(newUrl.contains("/share?")){
					doShareWithShareLink(url);
				}else if(newUrl.contains("userlogin")){
					Uri uri = Uri.parse(url);
					// The query parameter name must be exactly "redirecturl", since
					// getQueryParameter is case-sensitive.
					String redirecturl = uri.getQueryParameter("redirecturl");
					UIHelper.showLoginActivity(mActivity, redirecturl);
				}else if(isCanGotoView && !(newUrl.contains("activity")) && UIHelper.gotoView(newUrl, "", FoucsUsActivity.this, OrderSourceUtil.SourceType.ACTIVITY)){
					// 已由 gotoView 跳转处理
				}else{
					DebugUtil.i("shouldOverrideUrlLoading",newUrl);
					return super.shouldOverrideUrlLoading(view, newUrl);
				}
				// Returning true cancels the WebView's own load for each of the three handled
				// cases.
				return true;
			}


			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if(progressBar!=null){
					progressBar.setVisibility(View.VISIBLE);
					DebugUtil.i("onPageStarted", url);
					isLoadFinish = false;
				}
			}


			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Set outside the null check, so sharing is unlocked even if the progress bar is
				// missing.
				isLoadFinish = true;
				if(progressBar!=null){
					swipeRefreshLayout.setRefreshing(false);
					progressBar.setVisibility(View.GONE);
					DebugUtil.i("onPageFinished", url);
					// With history the left button goes back in the page, so a separate close
					// button is shown to leave the screen.
					if (view.canGoBack()) {
						setCloseBnVisible(true);
						
					} else {
						setCloseBnVisible(false);
					}
				}
			}
			
		});
		
		webview.setWebChromeClient(new WebChromeClient(){

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				String description = consoleMessage.message();
				// A page without doShare logs a "doShare is not defined" error when clickRightbn
				// calls it, which falls back to the native share.
				if(description.contains("doShare")&&description.contains("not")&&description.contains("defined")){
					doOldShare();
				}
				return super.onConsoleMessage(consoleMessage);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The page title replaces the title passed in the intent.
				barTitle=title;
				setTitle(barTitle);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if(progressBar !=null){
					progressBar.setProgress(newProgress);
					// Stops the refresh spinner at over half progress, before onPageFinished runs.
					if(newProgress>50){
						swipeRefreshLayout.setRefreshing(false);
					}
				}
			}
			
		});
		sharePop.setShareCallBack(new ShareCallBack() {
			
			@Override
			public void onSuccess(int sharePlatFormType) {
				// Only success is reported to the page; fail and cancel do nothing.
				webview.loadUrl("javascript:onShareSuccess()");
			}
			
			@Override
			public void onFail(int sharePlatFormType) {
			}
			
			@Override
			public void onCancel(int sharePlatFormType) {
			}
		});
	}

	@Override
	public void clickRightbn() {
		super.clickRightbn();
		if(isLoadFinish){
			webview.loadUrl("javascript:doShare()");
		}else{
			UIHelper.showToast(mActivity, "页面未加载完成");
		}
	}

	/**
	 * Builds a share from the link's title, url, image, content and shareTo query values; only
	 * shareTo=moment selects the Moment platform, otherwise whatever platform sharePop already
	 * holds is kept.
	 */
	private void doShareWithShareLink(String shareLink) {
		Uri uri = Uri.parse(shareLink);
		String title = uri.getQueryParameter("title");
		String url = uri.getQueryParameter("url");
		String image = uri.getQueryParameter("image");
		String content = uri.getQueryParameter("content");
		String sharetarget = uri.getQueryParameter("shareTo");
		
		ShareBean shareBean = new ShareBean(url, image, content, title);
		if(!TextUtils.isEmpty(sharetarget)&&sharetarget.equals("moment")){
			sharePop.setPlatForm(Const.SharePlatFormType.Moment);
		}
		sharePop.setShareData(shareBean);
		sharePop.showAtBottom(getBackbn());
	}

	/**
	 * Native share with fixed text, using the drawable icon when no activity image URL was passed;
	 * the popup is anchored at the top bar.
	 */
	public void doOldShare() {
		ShareBean shareBean;
		String title = "环球优选：这是一个海淘正品直邮的App--环球优选";
		String text = "高品质跨境购物平台，与海外200余家一线电商网站合作，涵盖百万种海外商品。";
		if (TextUtils.isEmpty(activityImageUrl)) {
			shareBean = new ShareBean(shareUrl, R.drawable.icon136, text, title);
		} else {
			shareBean = new ShareBean(shareUrl, activityImageUrl, text, title);
		}
		
		sharePop.setShareData(shareBean);
		sharePop.setCircleContent("环球优选：这是一个海淘正品直邮的App--环球优选");
		sharePop.showAtBottom(getTopBar_layout());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case UIHelper.LOGIN_REQUEST_CODE:
			// A cancelled login leaves the page as it is; a successful one loads the redirect URL
			// if given, else the original activityUrl.
			if (resultCode==RESULT_OK) {
				if (data!=null) {
					String redirectUrl = data.getStringExtra(Const.Bundle.REDIRECTURL);
					if(!TextUtils.isEmpty(redirectUrl)){
						webview.loadUrl(redirectUrl);
						// Skips the fallback load of activityUrl.
						break;
					}
				}
				webview.loadUrl(activityUrl);
			}
			break;

		default:
			break;
		}
		// Reached for every request code, since the breaks leave only the switch, so the share SDK
		// receives results from its own screens.
		UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void clickLeftbn() {
		// Mirrors onKeyDown: steps back through page history before closing the screen.
		if(webview.canGoBack()){
			webview.goBack();//返回webview的上个页面
		}else{
			super.clickLeftbn();
		}
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by page history first and only closes the activity when there
		// is nothing to go back to.
		if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			webview.goBack();
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
		if(webview!=null){
			// Stops any pending page load once the activity is destroyed.
			webview.stopLoading();
		}

	}
}
