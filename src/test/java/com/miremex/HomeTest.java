/*
 * Runs MainActivity and its home feed under Robolectric against the in-process ShopServer, then
 * checks what each screen shows and which activity each tap starts. start() fills the shared
 * fields c, m and p, and home() adds a, so these must run before f(), n() or block() read them.
 * bind() and tap() create and click rows and views directly, and next() takes the intent that a
 * tap started. off() clears the static ChildAppUtil flags that some tests set, so those flags do
 * not leak into the next test.
 */
package com.miremex;

import android.support.v4.app.*;
import android.support.v4.view.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;
import com.alibaba.fastjson.*;
import com.miremex.commodity.home.*;
import com.miremex.commodity.home.adapter.*;
import com.miremex.commodity.main.*;
import com.miremex.common.*;
import com.miremex.common.bean.homeshow.*;
import com.miremex.common.util.*;
import com.miremex.server.ShopServer;
import org.junit.*;
import java.util.*;
import static com.miremex.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

public class HomeTest extends TestSupport {
	/**
	 * Regex over the comma-joined view types of the feed: 2,6,4,9, then ten "5,", then 10,7,
	 * twenty "3,", and finally 8.
	 */
	static String FEED = "2,6,4,9,(5,){10}10,7,(3,){20}8,";
	org.robolectric.android.controller.ActivityController<MainActivity> c;
	MainActivity m;
	ViewPager p;
	HomeShowAdapterV4 a;
	static android.content.Intent it;
	@After public void off() { ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE = ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE = false; }
	/**
	 * Moves the main looper's clock forward by ms and runs every task that comes due in that time,
	 * without any real-time sleep.
	 */
	static void idle(long ms) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms)); }
	/**
	 * Takes the next started intent and requires its class to end in ".<to>Activity" or
	 * ".<to>ActivityV2". The intent is kept in it so a later step can build the target activity,
	 * and the method returns the "source" extra, or 0 when the intent has none.
	 */
	static int next(FragmentActivity f, String to) {
		it = shadowOf(f).getNextStartedActivity();
		assertTrue(it.getComponent().getClassName().matches(".*\\." + to + "Activity(V2)?"));
		return it.getIntExtra("source", 0);
	}
	/**
	 * Creates and binds a holder for position i by hand, so the row's view exists even if the
	 * RecyclerView never laid it out.
	 */
	static View bind(RecyclerView r, int i) {
		RecyclerView.ViewHolder h = r.getAdapter().createViewHolder(r, r.getAdapter().getItemViewType(i));
		r.getAdapter().bindViewHolder(h, i); return h.itemView;
	}
	/**
	 * id 0 keeps v itself, and a negative i skips the child step; for example, tap(f(0),
	 * ll_msg_center, -1) clicks the view with that id. The clicked view is returned so calls can
	 * be chained.
	 */
	static View tap(View v, int id, int i) {
		if (id != 0) v = v.findViewById(id);
		if (i >= 0) v = ((ViewGroup) v).getChildAt(i);
		v.performClick(); return v;
	}
	/**
	 * Builds a string such as "1,2,6," and requires the whole string to match re; the string also
	 * serves as the failure message.
	 */
	static void feedIs(String re, RecyclerView.Adapter d) {
		String s = ""; for (int i = 0; i < d.getItemCount(); i++) s += d.getItemViewType(i) + ",";
		assertTrue(s, s.matches(re));
	}
	/**
	 * Binds the first row whose view type is t.
	 */
	View block(int t) { int i = 0; while (a.getItemViewType(i) != t) i++; return bind(m.findViewById(recyclerview_homeshow), i); }
	int n() { return a.getInfoListModelList().size(); }
	View f(int i) { return m.getSupportFragmentManager().getFragments().get(i).getView(); }
	/**
	 * setup() takes the activity through create, start and resume, and the controller is kept in c
	 * so tests can pause and resume it later.
	 */
	MainActivity start() { m = (c = buildActivity(MainActivity.class).setup()).get(); p = m.findViewById(viewpager_main); return m; }
	HomeShowFragmentV4 home() {
		// Set before start(), while the activity is still unbuilt.
		ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE = true;
		a = (HomeShowAdapterV4) ((RecyclerView) start().findViewById(recyclerview_homeshow)).getAdapter();
		// Ends on either outcome, feed items or the error layout, so tests whose server calls fail
		// can still use home().
		idleUntil(() -> n() > 0 || f(0).findViewById(base_hint_error_layout).isShown());
		return (HomeShowFragmentV4) ((FragmentPagerAdapter) p.getAdapter()).getItem(0);
	}
	@Test public void splashAd() {
		SplashActivity s = buildActivity(SplashActivity.class).setup().get();
		// Waits for the private hasAd flag to turn true; the two idles that follow show the next
		// screen starts between 1900 and 2000 ms of looper time.
		idleUntil(() -> getField(s, "hasAd"));
		idle(1900); assertNull(shadowOf(s).getNextStartedActivity());
		idle(100); next(s, "Main");
	}
	@Test public void mainActivity() {
		((List) getField(com.miremex.library.AppManager.getAppManager(), "activityStack")).clear();
		home();
		tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content), 0, 0); next(m, "FoucsUs");
		// Swaps in a loader whose getData fails the test, so the refresh below must not fetch the
		// popup ads again.
		setField(m, "getPopuWindowAdApiNetData", new com.miremex.common.util.nfts.net.impl.GetPopuWindowAdApiNetData(m) { public void getData() { fail(); } });
		m.refreshPopuWindowAds();
		FragmentActivity t = buildActivity(com.miremex.commodity.topic.TopicActivity.class).setup().get();
		// Finishing a TopicActivity must not open any other screen.
		t.finish(); assertNull(shadowOf(t).getNextStartedActivity());
		m.findViewById(category_tab_main).performClick(); idle(0);
		assertTrue(f(1).isShown());
	}
	@Test public void childAppTabs() {
		start();
		// Page indices 0, 1 and 4 pick entries 0, 1 and 4 of the split list below, and the empty
		// entries at 2 and 3 are never used.
		for (int t : new int[]{0, 1, 4}) {
			AdapterView g = ((FragmentPagerAdapter) p.getAdapter()).getItem(t).getView().findViewById(grid_multi_column_list);
			idleUntil(() -> g.getCount() > 0);
			assertTrue(JSON.toJSONString(g.getItemAtPosition(0)).contains("mall-accessories,cat-bags,,,耳环".split(",")[t]));
		}
		// Selecting page 6 opens HotSellBoard, and after the pause and resume the pager is back on
		// page 2.
		p.setCurrentItem(2); p.setCurrentItem(6); next(m, "HotSellBoard");
		((MainPagerFragmentV3) m.getSupportFragmentManager().getFragments().get(0)).setMessageCount(3);
		c.pause().resume(); assertEquals(2, p.getCurrentItem());
		assertFalse(f(0).findViewById(badge_msgcenter).isShown());
		tap(f(0), ll_msg_center, -1); next(m, "MessageCenter");
	}
	@Test public void mainAppFeed() {
		HomeShowFragmentV4 h = home();
		assertEquals("榜单", p.getAdapter().getPageTitle(3));
		// Loading more grows the list from 20 to 23 items, and a refresh brings it back to 20.
		h.onLoadMore(); idleUntil(() -> n() == 23);
		h.onRefresh(); idleUntil(() -> n() == 20);
		feedIs("1," + FEED, a);
	}
	@Test public void pagerV2() {
		ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE = true;
		// Clicks child 0 of tab_main, then child 2 inside it; the TextView's text, color and the
		// pager's page count are joined into one string for the check.
		start(); TextView t = (TextView) tap(tap(f(0), tab_main, 0), 0, 2);
		assertEquals("专场-13", t.getText() + "" + t.getCurrentTextColor() + p.getAdapter().getCount());
	}
	@Test public void messageBadge() {
		login("tester", "abc12345");
		UserDataUtil u = UserDataUtil.getInstance(start());
		TextView b = f(0).findViewById(badge_msgcenter);
		idleUntil(() -> b.isShown()); assertEquals("28", b.getText());
		String pw = u.getUserInfo().getStrAPPPwd();
		// A wrong app password hides the badge on the next resume, and restoring the saved
		// password shows it again.
		u.setAppPwd("x"); c.pause().resume(); idleUntil(() -> !b.isShown());
		u.setAppPwd(pw); c.pause().resume(); idleUntil(() -> b.isShown());
		tap(f(0), ll_msg_center, -1); next(m, "MessageCenter");
		// it still holds the intent that next() recorded, so MessageCenterActivity opens with the
		// same extras the app sent.
		View l = buildActivity(com.miremex.usercenter.message.MessageCenterActivity.class, it).setup().get().findViewById(base_recyclerview);
		idleUntil(() -> ((ViewGroup) l).getChildCount() > 0);
		c.pause().resume(); idleUntil(() -> !b.isShown());
	}
	@Test public void blockOrderAndPadding() {
		// k walks all 120 (5!) arrival orders of the five block types. Each step takes left[r % n]
		// and then divides r by n before n drops by one. For k = 7: 7%5=2 picks 6, r=1; 1%4=1
		// picks 2, r=0; then 1, 4 and 9 follow, giving the order 6,2,1,4,9.
		for (int k = 0; k < 120; k++) {
			List<Integer> left = new ArrayList<>(Arrays.asList(1, 2, 6, 4, 9));
			HomeShowAdapterV4 x = new HomeShowAdapterV4(null);
			for (int r = k, n = 5; n > 0; r /= n--) {
				int t = left.remove(r % n);
				if (t == 9) x.add(Arrays.asList(new BaseHomeBean(9), new BrandExclusiveBean(), new BaseHomeBean(10)));
				else x.add(new BaseHomeBean(t));
				// After each add, a block type counts as complete once it is no longer in left, so
				// every block ends up complete whatever the arrival order.
				x.setPromotionDataComplete(!left.contains(1)); x.setFunctionDataComplete(!left.contains(2));
				x.setNewestOrderDataComplete(!left.contains(6)); x.setSpecialDataComplete(!left.contains(4));
				x.setBrandExclusiveDataComplete(!left.contains(9));
			}
			x.setInfoListModelList(Collections.nCopies(3, new com.miremex.library.model.InfoListModel()));
			// The expected string is the same for every arrival order.
			feedIs("1,2,6,4,9,5,10,7,3,3,3,3,8,", x);
		}
		HomeShowAdapterV4 x = new HomeShowAdapterV4(null);
		// This part has no assertion: it passes as long as adding type 2 after removeSorts(2)
		// throws nothing.
		x.add(new BaseHomeBean(1)); x.removeSorts(2); x.add(new BaseHomeBean(2));
	}
	@Test public void sixFailures() {
		// With an empty db every home request fails, so home() returns once the error layout is
		// shown.
		setStaticField(ShopServer.class, "db", new JSONObject());
		home();
		// reset() restores the server data, and the retry button has to fill the feed.
		ShopServer.reset(); tap(f(0), base_hint_retry_bn, -1);
		idleUntil(() -> n() > 0);
		((JSONObject) getStaticField(ShopServer.class, "db")).remove("promotions");
		// Without promotions the feed lacks the leading type 1 but still matches FEED, and the
		// error layout is GONE (8).
		home(); feedIs(FEED, a); assertEquals(8, f(0).findViewById(base_hint_error_layout).getVisibility());
	}
	@Test public void newContentTip() {
		home();
		View tip = m.findViewById(hasnewinfo_tv);
		for (int away : new int[]{598, 600}) {
			c.pause();
			// The pause time is stored in seconds; 598 seconds away shows no tip, while 600 shows
			// it.
			com.miremex.common.util.cache.NftsCacheUtil.getNftsCacheUtil(m).put("pausetime", new Date().getTime() / 1000 - away);
			c.resume(); assertEquals(away == 600, tip.isShown());
		}
		// After 10000 ms of looper time the tip has hidden itself.
		idle(10000); assertFalse(tip.isShown());
	}
	@Test public void homeTaps() {
		home();
		// Binds row 0 of the inner list of the type-1 block. Without a login the click opens
		// Login; after login, the same click shows a dialog with that string and no visible
		// negative button.
		View pr = bind((RecyclerView) block(1), 0);
		pr.performClick(); next(m, "Login");
		login("tester", "abc12345"); pr.performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals(m.getString(com.miremex.R.string.hadgetquantips) + false, ((TextView) d.findViewById(android.R.id.message)).getText() + "" + d.findViewById(android.R.id.button2).isShown());
		block(3).performClick(); assertEquals(1, next(m, "InfoDetail"));
		tap(block(6), container_home_block, 0); assertEquals(8, next(m, "InfoDetail"));
		tap(block(4), container_home_block, 0); next(m, "Topic");
		// The "source" extras checked here are 1 for the type-3 block, 8 for the type-6 block and
		// 5 for the brand-exclusive row.
		bind(block(5).findViewById(recyclerview_brand_exclusive), 0).performClick(); assertEquals(5, next(m, "InfoDetail"));
		block(10).performClick(); next(m, "BrandExclusiveWithInfo");
	}
	@Test public void searchAndCategory() {
		start().findViewById(category_tab_main).performClick(); idle(0);
		tap(tap(f(1), container_category, 0), tag_layout_category_group, 0); next(m, "SearchHistory");
		ListView b = f(1).findViewById(list_brand_v2);
		idleUntil(() -> b.getCount() > 0);
		b.performItemClick(null, 0, 0); next(m, "SearchHistory");
		ViewPager sp = f(1).findViewById(pager_fragment_searchandcategory_v2);
		sp.setCurrentItem(1); sp.setCurrentItem(2); next(m, "HotSellBoard");
		// Page 2 of the inner pager opens HotSellBoard, and after a resume the pager is back on
		// page 1.
		c.pause().resume(); assertEquals(1, sp.getCurrentItem());
	}
	@Test public void moreScreens() {
		FragmentActivity n = buildActivity(com.miremex.commodity.home.newestorder.NewestOrderCommodityActivity.class).setup().get();
		FragmentActivity w = buildActivity(com.miremex.commodity.home.brandexclusive.BrandExclusiveWithInfoActivity.class).setup().get();
		ListView nl = n.findViewById(base_listview), wl = w.findViewById(base_listview);
		idleUntil(() -> nl.getCount() == 20 && wl.getCount() == 10);
		// Selecting the last of the 20 rows triggers a load of 4 more.
		nl.setSelection(19);
		idleUntil(() -> nl.getCount() == 24);
		nl.performItemClick(null, 0, 0); assertEquals(8, next(n, "InfoDetail"));
		wl.performItemClick(null, 0, 0); next(w, "BrandExclusiveDetail");
		// Builds the detail screen from the intent that next() recorded.
		ViewGroup dr = buildActivity(com.miremex.commodity.home.brandexclusive.BrandExclusiveDetailActivity.class, it).setup().get().findViewById(base_recyclerview);
		idleUntil(() -> dr.getChildCount() > 0);
		dr.getChildAt(0).performClick(); assertEquals(5, next((FragmentActivity) dr.getContext(), "InfoDetail"));
	}
}
