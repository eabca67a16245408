/*
 * Drives the home tab's service-order screens under Robolectric against a scripted local server,
 * checking both what each screen shows and which form fields it posts. Each test first queues
 * canned JSON replies with server.ok or server.fail, then opens a screen and clicks through rows
 * and dialogs. It waits until an adapter's row count or the visible text settles, then compares
 * the last recorded request to each endpoint. Helpers build order JSON, force a list through a
 * fixed measure and layout so its rows have view holders, and find recorded requests by path
 * suffix. setUp takes a fresh server for every test and tearDown passes it to Screens.done.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.OnTheWayShop.ui.MainActivity;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.ui.category.QueryEvaliateActivity;
import com.torledor.OnTheWayShop.ui.home.CheckActivity;
import com.torledor.OnTheWayShop.ui.home.OrderDetailsActivity;
import com.torledor.OnTheWayShop.ui.home.QrCodeActivity;
import com.torledor.OnTheWayShop.ui.home.SearchActivity;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Every endpoint shares the prefix P, and count matches recorded requests by path ending, so
     * these paths stay relative to the server base.
     */
    private static final String P = "api/shop/serviceOrder/", LIST = P + "serviceOrderList.json", VIEW = P + "serviceOrderView.json",
            OFF = P + "orderWriteOff.json", DEL = P + "serviceOrderDelete.json", COMMENTS = P + "viewComment.json",
            REPLY = P + "commentReply.json", DEL_REPLY = P + "deleteCommentReply.json", FIND = P + "serviceOrderFind.json";
    /**
     * Assigned anew by setUp before each test; every reply a test queues with ok or fail goes to
     * this instance.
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

    /**
     * One list row whose id also drives orderSn, im and nickName: order(3, 4) gives "SN3", im
     * "buyer3" and status 4, so assertions can tie visible text, chat ids and extras back to the
     * row.
     */
    private static String order(int id, int status) {
        return "{\"id\":\"" + id + "\",\"orderSn\":\"SN" + id + "\",\"orderStatus\":" + status + ",\"actualAmount\":\"88\",\"im\":\"buyer"
                + id + "\",\"nickName\":\"车主" + id + "\",\"orderGoodsListResult\":[{\"goodsName\":\"精洗\",\"specificationValue\":\"五座\","
                + "\"price\":\"88\",\"goodsNum\":\"1\"}]}";
    }

    /**
     * Joins rows with ids 1 to count into a JSON array: orders(10, 15) gives 15 rows, a full page
     * at the pageSize 15 the list asks for, and a count of 0 gives "[]".
     */
    private static String orders(int status, int count) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 1; i <= count; i++) out.append(i > 1 ? "," : "").append(order(i, status));
        return out.append("]").toString();
    }

    /**
     * Detail reply for order 1 whose amounts agree: discounts 5, 2 and 0 make the 7 shown as the
     * total discount, and 88 less 7 is the 81 shown as paid; billType, payType and source are
     * numbers that H2 expects to see as labels.
     */
    private static String detail(int status) {
        return "{\"orderSn\":\"SN1\",\"orderStatus\":" + status + ",\"cancelReason\":\"买家取消\",\"im\":\"buyer1\",\"nickName\":\"车主1\","
                + "\"orderGoods\":[{\"goodsName\":\"精洗\",\"price\":\"88\",\"goodsNum\":\"1\"}],\"goodsNum\":\"1\",\"couponDiscount\":\"5\","
                + "\"memberDiscount\":\"2\",\"discountAmount\":\"7\",\"activityDiscount\":\"0\",\"actualAmount\":\"81\",\"billType\":2,"
                + "\"buyerNote\":\"下午到店\",\"createTime\":\"2024-05-01 10:00\",\"payTime\":\"2024-05-01 10:01\",\"payType\":1,\"source\":2}";
    }

    /** The home tab as the app opens it after login, showing the orders the server gave. */
    private MainActivity home(String list) throws Exception {
        // Queued before the screen opens because the list is requested as the home tab starts.
        server.ok(LIST, list);
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The expected row count is the number of "\"id\"" keys: splitting orders(10, 1) on that
        // key gives 2 pieces, so 1 row, while "[]" gives 1 piece, so 0 rows.
        awaitRows(main, R.id.rv_server_order, list.split("\"id\"").length - 1);
        return main;
    }

    /**
     * A RecyclerView binds no view holders until it has been measured and laid out, so this gives
     * it 480 by 20000 pixels, tall enough for every row here, before rows are read or clicked.
     */
    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    private static void awaitRows(Activity screen, int id, int count) throws Exception {
        // The list is laid out again on each poll, so rows that arrive after an asynchronous reply
        // are counted.
        Screens.await(() -> list(screen, id).getAdapter().getItemCount() == count);
    }

    /** Clicks view id (or the row itself for 0) of the first row. */
    private static void clickRow(Activity screen, int listId, int id) {
        // Only position 0 is used; on an empty list findViewHolderForAdapterPosition returns null
        // and this throws.
        View row = list(screen, listId).findViewHolderForAdapterPosition(0).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        Screens.idle();
    }

    /**
     * The most recently shown dialog, so dialogClick acts on whatever dialog the previous click
     * opened.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void dialogClick(int id) {
        dialog().findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Counts every recorded request whose path ends with the suffix; H3 compares it before and
     * after to see the home list reload.
     */
    private int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    @Test
    public void H1_listsOrdersByStatusWithPaging() throws Exception {
        server.ok("api/shop/auths/loginByMsg.json", "{\"authentication\":\"s1\",\"im\":\"shop1\",\"nickName\":\"小店\","
                + "\"isPassword\":1,\"isSubmit\":2,\"auditType\":2,\"auditStatus\":2}");
        server.ok("api/shop/auths/getUserSig.json", "{\"im\":\"shop1\",\"userSig\":\"sig1\"}");
        server.ok(LIST, orders(10, 15));
        LoginActivity login = Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Screens.type(login, R.id.et_fast_phone, "13800001111");
        Screens.type(login, R.id.et_code, "1234");
        Screens.click(login, R.id.btn_login);
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Screens.next(login);
        awaitRows(main, R.id.rv_server_order, 15);
        assertEquals(Map.of("orderStatus", "10", "pageNumber", "1", "pageSize", "15"), server.last(LIST).fields);
        String shown = Screens.visibleText(main);
        assertTrue(shown, shown.contains("订单编号：SN1\n待使用\n精洗\n五座\n￥88.00\nx1\n共1件\n小计：¥88.00\n联系买家\n核销"));

        // A one-row page is queued before load-more so the appended row can be counted.
        server.ok(LIST, "[" + order(16, 10) + "]");
        ((SmartRefreshLayout) main.findViewById(R.id.refresh)).autoLoadMore();
        awaitRows(main, R.id.rv_server_order, 16);
        assertEquals("2", server.last(LIST).fields.get("pageNumber"));

        server.ok(LIST, "[]");
        // ll_close switches the list to orderStatus 7 with pageNumber back to 1; the empty reply
        // brings up the no-orders text.
        Screens.click(main, R.id.ll_close);
        awaitRows(main, R.id.rv_server_order, 0);
        assertEquals(Map.of("orderStatus", "7", "pageNumber", "1", "pageSize", "15"), server.last(LIST).fields);
        assertTrue(Screens.visibleText(main).contains("暂无订单"));
    }

    @Test
    public void H2_showsServiceOrderDetail() throws Exception {
        MainActivity main = home(orders(10, 1));
        server.ok(VIEW, detail(10));
        clickRow(main, R.id.rv_server_order, 0);
        OrderDetailsActivity details = Screens.next(main);
        // The detail arrives asynchronously, so the test waits for the goods list to fill before
        // reading any text.
        Screens.await(() -> list(details, R.id.mCommodityView).getAdapter().getItemCount() == 1);
        assertEquals(Map.of("orderId", "1"), server.last(VIEW).fields);
        String shown = Screens.visibleText(details);
        for (String s : new String[]{"精洗", "-￥5.00", "-¥2.00", "-¥0.00", "¥7.00", "电子发票", "共1件", "¥81.00", "下午到店",
                "订单编号：SN1", "创建时间：2024-05-01 10:00", "支付时间：2024-05-01 10:01", "支付方式:  微信支付", "订单来源：App", "联系客户\n核销"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        Screens.click(details, R.id.btn_reply);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(CheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void H3_writesOffByTypedOrScannedCode() throws Exception {
        MainActivity main = home(orders(10, 1));
        clickRow(main, R.id.rv_server_order, R.id.btn_write_off);
        CheckActivity check = Screens.next(main);
        // Camera permission is granted first so the scan tap starts QrCodeActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.click(check, R.id.iv_scan);
        ShadowActivity.IntentForResult scan = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(QrCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        Screens.open(QrCodeActivity.class, scan.intent);
        // The scanner's SCAN_RESULT extra is handed back by hand and lands in et_code.
        shadowOf(check).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "PK123"));
        assertEquals("PK123", ((TextView) check.findViewById(R.id.et_code)).getText().toString());
        Screens.type(check, R.id.et_code, " PK123 "); // typed with spaces around it

        server.ok(OFF, "\"核销成功\"");
        // Loads counted before the write-off so the wait below sees the home list reload
        // afterwards.
        int loads = count(LIST);
        Screens.click(check, R.id.btn_determine);
        Screens.await(() -> check.isFinishing() && count(LIST) > loads);
        assertEquals(Map.of("orderId", "1", "serviceCode", "PK123"), server.last(OFF).fields);
        assertEquals("核销成功", Screens.lastToast());
    }

    @Test
    public void H4_deletesClosedOrder() throws Exception {
        MainActivity main = home(orders(7, 1));
        assertTrue(Screens.visibleText(main).contains("已关闭\n精洗\n五座\n￥88.00\nx1\n共1件\n小计：¥88.00\n删除订单\n"));
        server.ok(DEL, "\"删除成功\"");
        // The reload after deletion gets this empty list, so the row count falls to 0.
        server.ok(LIST, "[]");
        clickRow(main, R.id.rv_server_order, R.id.btn_delete_order);
        assertTrue(Screens.visibleText(dialog().getWindow().getDecorView()).contains("确认删除该订单?"));
        dialogClick(R.id.tv_ok);
        awaitRows(main, R.id.rv_server_order, 0);
        assertEquals(Map.of("orderId", "1"), server.last(DEL).fields);
        assertFalse(dialog().isShowing());
        assertEquals("删除成功", Screens.lastToast());
    }

    @Test
    public void H5_readsRepliesToAndDeletesReviews() throws Exception {
        // The stored name is what the reply is shown under once the reviews reload.
        Hawk.put("login_user_name", "小店");
        MainActivity main = home(orders(5, 1));
        // isReply is filled per step: 2 for the first load, when the row offers both delete and
        // reply, and 1 for the reload after replying, when the reply text appears under the stored
        // name.
        String comment = "[{\"goodsName\":\"精洗\",\"price\":\"88\",\"goodsNum\":\"1\",\"goodCommentList\":[{\"id\":\"c1\",\"nickName\":\"车主1\","
                + "\"content\":\"洗得很干净\",\"isReply\":%d,\"replyContent\":\"谢谢惠顾\",\"goodsCommentPic\":[{\"image\":\"a.jpg\",\"type\":1}]}]}]";
        server.ok(COMMENTS, String.format(comment, 2));
        clickRow(main, R.id.rv_server_order, R.id.btn_delete_order);
        QueryEvaliateActivity reviews = Screens.next(main);
        awaitRows(reviews, R.id.rc_commen, 1);
        // Reviews are fetched as one page of 100, keyed by the order id.
        assertEquals(Map.of("id", "1", "pageNumber", "1", "pageSize", "100"), server.last(COMMENTS).fields);
        assertTrue(Screens.visibleText(reviews).contains("车主1\n洗得很干净\n删除\n回复"));

        server.ok(REPLY, "\"ok\"");
        server.ok(COMMENTS, String.format(comment, 1));
        clickRow(reviews, R.id.rc_commen, R.id.tv_reply);
        ((EditText) dialog().findViewById(R.id.et_content)).setText("谢谢惠顾");
        dialogClick(R.id.tv_ok);
        Screens.await(() -> list(reviews, R.id.rc_commen) != null && Screens.visibleText(reviews).contains("小店\n谢谢惠顾\n删除\n"));
        assertEquals(Map.of("id", "c1", "replyContent", "谢谢惠顾"), server.last(REPLY).fields);

        server.ok(DEL_REPLY, "\"ok\"");
        clickRow(reviews, R.id.rc_commen, R.id.tv_delete);
        dialogClick(R.id.tv_ok);
        // The delete posts asynchronously, so the wait needs both the recorded request and the
        // success toast.
        Screens.await(() -> server.last(DEL_REPLY) != null && "删除成功".equals(Screens.lastToast()));
        assertEquals(Map.of("id", "c1"), server.last(DEL_REPLY).fields);
    }

    @Test
    public void H6_searchesServiceOrders() throws Exception {
        MainActivity main = home("[]");
        Screens.click(main, R.id.ll_search);
        SearchActivity search = Screens.next(main);
        server.ok(FIND, "[" + order(3, 4) + "]");
        Screens.type(search, R.id.et_search, " SN3 ");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(search, R.id.mOrderView, 1);
        assertEquals(Map.of("parameter", "SN3", "pageNumber", "1", "pageSize", "15"), server.last(FIND).fields);
        assertTrue(Screens.visibleText(search).contains("订单编号：SN3\n待评价\n精洗"));
        clickRow(search, R.id.mOrderView, 0);
        assertEquals("3", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void N3_chatsWithTheCustomerOfAnOrder() throws Exception {
        MainActivity main = home(orders(10, 1));
        clickRow(main, R.id.rv_server_order, R.id.btn_contact_user);
        ChatActivity chat = Screens.next(main);
        assertEquals("buyer1", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        assertTrue(Screens.visibleText(chat).startsWith("车主1\n"));
    }

    @Test
    public void inputChecks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("id", "1");
        CheckActivity check = Screens.open(CheckActivity.class, intent);
        Screens.type(check, R.id.et_code, "  ");
        Screens.click(check, R.id.btn_determine);
        assertEquals("取货编码不能为空！", Screens.lastToast());

        // A minimal review with isReply 2 and no content, enough for the reply button to appear.
        server.ok(COMMENTS, "[{\"goodsName\":\"精洗\",\"goodCommentList\":[{\"id\":\"c1\",\"isReply\":2,\"goodsCommentPic\":[]}]}]");
        intent = new Intent(RuntimeEnvironment.getApplication(), QueryEvaliateActivity.class).putExtra("id", "1").putExtra("type", "server");
        QueryEvaliateActivity reviews = Screens.open(QueryEvaliateActivity.class, intent);
        awaitRows(reviews, R.id.rc_commen, 1);
        clickRow(reviews, R.id.rc_commen, R.id.tv_reply);
        dialogClick(R.id.tv_ok);
        assertEquals("回复内容不能为空", Screens.lastToast());
        assertNull(server.last(OFF));
        assertNull(server.last(REPLY));
    }

    @Test
    public void closedOrderDetailShowsTheReasonAndDeletes() throws Exception {
        server.ok(VIEW, detail(7));
        server.ok(DEL, "\"ok\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "1");
        OrderDetailsActivity details = Screens.open(OrderDetailsActivity.class, intent);
        Screens.await(() -> Screens.visibleText(details).contains("订单已关闭\n原因：买家取消\n"));
        Screens.click(details, R.id.btn_contact_user);
        dialogClick(R.id.tv_ok);
        Screens.await(details::isFinishing);
        assertEquals(Map.of("orderId", "1"), server.last(DEL).fields);
        assertEquals("删除成功", Screens.lastToast());
    }

    @Test
    public void aDetailThatFailsToLoadClosesWithTheMessage() throws Exception {
        server.fail(VIEW, 500, "订单不存在");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "9");
        OrderDetailsActivity details = Screens.open(OrderDetailsActivity.class, intent);
        Screens.await(details::isFinishing);
        assertEquals("订单不存在", Screens.lastToast());
    }
}
