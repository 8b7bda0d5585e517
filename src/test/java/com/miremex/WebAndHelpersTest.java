/*
 * Covers the in-app web page screen: cookies and user agent, title and progress, and URL
 * interception for share, login and info links, plus the share popup. It also checks push settings
 * by reading back JPushInterface's static fields, and tests the first-time flags, tab data, screen
 * metrics and image cache clearing.
 */
package com.miremex;

import android.content.*;
import android.webkit.*;
import cn.jpush.android.api.*;
import com.miremex.common.bean.homeshow.TabDataBean;
import com.miremex.common.util.*;
import com.miremex.common.util.push.PushUtil;
import com.miremex.shareorder.jmodimage.util.ModImageConst;
import com.miremex.usercenter.FoucsUsActivity;
import com.squareup.picasso.Picasso;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import static android.app.Activity.*;
import static android.app.Notification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.util.ReflectionHelpers.*;

public class WebAndHelpersTest extends TestSupport {
	/**
	 * SHARE carries CART as its url parameter.
	 */
	static final String H = "https://m.shop.example/", PAGE = H + "activity/7", OK = "javascript:onShareSuccess()",
			CART = H + "cart", SHARE = H + "share?title=T&url=" + CART;

	static GlobalContext g() { return GlobalContext.getInstance(); }

	static FoucsUsActivity web(boolean goTo) {
		return Robolectric.buildActivity(FoucsUsActivity.class, new Intent()
				.putExtra("activityUrl", PAGE).putExtra("isCanGotoView", goTo)).setup().get();
	}

	static ShadowWebView wv(FoucsUsActivity a) { return shadowOf((WebView) a.findViewById(R.id.agreement_wv)); }

	/**
	 * Calls the client directly with no WebView; true means the app handled the URL itself.
	 */
	static boolean go(FoucsUsActivity a, String url) { return wv(a).getWebViewClient().shouldOverrideUrlLoading(null, url); }

	/**
	 * Reads a JPushInterface static field by name, where these tests look for the values the push
	 * calls left.
	 */
	static <T> T jp(String f) { return getStaticField(JPushInterface.class, f); }

	@Test
	public void webPage() {
		login("tester", "abc12345");
		CookieManager k = CookieManager.getInstance();
		k.removeAllCookies(null);
		FoucsUsActivity a = web(true);
		WebView v = a.findViewById(R.id.agreement_wv);
		ShadowWebView s = shadowOf(v);
		// The login cookie must be set for the https form of the host and not for the http form.
		assertTrue(v.getSettings().getUserAgentString().endsWith(";MiremexApp") && PAGE.equals(s.getLastLoadedUrl())
				&& k.getCookie("https://shopapp.example").contains("username=tester") && k.getCookie("http://shopapp.example") == null);
		a.clickRightbn();
		// Before the page has finished loading, the right button only shows this toast.
		assertEquals("页面未加载完成", ShadowToast.getTextOfLatestToast());
		android.view.View p = a.findViewById(R.id.progressBar_horizontal);
		s.getWebViewClient().onPageStarted(v, PAGE, null);
		s.getWebChromeClient().onReceivedTitle(v, "双十二");
		assertEquals("双十二 true", a.getTitle() + " " + p.isShown());
		s.setCanGoBack(true);
		s.getWebViewClient().onPageFinished(v, PAGE);
		a.clickRightbn();
		// Key 4 is KEYCODE_BACK; with canGoBack true it goes back in the web history instead of
		// closing the screen.
		a.onKeyDown(4, null);
		// Calls the swipe layout's private refresh listener directly, since there is no gesture to
		// trigger it.
		callInstanceMethod(getField(a.findViewById(R.id.swipelayout_webview), "mListener"), "onRefresh");
		// "11" is one goBack and one reload; after the page finishes, progress is hidden and the
		// close button is shown.
		assertEquals("javascript:doShare() false true 11", s.getLastLoadedUrl() + " " + p.isShown() + " "
				+ a.findViewById(R.id.base_close_bn).isShown() + " " + s.getGoBackInvocations() + s.getReloadInvocations());
	}

