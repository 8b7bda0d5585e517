/*
 * Runs the browsing screens under Robolectric: search with association tags, the InfoListParams
 * factory, topic lists, the hot-sell board, item detail with retry and translation, the main page
 * grids, and URL routing. A bare host activity h starts each screen through the UIHelper show*
 * calls, and opens and go then take the intent it recorded to check the target class or build that
 * activity. page and n treat RecyclerView and AdapterView lists alike, so one helper checks the
 * first page, a tap on row 0 and the count after the next page loads.
 */
package com.miremex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import com.alibaba.fastjson.JSON;
import com.miremex.commodity.hotsell.*;
import com.miremex.commodity.infodetail.*;
import com.miremex.commodity.search.*;
import com.miremex.commodity.topic.*;
import com.miremex.common.*;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.*;
import com.miremex.server.ShopServer;
import com.miremex.usercenter.FoucsUsActivity;
import com.miremex.usercenter.message.MessageCenterActivity;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import static com.miremex.R.id.*;
import static com.miremex.common.util.InfoListParamsFactory.*;
import static com.miremex.common.util.UIHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends TestSupport {
	/**
	 * JUnit creates a new test instance for each test method, so each test gets a fresh host.
	 */
	Activity h = Robolectric.buildActivity(Activity.class).setup().get();

	static Intent opens(Activity a, Class<?> c) {
		Intent n = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), n.getComponent().getClassName());
		return n;
	}
	static <T extends Activity> T go(Activity a, Class<T> c) { return Robolectric.buildActivity(c, opens(a, c)).setup().get(); }
	/**
	 * The cast is unchecked; the caller's declared type decides what V is.
	 */
	static <V extends View> V v(Activity a, int id) { return (V) a.findViewById(id); }
	/**
	 * Any list that is not a RecyclerView is cast to AdapterView.
	 */
	static int n(Activity a, int id) { View l = v(a, id); return l instanceof RecyclerView ? ((RecyclerView) l).getAdapter().getItemCount() : ((AdapterView) l).getCount(); }
	// first page, tap on item 0, next page
	static void page(Activity a, int id, int first, int all) {
		idleUntil(() -> n(a, id) == first);
		View l = v(a, id);
		// A RecyclerView is scrolled 9999 px to reach its bottom; an AdapterView selects its last
		// loaded row, first - 1.
		if (l instanceof RecyclerView) { ((ViewGroup) l).getChildAt(0).performClick(); l.scrollBy(0, 9999); }
		else { AdapterView x = (AdapterView) l; x.performItemClick(null, 0, 0); x.setSelection(first - 1); }
		// When there is no further page, all equals first, as in page(b, base_listview, 4, 4).
		idleUntil(() -> n(a, id) == all);
	}
	// picks a word's first association tag
	static void pick(Activity a, String w) {
		((EditText) v(a, search_et_search_result_input)).setText(w);
		ViewGroup l = v(a, asso_recyclerview_search_result_input);
		idleUntil(() -> visibleTexts(l).toString().contains(w));
		l.getChildAt(0).performClick();
	}
	static HotTagGroupBean tag(String g, String u) { return new HotTagGroupBean(g, u, u, u); }
	/**
	 * The fields are joined as channel plus category, brand, mall, and keyword plus order. For
	 * example, "4c,d|b,e|m|k l5" means channel 4, categories c and d, brands b and e, mall m,
	 * keywords "k l" and order 5.
	 */
	static String f(InfoListParams q) { return q.getChanelID() + q.getCatUrl() + "|" + q.getBrandUrl() + "|" + q.getMallUrl() + "|" + q.getKeyWord() + q.getOrderBy(); }

	@Test public void search() {
		showSearchHistoryActivityV2(h, "包");
		Activity a = go(h, SearchHistoryActivityV2.class);
		EditText et = v(a, search_et_search_result_input);
		ViewSwitcher sw = v(a, viewswitcher_search_result_input_view);
		ViewGroup tags = v(a, tag_flowlayout_search_result_input);
		int g = grid_multi_column_list;
		// The opening keyword gives 8 results; each picked association narrows them, to 4 and then
		// to 2.
		idleUntil(() -> n(a, g) == 8);
		pick(a, "蔻驰");
		// "0" means the switcher is back on its first child and the input is empty again.
		assertEquals("0", sw.getDisplayedChild() + et.getText().toString());
		idleUntil(() -> n(a, g) == 4);
		pick(a, "卡尔文");
		idleUntil(() -> n(a, g) == 2 && tags.getChildCount() == 2);
		et.setText("旅行");
		// Action code 3 is EditorInfo.IME_ACTION_SEARCH; the search adds a third tag and leaves
		// one result.
		et.onEditorAction(3);
		idleUntil(() -> n(a, g) == 1 && tags.getChildCount() == 3);
		tags.getChildAt(0).performClick();
		assertEquals(2, tags.getChildCount());
		et.setText("表");
		// Typing shows the association child; clearing the text switches back at once, with no
		// waiting.
		idleUntil(() -> sw.getDisplayedChild() == 1);
		et.setText("");
		assertEquals(0, sw.getDisplayedChild());
		a.findViewById(cancel_bn_search_result_input).performClick();
		assertTrue(a.isFinishing());
	}

	@Test public void factory() {
		assertEquals("4|coach||0", f(creatWithHotTag(tag("BrandUrl", "coach"))));
		assertEquals("101||m|0", f(creatWithHotTag(tag("MallUrl", "m"), new Options())));
		HotTagGroupBean s = tag("Sort", "");
		s.setOrderby(5);
		assertEquals("4c,d|b,e|m|k l5", f(creatWithHotTagList(Arrays.asList(tag("Sort", ""), tag("CatUrl", "c"), tag("KeyWord", "k"),
				tag("CatUrl", "d"), tag("BrandUrl", "b"), tag("MallUrl", "m"), tag("BrandUrl", "e"), s, tag("KeyWord", "l")))));
		// An empty tag list leaves only channel 4 and order 0.
		assertEquals("4|||0", f(creatWithHotTagList(Arrays.asList())));
	}

	@Test public void topics() {
		// With MainActivity finished, finishing the topic screen is expected to start
		// SplashActivity.
		com.miremex.library.AppManager.getAppManager().finishActivity(MainActivity.class);
		showTopicActivity(h, null, 0);
		Activity a = go(h, TopicActivity.class);
		assertEquals("专题", a.getTitle());
		page(a, base_listview, 20, 21);
		ViewGroup.LayoutParams p = ((ViewGroup) v(a, base_listview)).getChildAt(0).findViewById(image_iv_topiclist).getLayoutParams();
		// The image spans the screen and is 0.6 as tall: on a 1080 px screen that is 1080 by 648.
		assertEquals(a.getWindowManager().getDefaultDisplay().getWidth() + " " + (int) (p.width * .6), p.width + " " + p.height);
		a.findViewById(base_right_iv).performClick();
		assertTrue(shadowOf(a.getApplication()).getLatestPopupWindow().isShowing());
		Activity b = go(a, TopicActivity.class);
		a.finish();
		opens(a, SplashActivity.class);
		assertEquals("配饰专场合集", b.getTitle());
		page(b, base_listview, 4, 4);
		Activity t = go(b, TopicCommodityActivity.class);
		page(t, base_recyclerview, 20, 22);
		assertEquals(21, opens(t, InfoDetailActivity.class).getIntExtra("infoID", 0));
	}

	@Test public void hotSellBoard() {
		showHotSellBoardActivity(h);
		Activity a = go(h, HotSellBoardActivity.class);
		ViewGroup t = v(a, types_layout_hotsellboard);
		int r = recyclerview_hotsellboard;
		page(a, r, 20, 40);
		opens(a, InfoDetailActivity.class);
		t.getChildAt(1).performClick();
		assertTrue(t.getChildAt(1).isSelected() && !t.getChildAt(0).isSelected());
		page(a, r, 20, 23);
	}

	@Test public void infoDetailAndMessages() {
		// An empty static database makes the detail request fail and show the error layout; reset
		// restores it before retry.
		org.robolectric.util.ReflectionHelpers.setStaticField(ShopServer.class, "db", new com.alibaba.fastjson.JSONObject());
		showInfoDetailActivity(h, 3, 0, 1);
		Activity a = go(h, InfoDetailActivity.class);
		idleUntil(() -> v(a, base_hint_error_layout).isShown());
		ShopServer.reset(); a.findViewById(base_hint_retry_bn).performClick();
		idleUntil(() -> visibleTexts(a.getWindow().getDecorView()).toString().contains("双肩包, ¥659.00"));
		a.findViewById(translate_bn_activity_info_detail).performClick();
		idleUntil(() -> ((TextView) v(a, translate_tv_activity_info_detail)).getText().toString().contains("Backpack\nCalvin"));
		assertTrue(OrderSourceUtil.getOrderSourceUtil(a).toString().startsWith("soureType:1\ncatUrl:\nmallUrl:m"));
		showMessageCenter(h);
		page(go(h, MessageCenterActivity.class), base_recyclerview, 20, 22);
		// Item 999 does not exist, so the screen shows its not-found text, and translating it must
		// show no toast within two seconds of real time.
		showInfoDetailActivity(h, 999, 0, 1);
		Activity u = go(h, InfoDetailActivity.class);
		idleUntil(() -> visibleTexts(u.getWindow().getDecorView()).contains("没有找到相关商品"));
		u.findViewById(translate_bn_activity_info_detail).performClick();
		long t = System.currentTimeMillis() + 2000;
		idleUntil(() -> System.currentTimeMillis() > t);
		assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
	}

	@Test public void grids() {
		// The static flag is set only while MainActivity is built and is cleared at once, so later
		// tests see the default.
		ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE = true;
		Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE = false;
		ViewPager vp = v(a, viewpager_main);
		vp.setCurrentItem(1);
		page(a, grid_multi_column_list, 20, 40);
		assertEquals(1, opens(a, InfoDetailActivity.class).getIntExtra("source", 0));
		vp.setCurrentItem(2);
		page(a, list_home_zhuanchang, 20, 21);
		assertEquals(1, opens(a, TopicActivity.class).getIntExtra("ParentSpecialID", 0));
	}

	@Test public void routing() {
		String u = "https://m.shop.example/";
		assertTrue(gotoView(u + "info/3", "", h, 13));
		Intent n = opens(h, InfoDetailActivity.class);
		// 313 packs infoID 3 times 100 plus source 13; a link on another host returns false.
		assertEquals(313, n.getIntExtra("infoID", 0) * 100 + n.getIntExtra("source", 0));
		assertTrue(gotoView(u + "special/2", "", h, 13));
		assertEquals(2, opens(h, TopicActivity.class).getIntExtra("ParentSpecialID", 0));
		assertFalse(gotoView("https://x.example/info/3", "", h, 13));
		showFunctionView(h, JSON.parseObject("{icoName:'活动',icoUrl:'x'}", MainMenuModel.class));
		assertEquals("活动", opens(h, FoucsUsActivity.class).getStringExtra(FoucsUsActivity.TITLE));
	}
}
