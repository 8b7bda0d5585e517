/*
 * Checks the app's network classes against ShopServer by the sequence of callbacks they make. One
 * dynamic proxy implements every listener interface: it asserts it runs on the main looper, logs
 * the capitals of each method name and keeps each first argument. arr logs fixed tags for the
 * array callbacks. go() starts a request and waits for a given tag to be logged after that point,
 * and logIs() compares the whole log and searches the recorded arguments as JSON.
 */
package com.miremex;

import android.os.Looper;

import com.alibaba.fastjson.*;
import com.miremex.common.util.*;
import com.miremex.common.util.cache.*;
import com.miremex.common.util.nfts.net.base.*;
import com.miremex.common.util.nfts.net.impl.*;
import com.miremex.common.util.nfts.net.inter.*;
import com.miremex.commodity.infodetail.net.*;
import com.miremex.server.ShopServer;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.*;

import static com.miremex.commodity.infodetail.net.InfoDetailPostUtil.*;
import static org.junit.Assert.*;

public class NetworkTest extends TestSupport {
    private final GlobalContext ctx = GlobalContext.getInstance();
    private final List<String> log = new ArrayList<>();
    private final List<Object> got = new ArrayList<>();
    private final Object rec = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{BaseNetCallBack.class,
            OnBeanDataListener.class, OnRefreshListDataListener.class, OnLoadMoreListDataListener.class, TextHttpCallBack.class,
            ObjectNetDataCallBackV2.class, BaseListNet.OnCompleteListener.class, GetInfoDetailCallback.class, GetTranslateCallback.class}, (p, m, a) -> {
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        // Keeps only capital letters, so onComplete logs "C" and onLoadMoreSuccess would log
        // "LMS".
        log.add(m.getName().replaceAll("[^A-Z]", ""));
        // Calls with no arguments leave got unchanged; for the others only the first argument is
        // kept.
        if (a != null) got.add(a[0]);
        return null;
    });
    private final ArrayNetDataCallBackV2 arr = new ArrayNetDataCallBackV2() {
        public void onComplete() { log.add("C"); }
        public void onRefreshNoMore() { log.add("RNM"); }
        public void onRefreshTimeout() { log.add("RT"); }
        public void onRefreshSuccess(List list) { log.add("RS"); }
        public void onLoadMoreNoMore() { log.add("LMNM"); }
        public void onLoadMoreTimeout() { log.add("LMT"); }
        public void onLoadMoreSuccess(List list) { log.add("LMS"); }
    };

    @SuppressWarnings("unchecked")
    <T> T l() { return (T) rec; }

    void go(String done, Runnable r) {
        // The log size is taken before the run, so a tag logged by an earlier request cannot end
        // this wait.
        int n = log.size();
        r.run();
        idleUntil(() -> log.lastIndexOf(done) >= n);
    }

    void logIs(String calls, String... has) {
        assertEquals(calls, String.join(" ", log));
        for (String s : has) assertTrue(s, js(got).contains(s));
    }

    /**
     * Uses field-based serialization, so recorded beans show their fields even where they have no
     * getters.
     */
    static String js(Object o) { return JSON.toJSONString(o, new com.alibaba.fastjson.serializer.SerializeConfig(true)); }

    static JSONObject db() { return org.robolectric.util.ReflectionHelpers.getStaticField(ShopServer.class, "db"); }

    @Test
    public void requestsEndInComplete() throws Exception {
        // This request is detached at once with closeListener(), so none of its callbacks may
        // appear in the expected log.
        new GetInfoDetailV32(ctx) {{ setOnBeanDataListener(l()); getDataWithInfoID(2); closeListener(); }};
        GetInfoDetailV32 info = new GetInfoDetailV32(ctx) {{ setOnBeanDataListener(l()); }};
        go("C", () -> info.getDataWithInfoID(1));
        go("C", () -> new GetSplashAdApiNetData(ctx) {{ setBaseNetCallBack(l()); getData("android"); }});
        db().clear();
        go("C", () -> info.getDataWithInfoID(1));
        go("C", () -> new GetNewOrdersCommodityForHomePageShowForMNetData(ctx) {{ setBaseNetCallBack(l()); getData(1, 9); }});
        go("C", () -> new GetSpecialList(ctx, l(), l()) {{ setOnCompleteListener(l()); refresh(1); }});
        long start = System.currentTimeMillis();
        // The socket accepts connections but never replies, so only the 1-second timeouts can end
        // the call, and the 5-second bound checks that they do. Port 0 asks for any free port.
        try (ServerSocket silent = new ServerSocket(0)) {
            go("F", () -> new com.miremex.common.util.nfts.NftsOKhttpClient() {{ setTimeOut(1, 1, 1);
                post("https://127.0.0.1:" + silent.getLocalPort(), new NftsRequestParams(), l()); }});
        }
        assertTrue(System.currentTimeMillis() - start < 5000);
        // Each tag group comes from one request, in the order the requests were made.
        logIs("S C S C T C F C RLDTO C F", "red.png", "blue.png");
    }

    @Test
    public void pagingToAShortPage() {
        GetHotCommoditysListByTypeNetData hot = new GetHotCommoditysListByTypeNetData(ctx) {{ setArrayNetDataCallBack(arr); }};
        go("C", () -> hot.refreshData("hot-all"));
        go("C", hot::loadMoreData);
        go("C", hot::loadMoreData);
        go("C", () -> new GetHotCommoditysType(ctx) {{ setArrayNetDataCallBack(arr); refreshData("peishi"); }});
        GetSpecialList list = new GetSpecialList(ctx, l(), l()) {{ setOnCompleteListener(l()); }};
        go("C", () -> list.refresh(0));
        go("C", list::loadMore);
        go("C", list::loadMore);
        db().clear();
        go("C", hot::loadMoreData);
        // A short page gives both LMS and LMNM. After db is cleared, a further load-more ends in
        // LMT.
        logIs("RS C LMS C LMS LMNM C RS RNM C RLDS C LMLDS C LMLDE C LMT C");
    }

    @Test
    public void billConfirm() {
        // Keys are unquoted, which fastjson's lenient parser accepts. The same body is sent once
        // as a parsed bean and once as a string, and both results must serialize identically.
        String body = "{commodityList:[{commodityID:1,price:1299,count:2},{commodityID:13,price:560,count:1}]}";
        GetBillConfirmListNetData bill = new GetBillConfirmListNetData(ctx) {{ setObjectNetDataCallBackV2(l()); }};
        go("C", () -> bill.getData(JSON.parseObject(body, com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean.class)));
        go("C", () -> bill.getData(body));
        // An empty request fails with a message that the product list is empty.
        go("C", () -> bill.getData("{}"));
        logIs("S C S C F C", "logisticsCount\":2", "fee\":31.0", "totalFee\":75.0", "商品列表为空");
        assertEquals(js(got.get(0)), js(got.get(1)));
    }

    @Test
    public void infoDetailPostUtil() {
        // A null callback must not throw.
        getInfoDetailUseOkHttp(1, null);
        getInfoDetailUseOkHttp(1, l());
        go("S", () -> getTranslateResultUseOkHttp(1, l()));
        // Waits until both the detail request and the translate request have answered.
        idleUntil(() -> log.size() == 2);
        // An unknown infoType turns the next answer into a parse failure, and the cleared db then
        // gives the plain request failure.
        db().getJSONArray("infos").getJSONObject(0).put("infoType", "x");
        go("F", () -> getInfoDetailUseOkHttp(1, l()));
        db().clear();
        go("F", () -> getInfoDetailUseOkHttp(1, l()));
        logIs("S S F F", "red.png", "Coach Classic Tote", "解析错误", "getInfoDetailUseOkHttp failure");
    }

    @Test
    public void orderSourcesAndUserIds() {
        login("tester", "abc12345");
        // Clears the cached instance so a fresh one is built after the login above.
        OrderSourceUtil.orderSourceUtil = null;
        OrderSourceUtil os = OrderSourceUtil.getOrderSourceUtil(ctx);
        os.setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(OrderSourceUtil.SourceType.SEARCH, "c", "m", "b", "k");
        os.setInfoID_InfoTitle(1, "t");
        os.InsertOrderSourceWithOrderID(101);
        os.InsertOrderSourceByCarID(55);
        os.InsertOrderSourceWithOrderCarList("[55]");
        CollectInfoUtil.getCollectInfoUtil(ctx, "1").syncUserCollectionInfoID();
        ctx.onLowMemory();
        NftsCacheUtil cache = NftsCacheUtil.getNftsCacheUtil(ctx);
        // Polls the cache until the collected and voted ID lists for user 1 arrive from the
        // server.
        idleUntil(() -> "[1,9,17][2,18]".equals(cache.getString("collectInfoID_1", "") + cache.getString("voteInfoID_1", "")));
        idleUntil(() -> ShopServer.orderSources().size() == 3);
        // The TreeSet sorts the value lists as strings, so the comparison does not depend on the
        // order in which the three inserts reached the server.
        Set<String> sent = new TreeSet<>();
        for (JSONObject o : ShopServer.orderSources()) sent.add(String.valueOf(o.values()));
        assertEquals("[[OrderSourceByCarInsert, 55, 1, t, 1, tester, 测试用户, 0, 0, , , , , 3, miremex 1.0, 1], [OrderSourceInsert, [55]], "
                + "[OrderSourceInsertNoCarID, 101, 1, t, 1, tester, 测试用户, 6, 0, c, m, b, k, 3, miremex 1.0, 1]]", sent.toString());
    }
}