	@Test
	public void webLinks() {
		FoucsUsActivity a = web(true);
		ShadowActivity sa = shadowOf(a);
		assertTrue(go(a, SHARE + "&content=C&shareTo=moment"));
		Intent f = sa.getNextStartedActivity();
		// A RESULT_OK from the share screen makes the page run the success callback in OK.
		sa.receiveResult(f, RESULT_OK, null);
		assertEquals("T C " + CART + OK, f.getStringExtra(Intent.EXTRA_SUBJECT) + " " + f.getStringExtra(Intent.EXTRA_TEXT) + wv(a).getLastLoadedUrl());
		assertTrue(go(a, H + "userLogin?redirecturl=" + CART + "?id=Ab"));
		f = sa.getNextStartedActivity();
		// Returning data loads the redirect URL with its query kept, while RESULT_OK with null
		// data reloads PAGE.
		sa.receiveResult(f, RESULT_OK, f);
		assertEquals(CART + "?id=Ab", wv(a).getLastLoadedUrl());
		sa.receiveResult(f, RESULT_OK, null);
		assertEquals(PAGE, wv(a).getLastLoadedUrl());
		assertTrue(go(a, H + "info/12"));
		// An info link opens the detail screen with source 13.
		assertEquals(13, sa.getNextStartedActivity().getIntExtra("source", 0));
		// A plain page link is not intercepted, and neither is an info link when isCanGotoView is
		// false.
		assertFalse(go(a, CART) || go(web(false), H + "info/12"));
		assertTrue(go(a, SHARE) && shadowOf(g()).getLatestPopupWindow().isShowing());
		wv(a).getWebChromeClient().onConsoleMessage(new ConsoleMessage("doShare is not defined", "", 1, null));
		android.view.View c = shadowOf(g()).getLatestPopupWindow().getContentView();
		c.findViewById(R.id.qq_tv_pop_share).performClick();
		f = sa.getNextStartedActivity();
		// The QQ share intent targets that package and attaches the app icon as a resource URI.
		assertEquals("com.tencent.mobileqq android.resource://com.miremex/" + R.drawable.icon136,
				f.getPackage() + " " + f.getParcelableExtra(Intent.EXTRA_STREAM));
		c.findViewById(R.id.copylink_tv_pop_share).performClick();
		assertEquals(PAGE, ((ClipboardManager) a.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
		c.findViewById(R.id.more_tv_pop_share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, sa.getNextStartedActivity().getAction());
	}

	@Test
	public void pushTagsAndStart() {
		PushUtil p = new PushUtil(g());
		p.applyPushTag(new LinkedHashSet<>(Arrays.asList("手表", "包袋")));
		// Tags are saved joined by commas, in the insertion order of the LinkedHashSet.
		assertEquals("手表,包袋", g().getSharedPreferences("pushUtil", 0).getString("pushTagString", ""));
		restart();
		idleMainLooper();
		// After the restart, each saved tag is sent with the same prefix and two more tags follow.
		assertEquals("false [海淘_手表, 海淘_包袋, 海淘_今日头条, 全体]", jp("stopped") + " " + jp("tags") + jp("alias"));
		// A blank string counts as empty; letters, digits, hyphen and underscore are valid, and a
		// space is not.
		assertTrue(PushUtil.isEmpty(" ") && PushUtil.isValidTagAndAlias("海淘_a-1") && !PushUtil.isValidTagAndAlias("a b"));
		p.setPushSwitchState(false);
		p.setTag(g(), Collections.singleton("a b"));
		idleMainLooper();
		// Turning the switch off with an invalid tag leaves it off; after the restart push is
		// stopped, and after a login setTag turns it back on and sets the alias.
		assertFalse(p.getPushSwitchState());
		restart();
		assertTrue(jp("stopped"));
		login("tester", "abc12345");
		p.setTag(g(), p.getPushTagSet());
		idleMainLooper();
		assertEquals("true miremex_1", p.getPushSwitchState() + " " + jp("alias"));
	}

	static void restart() {
		setStaticField(Picasso.class, "singleton", null);
		g().onCreate();
	}

	@Test
	public void pushStyle() {
		PushUtil p = new PushUtil(g());
		style(p, "Xiaomi", R.drawable.ic_launcher, DEFAULT_SOUND | DEFAULT_VIBRATE, 23);
		p.setPushSoundState(false);
		p.setQuietStartTime(21);
		style(p, "Google", R.drawable.icon_pushstatus, DEFAULT_VIBRATE, 21);
		p.setPushVirbrationState(false);
		style(p, "HUAWEI", R.drawable.ic_launcher, DEFAULT_LIGHTS, 21);
		p.setPushQuietTimeSwitchState(false); p.setStyleBasic(g());
		// With quiet time switched off, all four quiet-time values are 0.
		assertEquals("[0, 0, 0, 0]", Arrays.toString((int[]) jp("silenceTime")));
	}

	static void style(PushUtil p, String maker, int icon, int defaults, int quietFrom) {
		// The manufacturer is changed before each build. The check joins the icon, the
		// notification defaults flags and the quiet array [start hour, start minute, end hour, end
		// minute], which here ends at 8:00.
		ShadowBuild.setManufacturer(maker);
		p.setStyleBasic(g());
		BasicPushNotificationBuilder b = jp("notificationBuilder");
		assertEquals(icon + " " + defaults + " [" + quietFrom + ", 0, 8, 0]",
				b.statusBarDrawable + " " + b.notificationDefaults + " " + Arrays.toString((int[]) jp("silenceTime")));
	}

	@Test
	public void firstTimeFlags() throws Exception {
		FirstTimeUtil f = new FirstTimeUtil(g());
		// The object starts with 5 flags true; calling every public one-boolean method with false
		// leaves 0 true, and with true leaves 10.
		assertEquals("5 0 10", on(f, null) + " " + on(f, false) + " " + on(f, true));
	}

	static int on(Object u, Boolean set) throws Exception {
		int on = 0;
		// Matches every public method whose signature ends in "(boolean)", inherited ones
		// included, and calls it with set.
		for (Method m : u.getClass().getMethods())
			if (set != null && m.toString().endsWith("(boolean)")) m.invoke(u, set);
		for (Method m : u.getClass().getMethods())
			if (m.toString().matches("public boolean .*\\(\\)") && (Boolean) m.invoke(u)) on++;
		return on;
	}

	@Test
	public void tabDataAndHelpers() throws Exception {
		TabDataBean t = ChildAppUtil.getTabData(g()).get(0);
		// Joins the first tab's name, type and parameter into one string.
		assertEquals("配饰1mall-accessories", t.getTabName() + t.getTabType() + t.getTabParam());
		android.util.DisplayMetrics m = g().getResources().getDisplayMetrics();
		// dp2px rounds half up: at density 1.5, 10 dp gives (int)(15 + .5) = 15.
		assertEquals(m.widthPixels + " " + m.heightPixels + " " + (int) (10 * m.density + .5f) + " miremex",
				g().getScreenWidth() + " " + g().getScreenHeight() + " " + g().dp2px(10) + " " + g().getTalkingDataChannelID());
		File dir = new File(ModImageConst.MOD_IMG_SAVE_DIR), f = new File(dir, "a.jpg");
		dir.mkdirs();
		assertTrue(f.createNewFile());
		g().clearImageCacheFiles();
		// The file is deleted asynchronously, so the test polls until it is gone.
		idleUntil(() -> !f.exists());
	}
}
