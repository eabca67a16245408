/*
 * Drives the distribution screen and the three-page data center under Robolectric against a
 * ShopServer, checking the fields of each request and what pages and charts show. distribution and
 * dataCenter set a reply for every request their screen sends on opening, open it, and wait for a
 * sign it has rendered, so each test starts from a loaded screen. page finds a fragment's view by
 * class, and chart reads a chart's content description as "category: value" lines. tapRow sends a
 * touch down and up at a row's center instead of calling performClick, and pick presses done on
 * whichever picker dialog is showing. count and awaitPost read the server's request log per path.
 */
package com.torledor.OnTheWayShop;

import android.app.Dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.ui.mine.data.CustomerDataFragment;
import com.torledor.OnTheWayShop.ui.mine.data.DataCenterActivity;
import com.torledor.OnTheWayShop.ui.mine.data.GoodsDataFragment;
import com.torledor.OnTheWayShop.ui.mine.data.OrderDataFragment;
import com.torledor.OnTheWayShop.ui.mine.distribution.DistriOrderFragment;
import com.torledor.OnTheWayShop.ui.mine.distribution.DistriStaffFragment;
import com.torledor.OnTheWayShop.ui.mine.distribution.DistributionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import shopserver.ShopServer;

/** Distribution (D1–D3) and the data center (DC1–DC5), from the screens the Mine grid opens. */
@RunWith(RobolectricTestRunner.class)
public class DistributionDataJobsTest {
    /**
     * Paths under the mine API for distribution and under the data center API for charts; the
     * period and page paths are built from D in dataCenter.
     */
    private static final String M = "api/shop/mine/", TOTAL = M + "distributionTotal.json", ORDERS = M + "distributionList.json",
            STAFF = M + "ShopdistributionList.json", D = "api/shop/dataCenter/", REAL = D + "refreshRealTimeData.json";
    /**
     * An order row whose status is filled by String.format with "1" (to be paid) or "2" (paid); D2
     * expects it to show ¥99.00, x2 and +¥9.90.
     */
    private static final String ORDER_ROW = "{\"name\":\"小王\",\"status\":\"%s\",\"goodsName\":\"机油\",\"price\":\"99\",\"amount\":\"198\","
            + "\"goodsNum\":\"2\",\"commission\":\"9.9\"}";
    /**
     * Four chart series shared by every period reply: the hourly points render as "9时: 3\n10时: 5",
     * the amount bands as "0-50: 4", and the day points as "01: 2".
     */
    private static final String PERIOD = "\"shopOrderDateNumberDTOS\":[{\"timePoint\":9,\"number\":3},{\"timePoint\":10,\"number\":5}],"
            + "\"shopOrderMonthNumberDTOS\":[{\"day\":\"01\",\"number\":2}],\"shopOrderYearNumberDTOS\":[{\"yearMonth\":\"2024-01\",\"number\":8}],"
            + "\"shopOrderAmountNumberDTOS\":[{\"amountParagraph\":\"0-50\",\"number\":4}]";
    /**
     * A fresh server per test, shared by the helpers that read its requests.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    @After
    public void tearDown() {
        Screens.done(server);
    }

    private DistributionActivity distribution() throws Exception {
        // Totals, one to-be-paid order and one distributor; each reply stays in place until a test
        // sets a new one.
        server.ok(TOTAL, "{\"totalOrder\":\"12\",\"totalAmount\":\"1234.5\",\"totalCommission\":\"88\"}");
        server.ok(ORDERS, "[" + String.format(ORDER_ROW, "1") + "]");
        server.ok(STAFF, "[{\"name\":\"张三\",\"orderNum\":\"5\",\"commission\":\"50.00\"}]");
        DistributionActivity screen = Screens.open(DistributionActivity.class, new Intent(RuntimeEnvironment.getApplication(), DistributionActivity.class));
        // The order tab's source line is the sign that the first page has loaded.
        awaitText(page(screen, DistriOrderFragment.class), "来源：小王");
        return screen;
    }

    /** The data center with replies for every chart of its three pages, as the Mine grid opens it. */
    private DataCenterActivity dataCenter(String provinces) throws Exception {
        server.ok(REAL, "{\"visitorsNumber\":\"30\",\"transactionsNumber\":\"8\",\"ordersNumber\":\"10\",\"transactionAmount\":\"520.5\"}");
        for (String p : new String[]{"orderNumberYesterday", "orderNumberMonth", "orderNumberYear"}) {
            // Each period reply carries the given provinces; DC3 passes one so the province picker
            // has an entry, while "[]" leaves nothing to pick.
            server.ok(D + p + ".json", "{" + PERIOD + ",\"shopOrderAreaNumberDTOS\":" + provinces + "}");
        }
        // The province and city replies are fixed; they feed the area chart as "广东省: 7" and "广州市:
        // 5".
        server.ok(D + "orderNumberProvince.json", "[{\"provinceId\":\"44\",\"provinceName\":\"广东省\",\"number\":7}]");
        server.ok(D + "orderNumberCity.json", "[{\"cityName\":\"广州市\",\"number\":5}]");
        String goods = "{" + PERIOD + ",\"shopOrderGoodNumberDTOS\":[{\"ranking\":\"1\",\"goodsName\":\"机油\",\"number\":\"9\",\"percent\":\"60%\","
                + "\"amount\":\"900\"},{\"ranking\":\"4\",\"goodsName\":\"滤芯\",\"number\":\"2\",\"percent\":\"10%\",\"amount\":\"40\"}]}";
        // newCount and oldCount feed the customer rate chart as "新客户数量: 4\n老客户数量: 6".
        String customers = "{" + PERIOD + ",\"newCount\":4,\"oldCount\":6}";
        // Replies for the goods and customer pages for all three periods, so switching page or
        // period never meets a path without a reply.
        for (String p : new String[]{"Yesterday", "Month", "Year"}) {
            server.ok(D + "orderGoodsNumber" + p + ".json", goods);
            server.ok(D + "orderCustomerNumber" + p + ".json", customers);
        }
        DataCenterActivity screen = Screens.open(DataCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class));
        // Waits for both the order area chart and the real-time amount, with 520.5 shown with two
        // decimals.
        Screens.await(() -> chart(page(screen, OrderDataFragment.class), R.id.order_area_chat_view).length() > 0
                && Screens.visibleText(screen).contains("520.50"));
        return screen;
    }

    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the type, and fails with its name
        // when none is attached.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What a chart shows: "category: value" a line. */
    private static String chart(View page, int id) {
        CharSequence shown = page.findViewById(id).getContentDescription();
        // A chart with no description yet reads as "", so a wait can poll before the chart draws.
        return shown == null ? "" : shown.toString();
    }

    private static void awaitText(View root, String text) throws Exception {
        try {
            Screens.await(() -> Screens.visibleText(root).contains(text));
        } catch (AssertionError e) {
            // Rethrows with the page's visible text, so a failed wait shows what was there
            // instead.
            throw new AssertionError(Screens.visibleText(root) + " lacks " + text);
        }
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        Screens.idle();
    }

    /** A tap on row `position` of a list (a menu entry). */
    private static void tapRow(View root, int listId, int position) {
        ViewGroup list = root.findViewById(listId);
        // getChildAt counts laid-out children, so only rows already on screen can be tapped.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and point, so the list sees a single tap on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    /** Confirms the open picker (date or province) as it stands. */
    private static void pick() {
        // Every showing dialog that has a done view is confirmed, so one call works for either
        // picker without knowing which is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.done) != null) dialog.findViewById(R.id.done).performClick();
        }
        Screens.idle();
    }

    private Map<String, String> awaitPost(String path) throws Exception {
        Screens.await(() -> server.last(path) != null);
        return server.last(path).fields;
    }

    /**
     * The number of requests made to the path so far, used to prove that a request did or didn't
     * go out.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void D1_showsDistributionTotals() throws Exception {
        DistributionActivity screen = distribution();
        // Totals are shown with two decimals: 1234.5 becomes 1234.50 and 88 becomes 88.00.
        assertTrue(Screens.visibleText(screen).startsWith("分销管理\n12\n1234.50\n88.00\n分销订单\n分销员工\n"));
    }

    @Test
    public void D2_listsDistributionOrdersToBePaidAndPaid() throws Exception {
        View orders = page(distribution(), DistriOrderFragment.class);
        assertTrue(Screens.visibleText(orders).startsWith("待分佣\n已分佣\n来源：小王\n待分佣\n机油\n¥99.00\nx2\n+¥9.90\n共2件,合计：\n¥198.00\n"));
        // The first page asks for status 1 with pageSize 20.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "status", "1"), server.last(ORDERS).fields);
        server.ok(ORDERS, "[" + String.format(ORDER_ROW, "2") + "]");
        // Switching tabs asks for page 1 again, now with status 2, and the row shows 已分佣.
        tap(orders, R.id.tv_distribution);
        awaitText(orders, "来源：小王\n已分佣\n");
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "status", "2"), server.last(ORDERS).fields);
    }

    @Test
    public void D3_listsAndSearchesDistributors() throws Exception {
        DistributionActivity screen = distribution();
        Screens.click(screen, R.id.tv_staff);
        View staff = page(screen, DistriStaffFragment.class);
        awaitText(staff, "张三\n累计订单5\n累计佣金50.00\n");
        // The first distributor load sends an empty param.
        assertEquals("", server.last(STAFF).fields.get("param"));
        server.ok(STAFF, "[]");
        ((SearchView) staff.findViewById(R.id.search_view)).setQuery("李四", true);
        awaitText(staff, "暂无分销员");
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "param", "李四"), server.last(STAFF).fields);
        ((SearchView) staff.findViewById(R.id.search_view)).setQuery("", false);
        Screens.await(() -> "".equals(server.last(STAFF).fields.get("param")));
    }

    @Test
    public void DC1_showsRealTimeTotalsAndRefreshes() throws Exception {
        DataCenterActivity screen = dataCenter("[]");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The header shows "截止" with today's date, followed by the four real-time totals.
        assertTrue(Screens.visibleText(screen).startsWith("数据中心\n截止" + today + "\n30\n8\n10\n520.50\n订单\n商品\n客户\n"));
        server.ok(REAL, "{\"visitorsNumber\":\"31\",\"transactionsNumber\":\"9\",\"ordersNumber\":\"11\",\"transactionAmount\":\"600\"}");
        Screens.click(screen, R.id.iv_refresh);
        awaitText(screen.getWindow().getDecorView(), "31\n9\n11\n600.00\n");
        // Two requests: one on opening, one from the refresh button.
        assertEquals(2, count(REAL));
    }

    @Test
    public void DC2_orderStatisticsByPeriod() throws Exception {
        View orders = page(dataCenter("[]"), OrderDataFragment.class);
        // The default period is yesterday, sent as type 1.
        assertEquals("1", awaitPost(D + "orderNumberYesterday.json").get("type"));
        Screens.await(() -> chart(orders, R.id.order_num_chat_view).equals("9时: 3\n10时: 5"));
        Screens.await(() -> chart(orders, R.id.order_amount_chat_view).equals("0-50: 4"));
        // Row 2 opens a month picker; confirming it as it stands picks the current month.
        tapRow(orders, R.id.rv_date_menu, 2);
        pick();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(Map.of("yearMonth", month), awaitPost(D + "orderNumberMonth.json"));
        // the area request goes out alongside, in either order
        Screens.await(() -> "3".equals(server.last(D + "orderNumberProvince.json").fields.get("type")));
        // The province request follows the period: type 3 with the picked month as dataParam.
        assertEquals(Map.of("type", "3", "dataParam", month), server.last(D + "orderNumberProvince.json").fields);
        Screens.await(() -> chart(orders, R.id.order_num_chat_view).equals("01: 2"));
        // The menu's third entry now shows the picked month in place of its label.
        assertTrue(Screens.visibleText(orders).startsWith("昨日\n今日\n" + month + "\n本年度\n"));
    }

    @Test
    public void DC3_orderStatisticsByRegion() throws Exception {
        View orders = page(dataCenter("[{\"provinceId\":\"44\",\"provinceName\":\"广东省\",\"number\":7}]"), OrderDataFragment.class);
        // The first province request is type 1 with an empty dataParam.
        assertEquals(Map.of("type", "1", "dataParam", ""), server.last(D + "orderNumberProvince.json").fields);
        Screens.await(() -> chart(orders, R.id.order_area_chat_view).equals("广东省: 7"));
        Screens.await(() -> chart(orders, R.id.order_num_chat_view).length() > 0); // the period reply holds the provinces to pick
        tap(orders, R.id.tv_province);
        // Confirming the province picker as it stands picks 广东省 (id 44), and the city request
        // carries its id and the current period.
        pick();
        assertEquals(Map.of("type", "1", "provinceId", "44", "dataParam", ""), awaitPost(D + "orderNumberCity.json"));
        Screens.await(() -> chart(orders, R.id.order_area_chat_view).equals("广州市: 5"));
        assertTrue(Screens.visibleText(orders).contains("全省\n广东省\n"));
        // "全省" asks for provinces again, so the province path has now been asked twice.
        tap(orders, R.id.tv_all_province);
        Screens.await(() -> chart(orders, R.id.order_area_chat_view).equals("广东省: 7"));
        assertEquals(2, count(D + "orderNumberProvince.json"));
        tapRow(orders, R.id.rv_date_menu, 2); // 本月, its picker cancelled: the period stays 昨日
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        tap(orders, R.id.tv_all_province);
        Screens.await(() -> count(D + "orderNumberProvince.json") == 3);
        // The cancelled picker left the period at yesterday, so the third province request is
        // still type 1.
        assertEquals(Map.of("type", "1", "dataParam", ""), server.last(D + "orderNumberProvince.json").fields);
    }

    @Test
    public void DC4_goodsStatistics() throws Exception {
        DataCenterActivity screen = dataCenter("[]");
        // rv_menu row 1 switches to the goods page, which then loads its own yesterday data.
        tapRow(screen.getWindow().getDecorView(), R.id.rv_menu, 1);
        View goods = page(screen, GoodsDataFragment.class);
        assertEquals("1", awaitPost(D + "orderGoodsNumberYesterday.json").get("type"));
        Screens.await(() -> chart(goods, R.id.sale_num_chat_view).equals("9时: 3\n10时: 5"));
        Screens.await(() -> chart(goods, R.id.sale_amount_chat_view).equals("0-50: 4"));
        Screens.await(() -> Screens.visibleText(goods).endsWith("机油\n9\n60%\n900\n4\n滤芯\n2\n10%\n40\n"));
        // Row 3 opens a year picker; confirming it as it stands sends the current year.
        tapRow(goods, R.id.rv_date_menu, 3);
        pick();
        assertEquals(Map.of("year", new SimpleDateFormat("yyyy").format(new Date())), awaitPost(D + "orderGoodsNumberYear.json"));
        Screens.await(() -> chart(goods, R.id.sale_num_chat_view).equals("2024-01: 8"));
    }

    @Test
    public void DC5_customerStatistics() throws Exception {
        DataCenterActivity screen = dataCenter("[]");
        // rv_menu row 2 switches to the customer page.
        tapRow(screen.getWindow().getDecorView(), R.id.rv_menu, 2);
        Screens.await(() -> server.last(D + "orderCustomerNumberYesterday.json") != null);
        View customers = page(screen, CustomerDataFragment.class);
        Screens.await(() -> chart(customers, R.id.sale_rate_chat_view).length() > 0);
        assertEquals("1", awaitPost(D + "orderCustomerNumberYesterday.json").get("type"));
        Screens.await(() -> chart(customers, R.id.sale_num_chat_view).equals("9时: 3\n10时: 5"));
        Screens.await(() -> chart(customers, R.id.sale_rate_chat_view).equals("新客户数量: 4\n老客户数量: 6"));
        tapRow(customers, R.id.rv_date_menu, 1);
        // Row 1 of the period menu sends type 2 to the same yesterday path.
        Screens.await(() -> "2".equals(server.last(D + "orderCustomerNumberYesterday.json").fields.get("type")));
    }

    /** Rules: no province to pick says so; an empty list shows its empty text; a failed request shows the server's message. */
    @Test
    public void rules_emptyAndFailedReplies() throws Exception {
        View orders = page(dataCenter("[]"), OrderDataFragment.class);
        // With "[]" as the provinces there is nothing to pick, so a toast is shown and no further
        // province or city request goes out.
        tap(orders, R.id.tv_province);
        assertEquals("无省份数据", Screens.lastToast());
        assertEquals(1, count(D + "orderNumberProvince.json"));

        DistributionActivity screen = distribution();
        View list = page(screen, DistriOrderFragment.class);
        server.ok(ORDERS, "[]");
        tap(list, R.id.tv_distribution);
        awaitText(list, "暂无订单");
        // A failure reply makes the screen show the server's message as a toast.
        server.fail(ORDERS, 500, "服务繁忙");
        tap(list, R.id.tv_wait_distribution);
        Screens.await(() -> "服务繁忙".equals(Screens.lastToast()));
        // a failed load-more asks for the same page again
        server.ok(ORDERS, "[" + String.join(",", Collections.nCopies(20, String.format(ORDER_ROW, "1"))) + "]");
        tap(list, R.id.tv_wait_distribution);
        awaitText(list, "来源：小王");
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        server.fail(ORDERS, 500, "网络繁忙");
        refresh.autoLoadMore();
        Screens.await(() -> "网络繁忙".equals(Screens.lastToast()));
        server.ok(ORDERS, "[]");
        long sent = count(ORDERS);
        refresh.autoLoadMore();
        Screens.await(() -> count(ORDERS) == sent + 1);
        // The retry after the failed load-more asks for page 2, not page 3.
        assertEquals(Map.of("pageNumber", "2", "pageSize", "20", "status", "1"), server.last(ORDERS).fields);
    }
}
