/*
 * Exercises the car-wash and road-rescue order screens against the shop server. Each test primes
 * JSON replies per endpoint with server.ok, opens a screen, waits on row counts, visible text or
 * request counts, then checks what is shown and the form fields the screen posted. The JSON
 * builders splice the shared CAR and PEOPLE fragments into list rows and detail bodies. list,
 * awaitRows and clickRow lay out a RecyclerView so its rows exist to count and click. A server is
 * made per test, and the default EventBus is reset after each test.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.ui.mine.carwash.CarWashActivity;
import com.torledor.OnTheWayShop.ui.mine.carwash.CarWashInfoActivity;
import com.torledor.OnTheWayShop.ui.mine.carwash.WashCarCommenActivity;
import com.torledor.OnTheWayShop.ui.mine.rescue.AllRescueFragment;
import com.torledor.OnTheWayShop.ui.mine.rescue.ElectrifyFragment;
import com.torledor.OnTheWayShop.ui.mine.rescue.RescueEvaluateActivity;
import com.torledor.OnTheWayShop.ui.mine.rescue.RescueInfoActivity;
import com.torledor.OnTheWayShop.ui.mine.rescue.RoadRescueActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import shopserver.ShopServer;

/** Car wash (W1–W3) and road rescue (R1–R3), from the screens the Mine grid opens. */
@RunWith(RobolectricTestRunner.class)
public class WashRescueJobsTest {
    /**
     * Endpoint paths, all under P; the server's replies and recorded requests are keyed by these.
     */
    private static final String P = "api/shop/mine/", WASH = P + "washCarOrderList.json", WASH_VIEW = P + "washCarOrderView.json",
            WASH_COMMENT = P + "washCarComment.json", RESCUE = P + "roadRescueOrderList.json",
            RESCUE_VIEW = P + "roadRescueOrderView.json", RESCUE_COMMENT = P + "roadRescueComment.json";
    /**
     * Key-value fragments without braces, spliced into several bodies so that list, detail and
     * review show the same car and people.
     */
    private static final String CAR = "\"brandName\":\"宝马\",\"model\":\"X5\",\"carNum\":\"京A12345\"";
    private static final String PEOPLE = "\"userName\":\"张三\",\"phone\":\"13800000000\",\"riderRealName\":\"李四\",\"riderPhone\":\"13900000000\","
            + "\"riderJobNum\":\"R001\",\"orderSn\":\"SN1\",\"orderTime\":\"2024-05-01 08:00\",\"payTime\":\"2024-05-01 08:01\"";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    /** The screens of a test stay alive; their fragments must not hear the next test's search events. */
    @After
    public void tearDown() throws Exception {
        Screens.done(server);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * One list row; id sets both the order id and the house number, so rows can be told apart in
     * the text (id 2 gives 幸福路2号). The list shows realAmount as sent, ￥88.5, and distance 1234 as
     * 距离1.23km.
     */
    private static String wash(int id, String status) {
        return "{\"id\":\"" + id + "\",\"orderStatus\":\"" + status + "\",\"serviceTime\":\"2024-05-01 09:00\",\"addressDetail\":\"幸福路"
                + id + "号\",\"distance\":\"1234\",\"realAmount\":\"88.5\"}";
    }

    private static String washes(int from, int to, String status) {
        StringBuilder out = new StringBuilder("[");
        // Ids from to to inclusive, with a comma before each row but the first: washes(1, 3, ...)
        // gives three rows.
        for (int i = from; i <= to; i++) out.append(i > from ? "," : "").append(wash(i, status));
        return out.append("]").toString();
    }

    /**
     * type becomes roadRescueId; R1 expects a type 1 row to show the target address and a type 2
     * row to show the car instead.
     */
    private static String rescue(int id, String type, String status) {
        return "{\"id\":\"" + id + "\",\"orderStatus\":\"" + status + "\",\"roadRescueId\":\"" + type + "\",\"roadRescueName\":\"拖车\","
                + "\"realAmount\":\"200\",\"distance\":\"1500\",\"addressDetail\":\"幸福路1号\",\"targetAreaName\":\"朝阳区\","
                + "\"targetAdress\":\"建国路2号\"," + CAR + "}";
    }

    /**
     * extra is inserted raw before the closing brace, so it must be empty or begin with a comma.
     */
    private static String washDetail(int status, String extra) {
        return "{\"orderStatus\":" + status + ",\"payType\":1,\"source\":\"2\",\"serviceTime\":\"2024-05-01 09:00\",\"startTime\":\"09:05\","
                + "\"endTime\":\"09:50\",\"areaName\":\"朝阳区\",\"addressDetail\":\"幸福路1号\",\"distance\":2567,\"realAmount\":\"88.5\","
                + "\"couponDiscount\":\"5\",\"memberDiscount\":\"2\",\"discountAmount\":\"7\",\"billType\":2,\"buyerNote\":\"请带水\","
                + PEOPLE + ",\"washCarOrderItems\":[{\"logo\":\"\"," + CAR + ",\"washCarPics\":[{\"image\":\"a.png\"}]}]" + extra + "}";
    }

    /**
     * pictures is spliced the same way as washDetail's extra; type again sets roadRescueId, which
     * decides whether target address and total distance are shown.
     */
    private static String rescueDetail(int type, String pictures) {
        return "{\"orderStatus\":6,\"payType\":4,\"source\":\"1\",\"roadRescueId\":" + type + ",\"roadRescueName\":\"拖车\","
                + "\"realAmount\":\"200\",\"memberDiscount\":\"10\",\"couponDiscount\":\"5\",\"discountAmount\":\"15\",\"billType\":1,"
                + "\"buyerNote\":\"尽快\",\"distance\":1500,\"totalDistance\":12345,\"addressDetail\":\"幸福路1号\",\"targetAreaName\":"
                + "\"朝阳区\",\"targetAdress\":\"建国路2号\",\"logo\":\"\"," + CAR + "," + PEOPLE + pictures + "}";
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // An exact 480 by 4000 measure and layout make the list bind and attach its rows under
        // Robolectric, so view holders and children exist; it is redone on each call because the
        // data may have changed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static void awaitRows(View root, int id, int count) throws Exception {
        // The adapter can be null until the screen's reply arrives, so that is checked before
        // counting.
        Screens.await(() -> list(root, id).getAdapter() != null && list(root, id).getAdapter().getItemCount() == count);
    }

    /** Clicks view id (or the row itself for 0) of a row. */
    private static void clickRow(View root, int listId, int position, int id) {
        // Needs the rows laid out by list; findViewHolderForAdapterPosition returns null for a row
        // not laid out, and .itemView would then throw.
        View row = list(root, listId).findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        Screens.idle();
    }

    private static void awaitText(View root, String text) throws Exception {
        try {
            Screens.await(() -> Screens.visibleText(root).contains(text));
        } catch (AssertionError e) {
            // Rethrows with the whole visible text, so a failed wait shows what was on screen.
            throw new AssertionError(Screens.visibleText(root) + " lacks " + text);
        }
    }

    private void awaitPosts(String path, int count) throws Exception {
        // Counts every request to path since the server started, not only new ones; W1 expects 4
        // after first page, second page, tab switch and search.
        Screens.await(() -> server.requests().stream().filter(r -> r.path.equals(path)).count() == count);
    }

    private static void search(Activity screen, String text) {
        Screens.type(screen, R.id.et_search, text);
        ((TextView) screen.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    private static void assertDialed(Activity from, String phone) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row check the
        // customer dial and then the technician dial.
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Screens.open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static View tab(FragmentActivity screen, Class<?> type) {
        // Looks the fragment up by a tag equal to its class name; a missing tag or a fragment
        // without a view would throw here.
        return screen.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    /** The car-wash list as the Mine grid opens it, showing the rows given. */
    private CarWashActivity washList(String rows) throws Exception {
        server.ok(WASH, rows);
        CarWashActivity washes = open(CarWashActivity.class);
        // The expected count comes from the reply: each row has one "id" key, so splitting on it
        // yields one more piece than rows. Two rows give 3 pieces and a count of 2.
        awaitRows(washes.getWindow().getDecorView(), R.id.rv_car_wash, rows.split("\"id\"").length - 1);
        return washes;
    }

    /** The road-rescue screen as the Mine grid opens it, its 全部 tab showing the rows given. */
    private RoadRescueActivity rescueList(String rows) throws Exception {
        server.ok(RESCUE, rows);
        RoadRescueActivity rescue = open(RoadRescueActivity.class);
        // Same count as washList; roadRescueId does not match, because the split text needs a
        // quote before the lower-case id.
        awaitRows(tab(rescue, AllRescueFragment.class), R.id.mAllRescueView, rows.split("\"id\"").length - 1);
        return rescue;
    }

    @Test
    public void W1_listsWashOrdersByStatusSearchesAndPages() throws Exception {
        CarWashActivity washes = washList(washes(1, 20, "3"));
        View root = washes.getWindow().getDecorView();
        // Map equality checks the exact field set: first page, 20 a page, an empty address filter
        // and status 3 on opening.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "addressLike", "", "orderStatus", "3"), server.last(WASH).fields);
        assertTrue(Screens.visibleText(list(root, R.id.rv_car_wash)).startsWith("￥88.5\n幸福路1号\n2024-05-01 09:00\n距离1.23km\n￥88.5\n幸福路2号\n"));
        assertFalse(Screens.visibleText(root).contains("查看评价"));
        server.ok(WASH, washes(21, 21, "3"));
        ((SmartRefreshLayout) washes.findViewById(R.id.refresh)).autoLoadMore();
        awaitRows(root, R.id.rv_car_wash, 21);
        assertEquals("2", server.last(WASH).fields.get("pageNumber"));
        server.ok(WASH, "[" + wash(5, "6") + "]");
        // Switching to the reviewed tab restarts at page 1 with status 6 and replaces the rows,
        // leaving 1.
        Screens.click(washes, R.id.ll_evaluate);
        awaitRows(root, R.id.rv_car_wash, 1);
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "addressLike", "", "orderStatus", "6"), server.last(WASH).fields);
        assertTrue(Screens.visibleText(list(root, R.id.rv_car_wash)).contains("幸福路5号\n2024-05-01 09:00\n距离1.23km\n查看评价\n"));
        // Spaces around the text are trimmed before it is posted as addressLike, and the tab's
        // status 6 is kept.
        search(washes, " 幸福路 ");
        awaitPosts(WASH, 4);
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "addressLike", "幸福路", "orderStatus", "6"), server.last(WASH).fields);
    }

