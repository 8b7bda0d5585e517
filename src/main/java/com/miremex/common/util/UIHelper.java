/*
 * Static entry points for toasts, dialogs, clipboard copy and starting the app's screens with the
 * extras each expects. gotoView chooses between an in-app screen and a web page by matching the
 * URL against SITE_PAGE. The titled helper adds the BarTitle extra for several screens.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.buy.settlement.OrderSuccessShareCouponActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveDetailActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveWithInfoActivity;
import com.miremex.commodity.home.newestorder.NewestOrderCommodityActivity;
import com.miremex.commodity.hotsell.HotSellBoardActivity;
import com.miremex.commodity.infodetail.InfoDetailActivity;
import com.miremex.commodity.search.SearchHistoryActivityV2;
import com.miremex.commodity.topic.TopicActivity;
import com.miremex.commodity.topic.TopicCommodityActivity;
import com.miremex.common.MainActivity;
import com.miremex.common.SplashActivity;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.miremex.usercenter.FoucsUsActivity;
import com.miremex.usercenter.login.ImageCaptchaDialog;
import com.miremex.usercenter.login.LoginActivity;
import com.miremex.usercenter.message.MessageCenterActivity;
import com.miremex.usercenter.order.OrderManagerActivity;
import com.miremex.usercenter.password.ModifyPasswordActivity;
import com.squareup.picasso.Picasso;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIHelper {

	/**
	 * Extra keys shared with the started screens, which must read the same strings.
	 */
	public static final String BARTITLE_KEY = "BarTitle";
	public static final String KEYWORD_KEY = "keyword";
	public static final String SPECIALID_KEY = "SpecialID";
	public static final String BRANDEXCLUSIVEID_KEY = "BrandExclusiveID";
	/**
	 * Request code used whenever the login screen is started for a result, so onActivityResult
	 * handlers compare against it.
	 */
	public static final int LOGIN_REQUEST_CODE = 20;

	// 本站有对应页面的地址：专题列表 /special[/父专题ID]，商品详情 /info/商品ID
	private static final Pattern SITE_PAGE = Pattern.compile("https?://m\\.shop\\.example/(special|info)(?:/(\\d{1,9}))?/?([?#].*)?");

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void ToastMessage(Context context, String msg) {
		showToast(context, msg);
	}

	/**
	 * CENTER gravity with zero offsets places the toast in the middle of the screen instead of its
	 * default position.
	 */
	public static void showToastAtCenter(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showNetErrorToast(Context context) {
		showToast(context, R.string.wangluobugeili);
	}

	public static void showAlertDialogSingleBtn(Activity activity, String title, String message, String btnText) {
		// With a null listener the button just closes the dialog.
		showAlertDialogSingleBtn(activity, title, message, btnText, null);
	}

	public static void showAlertDialogSingleBtn(Activity activity, String title, String message, String btnText,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(btnText, listener).show();
	}

	public static void copyString(Context context, String text) {
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces the current primary clip; "text" is only the clip's label, not its content.
		clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	public static void showImageZoomDialog(Activity activity, String imageUrl) {
		Intent intent = new Intent(activity, ImageZoomDialog.class);
		intent.putExtra("img_url", imageUrl);
		activity.startActivity(intent);
	}

	/**
	 * With isForResult set, the result reaches the caller's onActivityResult under
	 * LOGIN_REQUEST_CODE; otherwise the caller gets no result.
	 */
	public static void showLoginActivity(Activity activity, boolean isForResult) {
		Intent intent = new Intent(activity, LoginActivity.class);
		if (isForResult) {
			activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
		} else {
			activity.startActivity(intent);
		}
	}

	/**
	 * Always starts for a result and carries the redirect URL in the REDIRECTURL extra.
	 */
	public static void showLoginActivity(Activity activity, String redirectUrl) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra(Const.Bundle.REDIRECTURL, redirectUrl);
		activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
	}

	/**
	 * 本站有对应页面的地址直接打开该页面，其他地址用网页打开
	 */
	public static void gotoView(String url, String title, Activity activity) {
		// A URL the four-argument gotoView cannot route falls back to FoucsUsActivity as a web
		// page, with an empty activity image URL and ISCANGOTOVIEW true. The BANNER source is
		// passed for matched item pages.
		if (!gotoView(url, title, activity, OrderSourceUtil.SourceType.BANNER)) {
			Intent intent = new Intent(activity, FoucsUsActivity.class);
			intent.putExtra(FoucsUsActivity.URL, url);
			intent.putExtra(FoucsUsActivity.TITLE, title);
			intent.putExtra(FoucsUsActivity.ACTIVITYIMAGEURL, "");
			intent.putExtra(FoucsUsActivity.ISCANGOTOVIEW, true);
			activity.startActivity(intent);
		}
	}

	public static boolean gotoView(String url, String title, Activity activity, int source) {
		// A null URL is matched as "" and therefore returns false.
		Matcher matcher = SITE_PAGE.matcher(url == null ? "" : url);
		if (!matcher.matches()) {
			return false;
		}
		String id = matcher.group(2);
		// Examples: "/special/12" opens TopicActivity with parent ID 12, and "/special" opens it
		// with 0. "/info/345?x=1" opens InfoDetailActivity for 345 with type 0. "/info" with no ID
		// returns false, leaving the caller to decide.
		if ("special".equals(matcher.group(1))) {
			showTopicActivity(activity, title, id == null ? 0 : Integer.parseInt(id));
		} else if (id != null) {
			showInfoDetailActivity(activity, Integer.parseInt(id), 0, source);
		} else {
			return false;
		}
		return true;
	}

	public static void showFunctionView(Activity activity, MainMenuModel mainMenuModel) {
		// Menu icons route by their URL and use the icon name as the title.
		gotoView(mainMenuModel.getIcoUrl(), mainMenuModel.getIcoName(), activity);
	}

	public static void showInfoDetailActivity(Context context, int infoID, int infoType, int source) {
		Intent intent = new Intent(context, InfoDetailActivity.class);
		intent.putExtra(InfoDetailActivity.INFOID_KEY, infoID);
		intent.putExtra(InfoDetailActivity.INFOTYPE_KEY, infoType);
		intent.putExtra(InfoDetailActivity.SOURCE_KEY, source);
		context.startActivity(intent);
	}

	public static void showNewestOrderCommodityActivity(Activity activity, String title) {
		activity.startActivity(titled(activity, NewestOrderCommodityActivity.class, title));
	}

	public static void showSpecialActivity(Activity activity, int parentSpecialID, int specialType, String parentSpecialName) {
		// Opens the same TopicActivity as showTopicActivity, with the parent name as bar title and
		// the parent ID.
		showTopicActivity(activity, parentSpecialName, parentSpecialID);
	}

	public static void showBrandExclusiveDetailActivity(Activity activity, int brandExclusiveID, String title) {
		// titled adds the bar title extra, and the brand exclusive ID travels under
		// BRANDEXCLUSIVEID_KEY.
		activity.startActivity(titled(activity, BrandExclusiveDetailActivity.class, title).putExtra(BRANDEXCLUSIVEID_KEY, brandExclusiveID));
	}

	public static void showBrandExclusiveWithInfoActivity(Activity activity, String title) {
		activity.startActivity(titled(activity, BrandExclusiveWithInfoActivity.class, title));
	}

	public static void showTopicCommodityActivity(Activity activity, String specialName, int specialID) {
		activity.startActivity(titled(activity, TopicCommodityActivity.class, specialName).putExtra(SPECIALID_KEY, specialID));
	}

	/**
	 * TopicActivity takes its title under its own BarTitleKey, so the shared BARTITLE_KEY and
	 * titled are not used here.
	 */
	public static void showTopicActivity(Activity activity, String specialName, int parentSpecialID) {
		Intent intent = new Intent(activity, TopicActivity.class);
		intent.putExtra(TopicActivity.BarTitleKey, specialName);
		intent.putExtra(TopicActivity.ParentSpecialIDKey, parentSpecialID);
		activity.startActivity(intent);
	}

	public static void showSplashActivity(Activity activity) {
		activity.startActivity(new Intent(activity, SplashActivity.class));
	}

	public static void showSearchHistoryActivityV2(Activity activity, String keyword) {
		Intent intent = new Intent(activity, SearchHistoryActivityV2.class);
		intent.putExtra(KEYWORD_KEY, keyword);
		activity.startActivity(intent);
	}

	public static void showHotSellBoardActivity(Activity activity) {
		activity.startActivity(new Intent(activity, HotSellBoardActivity.class));
	}

	public static void showMessageCenter(Activity activity) {
		activity.startActivity(new Intent(activity, MessageCenterActivity.class));
	}

	public static void showOrderManagerActivity(Activity activity) {
		activity.startActivity(new Intent(activity, OrderManagerActivity.class));
	}

	public static void gotoHomeView(Activity activity, int from) {
		Intent intent = new Intent(activity, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and closes the
		// screens above it, instead of stacking a new home screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}

	/**
	 * Shows a title-less dialog containing only an image; tapping the image closes the dialog and
	 * opens OrderSuccessShareCouponActivity.
	 */
	public static void showShareCouponDialog(final Activity activity, String imageUrl, String text) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageView imageView = new ImageView(activity);
		// Lets the ImageView resize to keep the loaded image's aspect ratio.
		imageView.setAdjustViewBounds(true);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.startActivity(new Intent(activity, OrderSuccessShareCouponActivity.class));
			}
		});
		dialog.setContentView(imageView);
		// Picasso loads asynchronously, so the dialog can appear empty until the image arrives.
		Picasso.with(activity).load(imageUrl).into(imageView);
		dialog.show();
	}

	public static void showModifyPasswordActivity(Activity activity, String mobile) {
		Intent intent = new Intent(activity, ModifyPasswordActivity.class);
		intent.putExtra(ModifyPasswordActivity.MOBILE_KEY, mobile);
		activity.startActivity(intent);
	}

	public static ImageCaptchaDialog showImageCaptchaDialog(FragmentActivity activity, String mobile, String captchaUrl,
			String captchaType, OnImageCaptchaDialogClick onImageCaptchaDialogClick) {
		// The dialog is shown through the support fragment manager under the tag
		// "ImageCaptchaDialog" and returned so the caller can dismiss it later.
		ImageCaptchaDialog dialog = ImageCaptchaDialog.newInstance(captchaUrl, onImageCaptchaDialogClick);
		dialog.show(activity.getSupportFragmentManager(), "ImageCaptchaDialog");
		return dialog;
	}

	/**
	 * Builds an explicit Intent for cls with the title under BARTITLE_KEY. putExtra returns the
	 * Intent, so callers can chain further extras.
	 */
	private static Intent titled(Activity activity, Class<?> cls, String title) {
		return new Intent(activity, cls).putExtra(BARTITLE_KEY, title);
	}
}
