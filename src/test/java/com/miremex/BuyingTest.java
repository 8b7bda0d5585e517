/*
 * Runs buying flows under Robolectric: the size chart and its zoom dialog with image saving, the
 * tag and review adapters, choosing coupons after a failed load, and the payment-done screen with
 * its share-coupon offer and its links onward. Helpers build activities from extras, check the
 * next started intent and move the main looper through await while conditions are polled. Results
 * are read from toasts, dialogs, result intents and the clipboard.
 */
package com.miremex;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import com.alibaba.fastjson.JSON;
import com.miremex.buy.commodity_select.adapter.*;
import com.miremex.buy.settlement.*;
import com.miremex.buy.youhui.*;
import com.miremex.common.bean.buying.commodity.*;
import com.miremex.common.bean.buying.trader.*;
import com.miremex.common.util.*;
import com.miremex.usercenter.order.OrderManagerActivity;
import java.util.*;
import org.junit.Test;
import org.robolectric.shadows.*;
import static com.miremex.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

public class BuyingTest extends TestSupport {
	Context ctx = GlobalContext.getInstance();

	static <T extends Activity> T go(Class<T> c, Intent i) { return org.robolectric.Robolectric.buildActivity(c, i).setup().get(); }
	/**
	 * Arguments are key, value pairs; an odd count runs past the array on the last key.
	 */
	static Intent in(String... kv) { Intent i = new Intent(); for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]); return i; }
	static Intent is(Activity a, Class<?> c) { Intent i = shadowOf(a).getNextStartedActivity(); assertEquals(c.getName(), i.getComponent().getClassName()); return i; }
	// moves the clock: Picasso batches on a delay
	static void await(Condition c) { idleUntil(() -> { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(99)); return c.met(); }); }
	static String toast() { return ShadowToast.getTextOfLatestToast(); }
	static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }
	static void click(Activity a, int id) { a.findViewById(id).performClick(); await(() -> true); }
	/**
	 * Both the down time and the event time are now, and the point is (9, 9) inside the view.
	 */
	static void touch(View v, int act) { long t = android.os.SystemClock.uptimeMillis(); v.dispatchTouchEvent(MotionEvent.obtain(t, t, act, 9, 9, 0)); }

	@Test public void sizeChartsAndZoom() throws Exception {
		Activity a = go(com.miremex.buy.commodity_select.SizeReferenceActivity.class, in("infoId", "1"));
		ViewGroup rv = a.findViewById(base_recyclerview);
		await(() -> rv.getChildCount() == 2);
		rv.getChildAt(1).performClick();
		Intent i = is(a, ImageZoomDialog.class);
		// The regex keeps only the file name of the image URL, after the last slash.
		assertEquals("[蔻驰 尺码对照表, 蔻驰 测量方法]blue.png", visibleTexts(rv) + i.getStringExtra("img_url").replaceAll(".*/", ""));
		ImageZoomDialog z = go(ImageZoomDialog.class, i);
		click(z, btn_save);
		assertEquals("图片加载完成后才能保存", toast());
		View img = z.findViewById(imagezoomdialog_image);
		await(() -> !z.findViewById(ProgressBar_imagezoom).isShown() && ((ImageView) img).getDrawable() != null);
		touch(img, 0); // 0 down, 1 up: a long press offers 保存, a tap closes
		// The long press timeout elapses while await advances the clock, and only then does the
		// save dialog appear.
		await(() -> getLatestDialog() != null);
		shadowOf((AlertDialog) getLatestDialog()).clickOnItem(0);
		touch(img, 1);
		String dir = com.miremex.library.PathUtil.getSDPath() + "Miremex/Picture/";
		java.io.File f = new java.io.File(dir).listFiles()[0];
		// A JPEG file starts with byte 0xFF, which read returns as 255.
		assertEquals("保存成功,路径：" + dir + 255, toast() + new java.io.FileInputStream(f).read());
		assertTrue(f.getName().endsWith(".jpg"));
		touch(img, 0);
		touch(img, 1);
		await(z::isFinishing);
		go(ImageZoomDialog.class, in("img_url", "https://localhost:18443/none"));
		// An unreachable image URL ends in the network error toast.
		await(() -> ctx.getString(R.string.wangluobugeili).equals(toast()));
	}

	@Test public void tagsAndReviews() {
		AttributeSelectBean size = JSON.parseObject("{tagDisplay:'Size',tagValueData:[1,2],tagValueDataBeanList:"
				+ "[{tagValue:'S'},{tagValue:'M',isCheck:true}]}", AttributeSelectBean.class);
		CommodityTagListAdapter ad = new CommodityTagListAdapter(ctx,
				Arrays.asList(JSON.parseObject("{tagDisplayCN:'颜色',tagValueDataBeanList:[]}", AttributeSelectBean.class), size));
		List<String> taps = new ArrayList<>();
		ad.setOnTagClickListener((p, b, on) -> taps.add(p + b.getTagDisplay() + on));
		View row = ad.getView(1, null, null);
		ViewGroup tags = row.findViewById(tag_layout_item_commodity_tag);
		tags.getChildAt(0).performClick();
		List<TagValueDataBean> t = size.getTagValueDataBeanList();
		// The first row titles itself from tagDisplayCN and the second from tagDisplay. Tapping S
		// reports the position, the group and true, and it moves the check away from M.
		assertEquals("颜色Size[0Sizetrue]truefalse", text(ad.getView(0, null, null), title_tv_item_commodity_tag)
				+ text(row, title_tv_item_commodity_tag) + taps + t.get(0).isCheck() + t.get(1).isCheck());

		TraderReviewBean r = JSON.parseObject("{strNickname:'莉',strReviewContent:'好',dtReviewTime:'2026-12-01T08:30:00.1',"
				+ "strHeadImage:'https://localhost:18443/img/red.png'}", TraderReviewBean.class);
		int[] icons = {R.drawable.review_type_haoping, R.drawable.review_type_zhongping, R.drawable.review_type_chaping};
		for (int k = 0; k < 3; k++) {
			r.setiReviewType(k + 1);
			View v = new com.miremex.buy.merchant_detail.TraderReviewListAdapter(ctx, Arrays.asList(r), R.layout.item_trader_review).getView(0, null, null);
			// Drawables are compared by constant state because each getDrawable call returns a new
			// instance.
			assertSame(ctx.getDrawable(icons[k]).getConstantState(), ((ImageView) v.findViewById(iv_type)).getDrawable().getConstantState());
			// The review time is shown as year-month-day hours:minutes:seconds, with the fraction
			// dropped.
			assertEquals("莉好2026-12-01 08:30:00", text(v, tv_name) + text(v, tv_content) + text(v, tv_time));
		}
	}

	static void code(Activity a, String code) {
		click(a, tv_add_youhuima);
		Dialog d = getLatestDialog();
		((EditText) ((ViewGroup) d.findViewById(custom)).getChildAt(0)).setText(code);
		d.findViewById(android.R.id.button1).performClick();
		await(() -> true);
	}

	@Test public void couponsAfterFailedLoad() {
		login("tester", "abc12345");
		ChooseCouponActivityV2 a;
		synchronized (com.miremex.server.ShopServer.class) { // no answer: the request times out
			ChooseCouponActivityV2 b = a = go(ChooseCouponActivityV2.class, in("p_Commoditylist", "[27]", "orderAmount", "300"));
			idleUntil(() -> b.findViewById(base_hint_retry_bn).isShown());
		}
		click(a, base_hint_retry_bn);
		ListView hb = a.findViewById(lv_hongbao), yh = a.findViewById(lv_youhuijuan);
		// After the retry there are two coupons and one red packet.
		await(() -> yh.getCount() == 2 && hb.getCount() == 1);
		assertTrue(a.findViewById(tv_title_hongbao).isShown());
		click(a, btn_submit);
		assertEquals("请选择其中一项", toast());
		hb.getAdapter().getView(0, null, hb).performClick();
		code(a, "");
		assertEquals("请输入优惠码", toast());
		code(a, "USED2026");
		await(() -> "该优惠码已被使用".equals(toast()));
		code(a, "FREESHIP");
		code(a, "HONGBAO5");
		// Each valid code adds a row: coupons go from 2 to 3 and red packets from 1 to 2.
		await(() -> yh.getCount() == 3 && hb.getCount() == 2);
		click(a, btn_submit);
		Intent r = shadowOf(a).getResultIntent();
		assertEquals(202, shadowOf(a).getResultCode());
		assertTrue(r.getStringExtra("coupon_choosen_public").contains("C103") && r.getStringExtra("coupon_choosen_hongbao").contains("C001"));
		click(a, tv_selector_no_youhuima);
		click(a, btn_submit);
		r = shadowOf(a).getResultIntent();
		// Choosing no code leaves both extras unset, so both come back null.
		assertEquals("nullnull", r.getStringExtra("coupon_choosen_public") + r.getStringExtra("coupon_choosen_hongbao"));
		login("lily", "lily2026");
		Activity c = go(ChooseCouponActivityV2.class, in("p_Commoditylist", "[27]", "orderAmount", "0"));
		await(() -> ((ListView) c.findViewById(lv_hongbao)).getCount() == 1);
		// For the other user with an order amount of 0, only red packets load and the coupon
		// heading stays hidden.
		assertFalse(c.findViewById(tv_title_youhuiquan).isShown());
	}

	static PayOKActivity pay(String ids, boolean fromOrders) {
		login("tester", "abc12345");
		PayOKActivity a = go(PayOKActivity.class, in("orderID", ids).putExtra("isFromOrderManager", fromOrders));
		// Payment done is counted as the grid holding 32 recommended items.
		await(() -> ((GridView) a.findViewById(listview_payok)).getCount() == 32);
		return a;
	}

	@Test public void payOkAndShareCoupon() {
		PayOKActivity a = pay("20261201001,20261202002", false);
		((GridView) a.findViewById(listview_payok)).performItemClick(null, 0, 0);
		assertEquals(7, shadowOf(a).getNextStartedActivity().getIntExtra("source", 0));
		// Comparing the exact class leaves out AlertDialog, so only the plain dialog that carries
		// the offer image matches.
		await(() -> getLatestDialog().getClass() == Dialog.class);
		ImageView hongbao = (ImageView) ((ViewGroup) getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		await(() -> hongbao.getDrawable() != null);
		hongbao.performClick();
		Activity s = go(OrderSuccessShareCouponActivity.class, is(a, OrderSuccessShareCouponActivity.class));
		click(a, btn_main);
		assertTrue(a.isFinishing());

		com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp o = GlobalContext.getInstance().getOrderSuccessShareCouponApp();
		// The description may be followed by one optional space before the details label.
		assertTrue(((TextView) s.findViewById(des_tv_sharecoupon)).getText().toString().matches(o.getShareDes() + " ?详情"));
		click(s, copylink_sharecoupon);
		assertEquals(o.getShareContent() + "\n" + o.getShareLink() + "复制成功！",
				s.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText() + toast());
		ViewGroup.LayoutParams lp = s.findViewById(mainimage_iv_sharecoupon).getLayoutParams();
		int w = GlobalContext.getInstance().getScreenWidth();
		// The main image spans the screen and is four-fifths as tall: 1080 px wide gives 864 px.
		assertEquals(w + "" + w * 4 / 5, lp.width + "" + lp.height);
		click(s, des_tv_sharecoupon);
		assertEquals(o.getShareRule(), text(getLatestDialog().getWindow().getDecorView(), android.R.id.message));
		click(s, share_bn_sharecoupon);
		assertTrue(shadowOf(s.getApplication()).getLatestPopupWindow().isShowing());
		PayOKActivity b = go(PayOKActivity.class, in("orderID", "1"));
		b.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(b.isFinishing());
	}

	@Test public void payOkWithoutOfferAndOrders() {
		PayOKActivity a = pay("20261202002", true);
		long t = System.currentTimeMillis();
		await(() -> System.currentTimeMillis() - t > 1000);
		// After more than a second there is still no share-coupon offer stored for this order.
		assertNull(GlobalContext.getInstance().getOrderSuccessShareCouponApp());
		Activity s = go(OrderSuccessShareCouponActivity.class, new Intent());
		// Both clicks run with no offer data and are expected to complete without error.
		click(s, copylink_sharecoupon); click(s, des_tv_sharecoupon);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// The back key from a screen opened by the order manager starts OrderManagerActivity,
		// whose list is checked at the end.
		ViewGroup rv = go(OrderManagerActivity.class, is(a, OrderManagerActivity.class)).findViewById(base_recyclerview);
		click(a, btn_main);
		is(a, com.miremex.common.MainActivity.class);
		click(a, btn_bill);
		is(a, OrderManagerActivity.class);
		await(() -> rv.getChildCount() > 0);
		assertTrue(visibleTexts(rv).toString().contains("20261216016"));
	}
}