    @Test
    public void W2_viewsAWashOrderAndCallsCustomerAndTechnician() throws Exception {
        CarWashActivity washes = washList("[" + wash(7, "6") + "]");
        // Two picture lists are given, one per recycler on the detail screen, and each is checked
        // below to hold one item.
        server.ok(WASH_VIEW, washDetail(6, ",\"washCarServicePicResults\":[{\"image\":\"a.png\"}],\"washCarServicePicResultList\":[{\"image\":\"b.png\"}]"));
        clickRow(washes.getWindow().getDecorView(), R.id.rv_car_wash, 0, 0);
        CarWashInfoActivity detail = Screens.next(washes);
        View root = detail.getWindow().getDecorView();
        // Expected mappings from this body: payType 1 shows as 微信, source 2 as App, billType 2 as
        // 电子发票, distance 2567 as 2.57km, and startTime and endTime as arrival and completion;
        // money gets two decimals.
        awaitText(root, "洗车订单详情\n已完成\n￥88.50\n幸福路1号\n距离2.57km\n2024-05-01 09:00\n客户：张三\n电话：13800000000\n"
                + "技师：李四\n电话：13900000000\n工号：R001\n宝马-X5\n车牌号：京A12345\n优惠券\n-¥5.00\n会员折扣\n-¥2.00\n优惠合计\n￥7.00\n"
                + "发票\n电子发票\n共1件\n实付：\n￥88.50\n备注\n请带水\n订单编号：SN1\n创建时间：2024-05-01 08:00\n付款时间：2024-05-01 08:01\n"
                + "支付方式：微信\n订单来源：App\n到达时间：09:05\n完成时间：09:50\n查看评价\n");
        assertEquals(Map.of("id", "7"), server.last(WASH_VIEW).fields);
        assertEquals(1, list(root, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals(1, list(root, R.id.recyclerViewOk).getAdapter().getItemCount());
        // Granting CALL_PHONE first makes the call icons dial at once;
        // callsWaitForThePhonePermission covers the ungranted case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.click(detail, R.id.iv_call_user);
        assertDialed(detail, "13800000000");
        Screens.click(detail, R.id.iv_call_mechanic);
        assertDialed(detail, "13900000000");
        Screens.click(detail, R.id.look_commen);
        Intent review = shadowOf(detail).getNextStartedActivity();
        assertEquals(WashCarCommenActivity.class.getName(), review.getComponent().getClassName());
        // The order id travels to the review screen as a string extra.
        assertEquals("7", review.getStringExtra("id"));
    }

    @Test
    public void W3_readsAWashOrdersReview() throws Exception {
        CarWashActivity washes = washList("[" + wash(5, "6") + "]");
        server.ok(WASH_COMMENT, "{\"realAmount\":\"88.5\",\"addressDetail\":\"幸福路5号\",\"userAvatar\":\"\",\"userName\":\"张三\",\"content\":"
                + "\"洗得很干净\",\"riderAvatar\":\"\",\"riderRealName\":\"李四\",\"riderJobNum\":\"R001\",\"washCarOrderItems\":[{" + CAR + "}],"
                + "\"pics\":[{\"image\":\"a.png\",\"type\":1},{\"image\":\"b.mp4\",\"type\":2}]}");
        // Clicks the row's review button rather than the row, which would open the detail screen.
        clickRow(washes.getWindow().getDecorView(), R.id.rv_car_wash, 0, R.id.btn_query_evaluate);
        WashCarCommenActivity review = Screens.next(washes);
        View root = review.getWindow().getDecorView();
        awaitText(root, "查看评价\n李四\n工号：R001\n服务：上门洗车\n￥88.50\n宝马-X5\n车牌号：京A12345\n幸福路5号\n张三\n洗得很干净\n");
        assertEquals(Map.of("id", "5"), server.last(WASH_COMMENT).fields);
        RecyclerView pictures = list(root, R.id.recyclerView);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Picture type 1 hides the video marker and type 2 shows it; getChildAt works because list
        // laid out both rows.
        assertEquals(View.INVISIBLE, pictures.getChildAt(0).findViewById(R.id.img_video).getVisibility());
        assertEquals(View.VISIBLE, pictures.getChildAt(1).findViewById(R.id.img_video).getVisibility());
    }

    @Test
    public void R1_listsRescueOrdersByTypeAndStatusAndSearches() throws Exception {
        RoadRescueActivity rescue = rescueList("[" + rescue(1, "1", "3") + "," + rescue(2, "2", "3") + "]");
        // The 全部 tab posts type 0 with status 3 on opening.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "type", "0", "addressLike", "", "orderStatus", "3"), server.last(RESCUE).fields);
        assertTrue(Screens.visibleText(list(tab(rescue, AllRescueFragment.class), R.id.mAllRescueView)).equals(
                "幸福路1号\n朝阳区建国路2号\n距离1.5km\n￥ 200.00(拖车)\n幸福路1号\n宝马-X5\n距离1.5km\n￥ 200.00(拖车)\n"));
        server.ok(RESCUE, "[" + rescue(3, "2", "7") + "]");
        Screens.click(rescue, R.id.tv_electrify);
        View electrify = tab(rescue, ElectrifyFragment.class);
        awaitRows(electrify, R.id.mElectrifyView, 1);
        // The new tab posts type 2 but keeps status 3 until its own status is changed.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "type", "2", "addressLike", "", "orderStatus", "3"), server.last(RESCUE).fields);
        assertFalse(tab(rescue, AllRescueFragment.class).isShown());
        server.ok(RESCUE, "[]");
        electrify.findViewById(R.id.ll_close).performClick();
        awaitRows(electrify, R.id.mElectrifyView, 0);
        // Closing picks status 7 for this tab; the empty reply leaves no rows and the 暂无订单
        // placeholder.
        assertEquals("7", server.last(RESCUE).fields.get("orderStatus"));
        assertTrue(Screens.visibleText(electrify).contains("暂无订单"));
        search(rescue, "幸福路");
        // Waits until a request carries the filter; that request keeps the electrify tab's type 2
        // and status 7.
        Screens.await(() -> "幸福路".equals(server.last(RESCUE).fields.get("addressLike")));
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "type", "2", "addressLike", "幸福路", "orderStatus", "7"), server.last(RESCUE).fields);
    }

