/*
 * Drives the shop's order screens end to end under Robolectric, checking what a merchant sees and
 * what reaches the server. Each test registers replies on the ShopServer per endpoint path before
 * the action that asks for them. It then opens the category tab or a single order screen, clicks
 * through it, and checks the visible text, the fields of the last request to a path, and the last
 * toast. The server field is created in setUp, used by every helper and released in tearDown.
 * Screens.await polls for results, while awaitAnswerHeld steps the main looper by hand so a reply
 * can be kept back mid-load.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.library.http.Http;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.OnTheWayShop.ui.MainActivity;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.ui.category.AfterSaleActivity;
import com.torledor.OnTheWayShop.ui.category.CategoryFragment;
import com.torledor.OnTheWayShop.ui.category.ClosedFragment;
import com.torledor.OnTheWayShop.ui.category.CompleteFragment;
import com.torledor.OnTheWayShop.ui.category.ContinueFragment;
import com.torledor.OnTheWayShop.ui.category.QueryEvaliateActivity;
import com.torledor.OnTheWayShop.ui.category.QueryLogisticsActivity;
import com.torledor.OnTheWayShop.ui.category.SelectExpressActivity;
import com.torledor.OnTheWayShop.ui.category.SendActivity;
import com.torledor.OnTheWayShop.ui.category.ShopOrderActivity;
import com.torledor.OnTheWayShop.ui.category.UpdateInfoActivity;
import com.torledor.OnTheWayShop.ui.home.GoodsSerchActivity;
import com.torledor.OnTheWayShop.ui.home.RefuseActivity;
import com.torledor.OnTheWayShop.ui.home.SaoyiSaoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import shopserver.ShopServer;

/**
 * Queued main-thread work runs only when the test drives the looper, through Screens.idle,
 * Screens.await or looper tasks run one at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {
    /**
     * Every path shares the P prefix. Each path is the key for server.ok, server.last and the
     * r.path filters, so a mistyped suffix makes that test's request miss its reply.
     */
    private static final String P = "api/shop/goodOrder/", LIST = P + "goodOrder.json", AFTER = P + "afterOrder.json",
            DEL = P + "deleteGoodOrder.json", SEARCH = P + "searchGoodOrder.json", DETAIL = P + "goodOrderDetails.json",
            CUSTOMER = P + "customerInfoDetails.json", UPDATE = P + "updateCustomerInfo.json", SHIPS = P + "shipDetails.json",
            AUTO = P + "autonumber.json", SHIP = P + "ship.json", LOGI = P + "viewLogistics.json", AFTER_LOGI = P + "viewAfterLogistics.json",
            COMMENTS = P + "viewComment.json", REPLY = P + "replyComment.json", DEL_REPLY = P + "deleteCommentReply.json",
            AFTER_DETAIL = P + "afterOrderDetails.json", AGREE_APPLY = P + "agreeAfterApply.json", REFUSE_APPLY = P + "refuseAfterApply.json",
            REFUSE_ORDER = P + "refuseAfterOrder.json", HARVEST = P + "afterConfirmHarvest.json", AGREE_ORDER = P + "agreeAfterOrder.json";
    /**
     * How the single goods entry carried by order(), detail() and afterSale() renders in every
     * list and detail screen; the price "99" shows with two decimals.
     */
    private static final String GOODS = "机油\n4L\n￥99.00\nx1\n";
    /**
     * Fresh for each test; the helpers and the lambdas passed to Screens.await read it.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // Every test gets an empty reply for the service-order list, so any screen that asks for
        // it is answered.
        server.ok("api/shop/serviceOrder/serviceOrderList.json", "[]");
    }

    /** A process runs AppApplication.onCreate once and has one set of EventBus subscribers; this JVM runs a test at a time. */
    @After
    public void tearDown() {
        Screens.done(server);
    }

    /** An order (orderType 1, status = orderStatus) or an after-sale order (orderType 2, status = status). */
    private static String order(int id, int orderType, int status) {
        // Writes the same status into orderStatus and status, so the row reads it whichever field
        // its type uses. For example, order(2, 2, 6) has orderSn GS2, sn AS2 and im buyer2, which
        // C6 expects as the chat id. Its refundPrice 50 shows as 小计：¥50.00 on after-sale rows,
        // while goods orders show actualAmount 99.
        return "{\"id\":\"" + id + "\",\"orderSn\":\"GS" + id + "\",\"sn\":\"AS" + id + "\",\"orderType\":" + orderType + ",\"type\":1,\"orderStatus\":"
                + status + ",\"status\":" + status + ",\"actualAmount\":\"99\",\"refundPrice\":\"50\",\"im\":\"buyer" + id + "\",\"nickName\":\"车主"
                + id + "\",\"goods\":[{\"goodsName\":\"机油\",\"specificationValue\":\"4L\",\"price\":\"99\",\"goodsNum\":\"1\"}]}";
    }

    private static String detail(int status) {
        // Fixed money fields let C7 trace each figure: couponDiscount 5 shows as -￥5.00,
        // freightAmount 10 as ¥10.00 and actualAmount 102 as ￥102.00. The billType, payType and
        // source codes render as the labels C7 expects.
        return "{\"orderSn\":\"GS1\",\"orderStatus\":" + status + ",\"cancelReason\":\"买家取消\",\"im\":\"buyer1\",\"nickName\":\"车主1\","
                + "\"receiverName\":\"张三\",\"receiverPhone\":\"13800000000\",\"receiverDetailAddress\":\"金陵市秦淮区1号\",\"goodsNum\":\"1\","
                + "\"goods\":[{\"goodsName\":\"机油\",\"specificationValue\":\"4L\",\"price\":\"99\",\"goodsNum\":\"1\"}],\"couponDiscount\":\"5\","
                + "\"memberDiscount\":\"2\",\"freightAmount\":\"10\",\"discountAmount\":\"7\",\"activityDiscount\":\"0\",\"actualAmount\":\"102\","
                + "\"billType\":2,\"buyerNote\":\"尽快发货\",\"createTime\":\"2024-05-01 10:00\",\"payTime\":\"2024-05-01 10:01\",\"payType\":2,\"source\":2}";
    }

    private static String afterSale(int status, int type) {
        // remainingTime 90061 is 86400 + 3600 + 60 + 1 seconds, which C12 expects as 还剩1天1小时1分.
        // logisticsSn SF1 is the return parcel number that C10 reads.
        return "{\"status\":" + status + ",\"type\":" + type + ",\"goodsStatus\":1,\"im\":\"buyer1\",\"nickName\":\"车主1\",\"createTime\":\"2024-05-01 10:00\","
                + "\"applyTime\":\"2024-05-01 10:00\",\"refundPrice\":\"50\",\"afterCause\":\"不想要了\",\"sn\":\"AS1\",\"logisticsSn\":\"SF1\","
                + "\"remainingTime\":90061,\"afterPics\":[{\"url\":\"a.jpg\"}],\"goods\":[{\"goodsName\":\"机油\",\"specificationValue\":\"4L\","
                + "\"price\":\"99\",\"goodsNum\":\"1\"}]}";
    }

    /** The category tab as the app opens it after login, its three lists given the reply. */
    private MainActivity category(String list) throws Exception {
        // The reply is set before the screen opens, so the first loads of all three tabs get the
        // same list.
        server.ok(LIST, list);
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, R.id.rb_category);
        // Counts rows by splitting on the orderSn key. One order gives two pieces, so one row;
        // "[]" gives one piece, so zero rows. This works because the text ends with "]" after the
        // last key, so split drops no piece.
        int rows = list.split("\"orderSn\"").length - 1;
        Screens.await(() -> loaded(tab(main, ContinueFragment.class), R.id.rv_goods_order, rows)
                && loaded(tab(main, CompleteFragment.class), R.id.rv_goods_order, rows) && loaded(tab(main, ClosedFragment.class), R.id.mClosedView, rows));
        return main;
    }

    /** A list shows its rows (or says it is empty) once its load is done. */
    private static boolean loaded(View tab, int listId, int rows) {
        // For zero rows the empty view must also be visible, because an item count of 0 already
        // holds before the load has landed.
        return list(tab, listId).getAdapter().getItemCount() == rows && (rows > 0 || tab.findViewById(R.id.item_empty_view).getVisibility() == View.VISIBLE);
    }

    /** Clicks a view of a tab of the category (ids repeat across the home and category tabs). */
    private static void tap(MainActivity main, Class<? extends Fragment> type, int id) {
        // Looks the id up inside the fragment's own view, then idles so the work the click starts
        // has run.
        tab(main, type).findViewById(id).performClick();
        Screens.idle();
    }

    /** How many order lists of a status were asked for. */
    private long listed(String status) {
        // Tests use this count to prove a reload happened. After deleting a closed order, the
        // count for "7" goes from 1 (the first load) to 2.
        return server.requests().stream().filter(r -> r.path.equals(LIST) && status.equals(r.fields.get("orderStatus"))).count();
    }

    /**
     * Runs the looper's tasks one at a time until the request is at the server, then waits for its answer without
     * running any more: the reply stays on the looper, not yet handed to the screen.
     */
    private static void awaitAnswerHeld(BooleanSupplier sent) throws InterruptedException {
        // Reads the private OkHttp client so the loop can see calls still in flight on its
        // dispatcher.
        OkHttpClient client = ReflectionHelpers.getField(Http.http, "client");
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most one looper task per pass, and only until the request is seen. After that it
        // only sleeps until no call is running, so the reply's callback waits on the looper
        // untouched. It gives up after 10 seconds.
        for (long deadline = System.currentTimeMillis() + 10000; !sent.getAsBoolean() || client.dispatcher().runningCallsCount() > 0; Thread.sleep(1)) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            if (!sent.getAsBoolean() && !looper.isIdle()) looper.runOneTask();
        }
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Searches top-level fragments, then the children of CategoryFragment, where the three
        // order tabs live. It returns the view of the first match.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return tab.getView();
            if (!(tab instanceof CategoryFragment)) continue;
            for (Fragment child : tab.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return child.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Lays the list out 480 wide and 20000 tall, so rows are bound for every item that fits.
        // Without this pass, findViewHolderForAdapterPosition finds no holder and the rows' text
        // is not visible.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    private static View root(Activity screen) {
        // The whole window of the activity, which is where visibleText and findViewsWithText
        // search.
        return screen.getWindow().getDecorView();
    }

    /** Waits for the screen to show the text, its lists laid out in full. */
    private static void awaitText(Activity screen, String text, int... lists) throws Exception {
        try {
            Screens.await(() -> {
                // Lays the given lists out again on every poll, so rows that arrived since the
                // last poll are bound before the text check.
                for (int id : lists) list(root(screen), id);
                return Screens.visibleText(screen).contains(text);
            });
        } catch (AssertionError e) {
            // The rethrown message carries the screen's current text, so a failure shows what was
            // there instead of a bare timeout.
            throw new AssertionError(Screens.visibleText(screen) + " lacks " + text);
        }
    }

    /** Clicks view id (or the row itself for 0) of a row. */
    private static void clickRow(View root, int listId, int position, int id) {
        // The position must have been bound by the layout in list(); an id of 0 clicks the row
        // itself.
        View row = list(root, listId).findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        Screens.idle();
    }

    private static String dialogText() {
        // Reads the most recently shown dialog, which after an idle is the one the last click
        // opened.
        return Screens.visibleText(root(ShadowDialog.getLatestDialog()));
    }

    private static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    private static void confirm(String question) {
        // Fails with the dialog's text if the question is missing, then confirms through tv_ok and
        // idles so the confirmed request is sent.
        assertTrue(dialogText(), dialogText().contains(question));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Screens.idle();
    }

    private static <T extends Activity> T open(Class<T> type, String id) {
        // The id is passed as a String extra; the screens read "id" from their intent.
        return Screens.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id));
    }

    @Test
    public void C1_listsOrdersInProgressByStatus() throws Exception {
        MainActivity main = category("[" + order(1, 1, 2) + "]");
        // The in-progress tab's first load asks for status 2, page 1, size 15.
        assertTrue(server.requests().stream().anyMatch(r -> r.fields.equals(Map.of("orderStatus", "2", "pageNumber", "1", "pageSize", "15"))));
        assertTrue(Screens.visibleText(main).contains("订单编号：GS1\n待发货\n" + GOODS + "共1件\n小计：¥99.00\n联系客户\n发货\n"));
        // Replaces the list reply before the tap, so the tab's own request gets the new rows.
        server.ok(LIST, "[" + order(2, 1, 1) + "]");
        tap(main, ContinueFragment.class, R.id.tv_wait_payment);
        awaitText(main, "订单编号：GS2\n待付款\n" + GOODS + "共1件\n小计：¥99.00\n联系客户\n");
        // Exactly one status-1 request shows the tab asked once, not again on top of the first
        // load.
        assertEquals(1, listed("1"));
        tap(main, ContinueFragment.class, R.id.tv_send);
        Screens.await(() -> listed("3") == 1);
    }

    @Test
    public void C2_listsAfterSaleOrders() throws Exception {
        MainActivity main = category("[]");
        // After-sale orders come from their own path. Their rows are titled by sn, priced by
        // refundPrice, and labelled and buttoned by status, 1 and 6 here.
        server.ok(AFTER, "[" + order(1, 2, 1) + "," + order(2, 2, 6) + "]");
        tap(main, ContinueFragment.class, R.id.tv_return_goods);
        awaitText(main, "订单编号：AS1\n待审核\n" + GOODS + "共1件\n小计：¥50.00\n拒绝\n同意\n订单编号：AS2\n待商家退款\n" + GOODS
                + "共1件\n小计：¥50.00\n拒绝退款\n同意退款\n", R.id.rv_goods_order);
        // The after-sale list sends only paging fields, with no orderStatus.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "15"), server.last(AFTER).fields);
    }

    @Test
    public void C3_listsCompletedOrdersReviewedOrNot() throws Exception {
        MainActivity main = category("[" + order(1, 1, 5) + "]");
        // Status 5 rows read 已评价 and offer 查看评价; status 4 rows read 未评价.
        tap(main, CategoryFragment.class, R.id.ll_complete);
        assertTrue(Screens.visibleText(main).contains("订单编号：GS1\n已评价\n" + GOODS + "共1件\n小计：¥99.00\n联系客户\n查看评价\n查看物流\n"));
        server.ok(LIST, "[" + order(2, 1, 4) + "]");
        tap(main, CompleteFragment.class, R.id.tv_wait_evaluate);
        awaitText(main, "订单编号：GS2\n未评价\n" + GOODS + "共1件\n小计：¥99.00\n联系客户\n查看物流\n");
        assertEquals(1, listed("4"));
        // a tab tapped while the other tab's rows are still on their way asks for its own rows at once
        server.ok(LIST, "[" + order(3, 1, 5) + "]");
        // A raw click with no idle leaves the status-5 request queued rather than sent.
        tab(main, CompleteFragment.class).findViewById(R.id.tv_evaluate).performClick();
        // Two status-5 requests: one from the first load and this one. Its reply is then held on
        // the looper.
        awaitAnswerHeld(() -> listed("5") == 2);
        server.ok(LIST, "[" + order(4, 1, 4) + "]");
        tap(main, CompleteFragment.class, R.id.tv_wait_evaluate);
        // GS4 must be on screen after the status-4 tap even though the status-5 reply was held
        // back first.
        awaitText(main, "订单编号：GS4\n未评价\n");
        assertEquals(2, listed("4"));
    }

    @Test
    public void C4_listsClosedOrders() throws Exception {
        MainActivity main = category("[" + order(1, 1, 7) + "]");
        tap(main, CategoryFragment.class, R.id.ll_closed);
        // Closed rows live in mClosedView, not rv_goods_order, and put the status label before the
        // order number.
        assertEquals(1, list(tab(main, ClosedFragment.class), R.id.mClosedView).getAdapter().getItemCount());
        assertTrue(Screens.visibleText(main).contains("已关闭\n订单编号：GS1\n" + GOODS + "共1件\n小计：¥99.00\n"));
        assertTrue(server.requests().stream().anyMatch(r -> r.fields.equals(Map.of("orderStatus", "7", "pageNumber", "1", "pageSize", "15"))));
    }

    @Test
    public void C5_deletesAClosedOrder() throws Exception {
        MainActivity main = category("[" + order(1, 1, 7) + "]");
        tap(main, CategoryFragment.class, R.id.ll_closed);
        server.ok(DETAIL, detail(7));
        // Clicking the whole closed row opens ShopOrderActivity, which loads DETAIL with that
        // row's id.
        clickRow(tab(main, ClosedFragment.class), R.id.mClosedView, 0, 0);
        ShopOrderActivity order = Screens.next(main);
        awaitText(order, "客户取消订单\n原因：买家取消\n");
        server.ok(DEL, "\"删除成功\"");
        // On a closed order the detail screen's btn_contact_user is the delete action and asks
        // before deleting.
        Screens.click(order, R.id.btn_contact_user);
        confirm("确认删除该订单?");
        // Deleting from the detail screen reloads the closed list, taking the status-7 count from
        // 1 to 2.
        Screens.await(() -> listed("7") == 2);
        assertEquals(Map.of("id", "1"), server.last(DEL).fields);
        assertEquals("删除成功", Screens.lastToast());
        // the row's own 删除订单 asks first, then deletes and reloads the list
        View closedList = tab(main, ClosedFragment.class).findViewById(R.id.refresh);
        // Waits for the refresh layout's private refreshing flag to clear, so the row clicked next
        // belongs to the reloaded list.
        Screens.await(() -> !ReflectionHelpers.<Boolean>getField(closedList, "refreshing")); // the reload above has landed
        clickRow(tab(main, ClosedFragment.class), R.id.mClosedView, 0, R.id.btn_delete_order);
        confirm("确认删除订单");
        // The row's own delete makes the third status-7 load and the second DEL request.
        Screens.await(() -> listed("7") == 3);
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals(DEL)).count());
    }

    @Test
    public void C6_searchesOrdersAndAfterSaleOrders() throws Exception {
        MainActivity main = category("[]");
        server.ok(SEARCH, "[" + order(1, 1, 7) + "," + order(2, 2, 2) + "]");
        tap(main, CategoryFragment.class, R.id.ll_search);
        GoodsSerchActivity search = Screens.next(main);
        // The search screen lists results before any keyword is typed.
        Screens.await(() -> list(root(search), R.id.mOrderView).getAdapter().getItemCount() == 2);
        // Leading and trailing spaces are trimmed: the request sends keyword "GS" with page size
        // 20.
        Screens.type(search, R.id.et_search, " GS ");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> server.last(SEARCH) != null && "GS".equals(server.last(SEARCH).fields.get("keyword")));
        assertEquals(Map.of("keyword", "GS", "pageNumber", "1", "pageSize", "20"), server.last(SEARCH).fields);
        awaitText(search, "订单编号：GS1\n已关闭\n" + GOODS + "共1件\n小计：¥99.00\n删除订单\n订单编号：GS2\n待客户发回商品\n" + GOODS
                + "共1件\n小计：¥99.00\n联系客户\n查看详情\n", R.id.mOrderView);
        // On the after-sale row, btn_query_logistics reads 查看详情 and starts AfterSaleActivity.
        clickRow(root(search), R.id.mOrderView, 1, R.id.btn_query_logistics);
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        clickRow(root(search), R.id.mOrderView, 1, R.id.btn_contact_user);
        ChatActivity chat = Screens.next(search);
        // The chat is keyed by the row's im field and titled with its nickName.
        assertEquals("buyer2", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        assertTrue(Screens.visibleText(chat).startsWith("车主2\n"));

        server.ok(DEL, "\"删除成功\"");
        // On the closed row, btn_contact_user is 删除订单.
        clickRow(root(search), R.id.mOrderView, 0, R.id.btn_contact_user);
        confirm("确认删除订单");
        Screens.await(() -> "删除成功".equals(Screens.lastToast()));
        assertEquals(Map.of("id", "1"), server.last(DEL).fields);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics for the button's label
    public void C7_showsAGoodsOrder() throws Exception {
        MainActivity main = category("[" + order(1, 1, 2) + "]");
        server.ok(DETAIL, detail(2));
        clickRow(tab(main, ContinueFragment.class), R.id.rv_goods_order, 0, 0);
        ShopOrderActivity order = Screens.next(main);
        awaitText(order, "收货人： 张三     13800000000\n收货地址：  金陵市秦淮区1号\n复制\n修改\n" + GOODS + "优惠券\n-￥5.00\n会员折扣\n-¥2.00\n活动优惠\n-¥0.00\n"
                + "运费\n¥10.00\n优惠合计\n¥7.00\n发票\n电子发票\n共1件\n实付：\n￥102.00\n备注\n尽快发货\n订单编号：GS1\n创建时间：2024-05-01 10:00\n"
                + "支付时间：2024-05-01 10:01\n支付方式：支付宝支付\n订单来源：App \n联系客户\n发货\n");
        assertEquals(Map.of("id", "1"), server.last(DETAIL).fields);
        TextView button = order.findViewById(R.id.btn_contact_user); // the label shows whole
        // The text layout must fit inside the button's height less its padding, so the label is
        // not cut off.
        assertTrue(button.getLayout().getHeight() <= button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom());
    }

    @Test
    public void C8_editsTheConsigneeOfAnUnshippedOrder() throws Exception {
        server.ok(DETAIL, detail(2));
        // Opened directly with id 1, without going through the list.
        ShopOrderActivity order = open(ShopOrderActivity.class, "1");
        awaitText(order, "修改");
        server.ok(CUSTOMER, "{\"receiverName\":\"张三\",\"receiverPhone\":\"13800000000\",\"receiverAreaId\":\"320101\","
                + "\"receiverAreaName\":\"江宁省金陵市秦淮区\",\"receiverDetailAddress\":\"1号\"}");
        Screens.click(order, R.id.btn_update);
        UpdateInfoActivity edit = Screens.next(order);
        // The edit screen loads CUSTOMER with the same id and fills the fields from the reply.
        awaitText(edit, "张三\n手机号码\n13800000000\n所在地区\n江宁省金陵市秦淮区\n详细地址\n1号\n");
        assertEquals(Map.of("id", "1"), server.last(CUSTOMER).fields);
        Screens.type(edit, R.id.et_user_name, "李四");
        Screens.click(edit, R.id.ll_region);
        ArrayList<View> ok = new ArrayList<>();
        // Finds the region picker's confirm button by its label, because the dialog's ids are not
        // used here.
        root(ShadowDialog.getLatestDialog()).findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        server.ok(UPDATE, "\"修改成功\"");
        Screens.click(edit, R.id.btn_determine);
        Screens.await(() -> "修改成功".equals(Screens.lastToast()));
        // The confirmed picker replaces both receiverAreaId and receiverAreaName with its current
        // selection, while the untouched phone and detail address are sent as loaded.
        assertEquals(Map.of("id", "1", "receiverAreaId", "110101", "receiverAreaName", "北平省东城市安定区", "receiverDetailAddress", "1号",
                "receiverName", "李四", "receiverPhone", "13800000000"), server.last(UPDATE).fields);
    }

    @Test
    public void C9_shipsAnOrderWithAPickedCourier() throws Exception {
        MainActivity main = category("[" + order(1, 1, 2) + "]");
        server.ok(DETAIL, detail(2));
        // On a status-2 row, btn_query_logistics is 发货 and opens SendActivity.
        clickRow(tab(main, ContinueFragment.class), R.id.rv_goods_order, 0, R.id.btn_query_logistics);
        SendActivity send = Screens.next(main);
        awaitText(send, "收货人：张三   13800000000\n收货地址： 金陵市秦淮区1号\n机油\n4L\n");
        server.ok(SHIPS, "[{\"id\":\"sf\",\"name\":\"顺丰速运\"},{\"id\":\"yt\",\"name\":\"圆通速递\"}]");
        Screens.click(send, R.id.ll_select);
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        // The courier picker is started for a result, so the test opens it from that intent and
        // hands its result back by hand.
        SelectExpressActivity couriers = Screens.open(SelectExpressActivity.class, pick.intent);
        Screens.await(() -> list(root(couriers), R.id.mExpressView).getAdapter().getItemCount() == 2);
        clickRow(root(couriers), R.id.mExpressView, 1, 0);
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(couriers).getResultIntent());
        Screens.type(send, R.id.et_address, "YT123");
        server.ok(SHIP, "\"发货成功\"");
        Screens.click(send, R.id.btn_send);
        // Shipping finishes the send screen and reloads the status-2 list, taking that count to 2.
        Screens.await(() -> send.isFinishing() && listed("2") == 2);
        // The picked courier's id goes in logisticsNumber and its name in logisticsCompany, next
        // to the typed number.
        assertEquals(Map.of("id", "1", "logisticsCompany", "圆通速递", "logisticsNumber", "yt", "logisticsSn", "YT123"), server.last(SHIP).fields);
        assertEquals("发货成功", Screens.lastToast());
    }

    @Test
    public void C10_tracksLogisticsOfAnOrderAndOfAReturnParcel() throws Exception {
        MainActivity main = category("[" + order(1, 1, 3) + "]");
        String track = "{\"data\":[{\"time\":\"2024-05-02 09:30:00\",\"ftime\":\"2024-05-02 09:30:00\",\"status\":\"派件中\",\"context\":\"金陵市 派件\"},"
                + "{\"time\":\"2024-05-01 18:00:00\",\"ftime\":\"2024-05-01 18:00:00\",\"status\":\"已揽收\",\"context\":\"梁溪市 揽件\"}]}";
        server.ok(LOGI, track);
        clickRow(tab(main, ContinueFragment.class), R.id.rv_goods_order, 0, R.id.btn_query_logistics);
        QueryLogisticsActivity logistics = Screens.next(main);
        // Each trace entry's time is split into month-day and hour:minute; entries keep the
        // reply's order.
        awaitText(logistics, "05-02\n09:30\n派件中\n金陵市 派件\n05-01\n18:00\n已揽收\n梁溪市 揽件\n");
        assertEquals(Map.of("id", "1"), server.last(LOGI).fields);

        server.ok(AFTER_DETAIL, afterSale(5, 2));
        AfterSaleActivity afterSale = open(AfterSaleActivity.class, "9");
        // An after-sale order in status 5 of type 2 shows the return parcel number and a logistics
        // link.
        awaitText(afterSale, "寄回单号：SF1\n查看物流\n");
        server.ok(AFTER_LOGI, track);
        Screens.click(afterSale, R.id.tv_query_logistics);
        awaitText(Screens.next(afterSale), "派件中");
        // The return parcel is queried on its own path with the after-sale id, not an order id.
        assertEquals(Map.of("id", "9"), server.last(AFTER_LOGI).fields);
    }

    @Test
    public void C11_readsRepliesToAndDeletesOrderReviews() throws Exception {
        MainActivity main = category("[" + order(1, 1, 5) + "]");
        tap(main, CategoryFragment.class, R.id.ll_complete);
        // isReply is filled in per reply: 2 shows 删除 and 回复, and 1 shows the stored reply text
        // with 删除.
        String comment = "[{\"goodsName\":\"机油\",\"goodCommentList\":[{\"id\":\"c1\",\"nickName\":\"车主1\",\"content\":\"发货很快\",\"isReply\":%d,"
                + "\"replyContent\":\"谢谢\",\"goodsCommentPic\":[]}]}]";
        server.ok(COMMENTS, String.format(comment, 2));
        clickRow(tab(main, CompleteFragment.class), R.id.rv_goods_order, 0, R.id.btn_query_evaluate);
        QueryEvaliateActivity reviews = Screens.next(main);
        awaitText(reviews, "车主1\n发货很快\n删除\n回复");
        // All reviews load on one page of 100.
        assertEquals(Map.of("id", "1", "pageNumber", "1", "pageSize", "100"), server.last(COMMENTS).fields);
        server.ok(REPLY, "\"ok\"");
        // Set before replying, so the reload the reply starts gets the replied version.
        server.ok(COMMENTS, String.format(comment, 1));
        clickRow(root(reviews), R.id.rc_commen, 0, R.id.tv_reply);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("谢谢");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Screens.await(() -> server.last(REPLY) != null);
        assertEquals(Map.of("id", "c1", "replyContent", "谢谢"), server.last(REPLY).fields);
        server.ok(DEL_REPLY, "\"ok\"");
        awaitText(reviews, "谢谢\n删除\n");
        clickRow(root(reviews), R.id.rc_commen, 0, R.id.tv_delete);
        // An empty question makes the text check pass for any dialog, so only the tv_ok click
        // matters here.
        confirm("");
        Screens.await(() -> server.last(DEL_REPLY) != null);
        assertEquals(Map.of("id", "c1"), server.last(DEL_REPLY).fields);
        // goods without a review have nothing to delete
        server.ok(COMMENTS, "[{\"goodsName\":\"滤芯\",\"goodCommentList\":[]}]");
        // Reopens with the same intent, so the same order id is used with a reply that holds no
        // reviews.
        QueryEvaliateActivity none = Screens.open(QueryEvaliateActivity.class, reviews.getIntent());
        awaitText(none, "滤芯");
        Dialog before = ShadowDialog.getLatestDialog();
        clickRow(root(none), R.id.rc_commen, 0, R.id.tv_delete);
        // Delete on goods with no review opens no dialog, because the latest dialog is still the
        // earlier one.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    /** The after-sale tab of the category, listing the given rows. */
    private MainActivity afterSales(String rows) throws Exception {
        MainActivity main = category("[]");
        server.ok(AFTER, "[" + rows + "]");
        tap(main, ContinueFragment.class, R.id.tv_return_goods);
        // Counts rows by the "sn" key, which occurs once per order() and is not matched by
        // "orderSn".
        Screens.await(() -> list(tab(main, ContinueFragment.class), R.id.rv_goods_order).getAdapter().getItemCount() == rows.split("\"sn\"").length - 1);
        return main;
    }

    @Test
    public void C12_showsAnAfterSaleOrder() throws Exception {
        MainActivity main = afterSales(order(1, 2, 1));
        server.ok(AFTER_DETAIL, afterSale(1, 1));
        clickRow(tab(main, ContinueFragment.class), R.id.rv_goods_order, 0, 0);
        AfterSaleActivity afterSale = Screens.next(main);
        // Type 1 reads 仅退款 and goodsStatus 1 reads 已收到货.
        awaitText(afterSale, "待审核\n还剩1天1小时1分\n退款金额\n+¥50.00\n" + GOODS + "售后类型\n仅退款\n货物状态\n已收到货\n退款原因：不想要了\n"
                + "退款金额：¥50.00\n申请时间：2024-05-01 10:00\n退款编号：AS1\n拒绝\n同意\n");
        assertEquals(Map.of("id", "1"), server.last(AFTER_DETAIL).fields);
    }

    @Test
    public void C13_approvesAnAfterSaleApplication() throws Exception {
        MainActivity main = afterSales(order(1, 2, 1));
        server.ok(AGREE_APPLY, "\"已同意\"");
        // On a status-1 after-sale row, btn_query_logistics is 同意.
        clickRow(tab(main, ContinueFragment.class), R.id.rv_goods_order, 0, R.id.btn_query_logistics);
        confirm("确认同意售后申请？");
        // After approval the after-sale list is loaded a second time.
        Screens.await(() -> "已同意".equals(Screens.lastToast()) && server.requests().stream().filter(r -> r.path.equals(AFTER)).count() == 2);
        assertEquals(Map.of("id", "1"), server.last(AGREE_APPLY).fields);
    }

    @Test
    public void C14_refusesAnApplicationOrARefundWithAReason() throws Exception {
        server.ok(AFTER_DETAIL, afterSale(1, 1));
        AfterSaleActivity afterSale = open(AfterSaleActivity.class, "1");
        awaitText(afterSale, "拒绝\n同意\n");
        Screens.click(afterSale, R.id.btn_contact_user);
        RefuseActivity refuse = Screens.next(afterSale);
        assertTrue(Screens.visibleText(refuse).startsWith("拒绝售后申请\n"));
        // The refusal reason is sent trimmed as auditCause.
        Screens.type(refuse, R.id.et_content, " 商品已使用 ");
        server.ok(REFUSE_APPLY, "\"已拒绝\"");
        Screens.click(refuse, R.id.btn_determine);
        Screens.await(refuse::isFinishing);
        assertEquals(Map.of("auditCause", "商品已使用", "id", "1"), server.last(REFUSE_APPLY).fields);
        assertEquals("已拒绝", Screens.lastToast());

        MainActivity main = afterSales(order(2, 2, 6));
        clickRow(tab(main, ContinueFragment.class), R.id.rv_goods_order, 0, R.id.btn_contact_user);
        refuse = Screens.next(main);
        // A status-6 row's refuse opens the same screen titled for a refund, which posts to
        // REFUSE_ORDER instead of REFUSE_APPLY.
        assertTrue(Screens.visibleText(refuse).startsWith("拒绝退款\n"));
        Screens.type(refuse, R.id.et_content, "未收到退货");
        server.ok(REFUSE_ORDER, "\"已拒绝退款\"");
        Screens.click(refuse, R.id.btn_determine);
        Screens.await(() -> server.requests().stream().filter(r -> r.path.equals(AFTER)).count() == 2);
        assertEquals(Map.of("auditCause", "未收到退货", "id", "2"), server.last(REFUSE_ORDER).fields);
    }

    @Test
    public void C15_confirmsReceiptOfReturnedGoods() throws Exception {
        server.ok(AFTER_DETAIL, afterSale(5, 2));
        AfterSaleActivity afterSale = open(AfterSaleActivity.class, "1");
        // Status 5 reads 待商家收货, and btn_contact_user becomes the receipt confirmation.
        awaitText(afterSale, "待商家收货\n");
        server.ok(HARVEST, "\"已收货\"");
        Screens.click(afterSale, R.id.btn_contact_user);
        confirm("确认是否收货？");
        Screens.await(() -> "已收货".equals(Screens.lastToast()));
        assertEquals(Map.of("id", "1"), server.last(HARVEST).fields);
    }

    @Test
    public void C16_approvesARefund() throws Exception {
        server.ok(AFTER_DETAIL, afterSale(6, 1));
        AfterSaleActivity afterSale = open(AfterSaleActivity.class, "1");
        awaitText(afterSale, "待商家退款\n");
        // Status 6 ends with the refund pair of buttons, and btn_query_logistics is 同意退款.
        assertTrue(Screens.visibleText(afterSale).endsWith("拒绝退款\n同意退款\n"));
        server.ok(AGREE_ORDER, "\"退款成功\"");
        Screens.click(afterSale, R.id.btn_query_logistics);
        confirm("确认同意退款？");
        Screens.await(() -> "退款成功".equals(Screens.lastToast()));
        assertEquals(Map.of("id", "1"), server.last(AGREE_ORDER).fields);
    }

    @Test
    public void aScannedWaybillFillsTheNumberAndItsCourier() throws Exception {
        server.ok(DETAIL, detail(2));
        SendActivity send = open(SendActivity.class, "1");
        // Camera permission is granted first, so the click starts the scanner for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.click(send, R.id.saomiao);
        ShadowActivity.IntentForResult scan = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(SaoyiSaoActivity.class.getName(), scan.intent.getComponent().getClassName());
        server.ok(AUTO, "{\"id\":\"sf\",\"name\":\"顺丰速运\"}");
        // The scanned number is sent to AUTO, and the reply picks the courier shown and later
        // shipped.
        shadowOf(send).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SF999"));
        awaitText(send, "顺丰速运\n快递单号\nSF999\n");
        assertEquals(Map.of("logisticsSn", "SF999"), server.last(AUTO).fields);
        server.ok(SHIP, "\"发货成功\"");
        Screens.click(send, R.id.btn_send);
        Screens.await(send::isFinishing);
        assertEquals(Map.of("id", "1", "logisticsCompany", "顺丰速运", "logisticsNumber", "sf", "logisticsSn", "SF999"), server.last(SHIP).fields);
    }

    @Test
    public void inputChecks() throws Exception {
        server.ok(CUSTOMER, "{\"receiverName\":\"张三\",\"receiverPhone\":\"13800000000\",\"receiverDetailAddress\":\"1号\"}");
        UpdateInfoActivity edit = open(UpdateInfoActivity.class, "1");
        awaitText(edit, "1号");
        int[] fields = {R.id.et_user_name, R.id.et_phone, R.id.et_address};
        String[] messages = {"姓名不能为空", "电话号码不能为空", "地址不能为空"};
        for (int i = 0; i < fields.length; i++) {
            // Blanks one field at a time with a space, so whitespace alone counts as empty. The
            // fields are checked in order: name, phone, address.
            Screens.type(edit, fields[i], " ");
            Screens.click(edit, R.id.btn_determine);
            assertEquals(messages[i], Screens.lastToast());
            // Refills the field so the next pass's message comes from the next field only.
            Screens.type(edit, fields[i], "x");
        }
        server.ok(DETAIL, detail(2));
        SendActivity send = open(SendActivity.class, "1");
        awaitText(send, "张三");
        Screens.type(send, R.id.et_address, "SF1");
        // A waybill number with no courier picked is refused locally.
        Screens.click(send, R.id.btn_send);
        assertEquals("请填写完整信息", Screens.lastToast());
        RefuseActivity refuse = Screens.open(RefuseActivity.class, new Intent(RuntimeEnvironment.getApplication(), RefuseActivity.class)
                .putExtra("id", "1").putExtra("status", 1));
        Screens.click(refuse, R.id.btn_determine);
        assertEquals("请输入拒绝原因", Screens.lastToast());
        // None of the refused submits reached the server.
        assertNull(server.last(UPDATE));
        assertNull(server.last(SHIP));
        assertNull(server.last(REFUSE_APPLY));
    }

    @Test
    public void aTrackingNumberTheServerRejectsSaysSo() throws Exception {
        // A 500 reply on the logistics path shows a fixed message rather than the server's text.
        server.fail(LOGI, 500, "查询失败");
        Screens.open(QueryLogisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), QueryLogisticsActivity.class)
                .putExtra("id", "1").putExtra("type", 1));
        Screens.await(() -> "物流单号有误".equals(Screens.lastToast()));
    }
}