    @Test
    public void R2_viewsARescueOrderAndCallsCustomerAndTechnician() throws Exception {
        RoadRescueActivity rescue = rescueList("[" + rescue(9, "1", "6") + "]");
        server.ok(RESCUE_VIEW, rescueDetail(1, ",\"roadRescuePicList\":[{\"image\":\"a.png\"}],\"roadRescueServicePicResults\":[{\"image\":"
                + "\"a.png\",\"createTime\":\"10:00\"}],\"roadRescueServicePicResultList\":[{\"image\":\"b.png\",\"createTime\":\"11:00\"}]"));
        clickRow(tab(rescue, AllRescueFragment.class), R.id.mAllRescueView, 0, 0);
        RescueInfoActivity detail = Screens.next(rescue);
        // From rescueDetail: payType 4 shows 余额, source 1 小程序, billType 1 本次不开具发票, and
        // totalDistance 12345 全程12.35km; the two service picture lists give arrival 10:00 and
        // completion 11:00.
        awaitText(detail.getWindow().getDecorView(), "救援订单详情\n已完成\n¥200.00（拖车）\n宝马X5\n车牌号：京A12345\n幸福路1号\n朝阳区建国路2号\n"
                + "全程12.35km\n距离1.5km\n客户：张三\n电话：13800000000\n技师：李四\n电话：13900000000\n工号：R001\n优惠券\n-¥5.00\n"
                + "会员折扣\n-¥10.00\n优惠合计\n¥15.00\n发票\n本次不开具发票\n实付：\n￥200.00\n备注\n尽快\n订单编号：SN1\n"
                + "创建时间：2024-05-01 08:00\n付款时间：2024-05-01 08:01\n支付方式：余额\n订单来源：小程序\n骑手到达时间：10:00\n"
                + "骑手完成时间：11:00\n查看评价\n");
        assertEquals(Map.of("id", "9"), server.last(RESCUE_VIEW).fields);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.click(detail, R.id.iv_call_user);
        assertDialed(detail, "13800000000");
        Screens.click(detail, R.id.iv_call_mechanic);
        assertDialed(detail, "13900000000");
        // btn_contact_user opens the review screen for order 9 here.
        Screens.click(detail, R.id.btn_contact_user);
        Intent review = shadowOf(detail).getNextStartedActivity();
        assertEquals(RescueEvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("9", review.getStringExtra("id"));
    }

    @Test
    public void R3_readsARescueOrdersReview() throws Exception {
        RoadRescueActivity rescue = rescueList("[" + rescue(9, "1", "6") + "]");
        server.ok(RESCUE_COMMENT, "{\"roadRescueId\":1,\"realAmount\":\"200\"," + CAR + ",\"addressDetail\":\"幸福路1号\",\"targetAreaName\":"
                + "\"朝阳区\",\"targetAdress\":\"建国路2号\",\"userAvatar\":\"\",\"userName\":\"张三\",\"riderAvatar\":\"\",\"riderRealName\":"
                + "\"李四\",\"riderJobNum\":\"R001\",\"content\":\"来得很快\",\"pics\":[{\"image\":\"a.png\",\"type\":1}]}");
        clickRow(tab(rescue, AllRescueFragment.class), R.id.mAllRescueView, 0, R.id.btn_query_evaluate);
        RescueEvaluateActivity review = Screens.next(rescue);
        View root = review.getWindow().getDecorView();
        // The service line reads 道路救援 here and 上门洗车 for a wash, and this review also shows the
        // target address.
        awaitText(root, "查看评价\n李四\n工号：R001\n服务：道路救援\n￥200.00\n宝马-X5\n车牌号：京A12345\n幸福路1号\n朝阳区建国路2号\n张三\n来得很快\n");
        assertEquals(Map.of("id", "9"), server.last(RESCUE_COMMENT).fields);
        assertEquals(1, list(root, R.id.recyclerView).getAdapter().getItemCount());
    }

    /** The list asks 20 a page, so a page of 16 is the last one. */
    @Test
    public void washListStopsPagingOnAShortPage() throws Exception {
        CarWashActivity washes = washList(washes(1, 16, "3"));
        // autoLoadMore returns false once no more data is flagged, and the footer shows the
        // no-more text; the single request proves no second page was asked for.
        assertFalse(((SmartRefreshLayout) washes.findViewById(R.id.refresh)).autoLoadMore());
        assertTrue(Screens.visibleText(washes).contains(com.scwang.smartrefresh.layout.footer.ClassicsFooter.REFRESH_FOOTER_NOTHING));
        assertEquals(1, server.requests().size());
    }

    @Test
    public void detailsFollowTheStatusAndRescueType() throws Exception {
        // Opened directly with an id extra, skipping the list, so only the detail endpoint is
        // involved.
        server.ok(WASH_VIEW, washDetail(7, ",\"cancelReason\":\"客户取消\""));
        CarWashInfoActivity closed = Screens.open(CarWashInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarWashInfoActivity.class).putExtra("id", "7"));
        // Status 7 is closed, with the cancelReason shown after 原因.
        awaitText(closed.getWindow().getDecorView(), "已关闭\n原因客户取消\n");
        assertFalse(Screens.visibleText(closed).contains("完成时间") || Screens.visibleText(closed).contains("查看评价"));
        server.ok(WASH_VIEW, washDetail(3, ""));
        CarWashInfoActivity started = Screens.open(CarWashInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarWashInfoActivity.class).putExtra("id", "8"));
        awaitText(started.getWindow().getDecorView(), "已出发\n");
        // Status 3 shows 已出发 and a visible map.
        assertTrue(started.findViewById(R.id.map).isShown());
        // a completion picture without an arrival one (crashed when read from the arrival list)
        server.ok(RESCUE_VIEW, rescueDetail(2, ",\"roadRescueServicePicResultList\":[{\"image\":\"b.png\",\"createTime\":\"11:00\"}]"));
        RescueInfoActivity tyre = Screens.open(RescueInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RescueInfoActivity.class).putExtra("id", "9"));
        awaitText(tyre.getWindow().getDecorView(), "幸福路1号\n距离1.5km\n");
        assertTrue(Screens.visibleText(tyre).contains("\n骑手完成时间：11:00\n"));
        // Type 2 shows the start address and distance but neither total distance nor target
        // address.
        assertFalse(Screens.visibleText(tyre).contains("全程") || Screens.visibleText(tyre).contains("建国路"));
    }

    @Test
    public void callsWaitForThePhonePermission() throws Exception {
        server.ok(RESCUE_VIEW, rescueDetail(1, ""));
        RescueInfoActivity detail = Screens.open(RescueInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RescueInfoActivity.class).putExtra("id", "9"));
        awaitText(detail.getWindow().getDecorView(), "电话：13800000000");
        Screens.click(detail, R.id.iv_call_user);
        // Without a grant, the click only requests CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Exactly one activity was started and it is not a call; the next lookup is empty.
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(detail).getNextStartedActivity().getAction()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
