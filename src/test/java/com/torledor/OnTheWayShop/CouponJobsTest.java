/*
 * Drives the coupon screens end to end under Robolectric against a ShopServer: each test opens the
 * coupon list, taps rows, buttons, dialogs and the screens they start, then checks what is shown
 * and the form fields of the requests sent. setUp gives every test a server whose list path
 * answers with three coupons, and tearDown passes it to Screens.done. The helpers share that
 * server: posted and reloads count list requests to tell when an action has made the list load
 * again, confirm answers a confirmation dialog, and editor opens the add/edit screen on a stored
 * coupon. A screen started for a result is fed back with back, which only works once that screen
 * has set its result.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.ui.mine.commodity.SelectClassifyActivity;
import com.torledor.OnTheWayShop.ui.mine.coupon.*;
import com.torledor.OnTheWayShop.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import shopserver.ShopServer;

/** Coupons (K1–K8), run from the coupon list as the Mine grid opens it. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    /**
     * Endpoint paths, all under the mine API prefix; server.ok sets the reply for a path, and
     * server.last and server.requests look up what was posted to it.
     */
    private static final String M = "api/shop/mine/", LIST = M + "couponManage.json", DETAIL = M + "couponDetails.json",
            SAVE = M + "addOrUpdatecoupon.json", STOP = M + "stopCoupon.json", DEL = M + "deleteCoupon.json",
            SHARE = M + "couponShare.json", GOODS = M + "couponGoodsInfo.json", CATEGORY = M + "couponCategory.json";
    /**
     * Two goods for the picker: only id 7 carries sales and stock, so its row shows "销量5" and
     * "库存30"; picking all of them returns "7,8".
     */
    private static final String TWO_GOODS = "[{\"id\":\"7\",\"name\":\"机油\",\"minPrice\":\"9.9\",\"maxPrice\":\"19.9\","
            + "\"salesNum\":\"5\",\"surplusRepertorySum\":\"30\"},{\"id\":\"8\",\"name\":\"雨刷\",\"minPrice\":\"3\",\"maxPrice\":\"3\"}]";
    /**
     * A stored coupon detail for the edit tests: conditionType 1 with no conditionPrice,
     * limitNumType 2 with restrictSum 3, and goodsType 3 with goods 7 and 8. On save, K3 expects
     * these back as goodsIds "7,8," (with a trailing comma) and an empty conditionPrice.
     */
    private static final String EDIT = "{\"conditionType\":1,\"discountPrice\":\"5\",\"grantSum\":\"50\",\"limitNumType\":2,"
            + "\"restrictSum\":\"3\",\"goodsType\":3,\"shopCouponGoodsResult\":[{\"id\":\"7\"},{\"id\":\"8\"}],"
            + "\"startTime\":\"2030-01-01 08:00:00\",\"endTime\":\"2030-02-01 08:00:00\",\"meetSuperposition\":\"2\"}";
    /**
     * A fresh server for each test, set in setUp and shared by every helper that reads requests.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // The status/goodsType pairs (2,1), (1,3) and (4,2) give row 0 stop and share buttons, row
        // 1 delete and edit, and row 2 republish only; K3, K4, K6, K7 and K8 rely on these rows.
        server.ok(LIST, "[" + coupon(5, 2, 1) + "," + coupon(6, 1, 3) + "," + coupon(7, 4, 2) + "]");
    }

    @After
    public void tearDown() {
        Screens.done(server);
    }

    private static String coupon(int id, int status, int goodsType) {
        // Only id, status and goodsType vary, so every row shows ￥10, 剩余40/100 and the same
        // validity period, which lets K1 assert a whole row's text.
        return "{\"id\":\"" + id + "\",\"status\":" + status + ",\"goodsType\":" + goodsType + ",\"discountPrice\":\"10\","
                + "\"grantSum\":\"100\",\"surplusSum\":\"40\",\"startTime\":\"2030-01-01\",\"endTime\":\"2030-02-01\"}";
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> map = new HashMap<>();
        // Pairs consecutive arguments as key and value; a later duplicate key overwrites an
        // earlier one, and an odd count throws at kv[i + 1]. As a HashMap it equals any Map with
        // the same entries, in any order.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    private List<Map<String, String>> posted(String path) {
        // Fields of each request to the path, in server order; callers use its size as a counter
        // of how often the path was asked for.
        return server.requests().stream().filter(r -> r.path.equals(path)).map(r -> r.fields).collect(Collectors.toList());
    }

    /** The coupon list as the Mine grid opens it, its first page shown. */
    private static CouponManageActivity manage() throws Exception {
        CouponManageActivity screen = Screens.open(CouponManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponManageActivity.class));
        // Waits for at least one laid-out row, so the list reply must not be empty.
        Screens.await(() -> ((RecyclerView) screen.findViewById(R.id.rv_coupon)).getChildCount() > 0);
        return screen;
    }

    private static int rows(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        // Reports 0 until the RecyclerView has laid out a child, so a count taken before the first
        // layout doesn't count as loaded data. After that it is the adapter's full count, not just
        // the visible rows, which is how K1 sees 16 after a 15-row page plus one.
        return view.getChildCount() == 0 ? 0 : view.getAdapter().getItemCount();
    }

    /** The rows a list shows; each reply puts a new list in place. */
    private static Object shown(Activity screen) {
        // Returns the adapter's data list itself; callers compare it by identity (!=) to tell that
        // a reply has put a new list in place.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.mCommodityView)).getAdapter()).getData();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView view = screen.findViewById(list);
        // Scrolls first because findViewHolderForAdapterPosition returns null for a position that
        // isn't laid out; the idle lets that layout happen.
        view.scrollToPosition(position);
        Screens.idle();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(Activity screen, int list, int position, int child) {
        View row = row(screen, list, position);
        (child == 0 ? row : row.findViewById(child)).performClick();
        Screens.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void back(Activity caller, Activity called) {
        // Robolectric delivers the called screen's starting intent, result code and result data to
        // the caller's onActivityResult. The called screen must already have set its result, for
        // example by its confirm button.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        Screens.idle();
    }

    /** Picks today on the date wheels, then the time; returns what the row shows. */
    private static String pickTime(Activity screen, int rowId, int hour, int minute) {
        Screens.click(screen, rowId);
        ArrayList<View> found = new ArrayList<>();
        // Presses the first "确定" in the date dialog with its wheels untouched, so the date is
        // today; that opens a TimePickerDialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        String shown = ((TextView) ((ViewGroup) screen.findViewById(rowId)).getChildAt(1)).getText().toString();
        // The row's second child shows today plus the time with zero seconds: hour 9, minute 5
        // gives "<today> 09:05:00".
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + String.format(" %02d:%02d:00", hour, minute), shown);
        return shown;
    }

    /** Checks the confirmation's text and answers OK; returns the fields of the request it sends. */
    private Map<String, String> confirm(String text, String path) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the latest dialog, so it must be called right after the tap that opened the
        // confirmation.
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        // Waits for the request the OK sends, then returns its fields.
        Screens.await(() -> server.last(path) != null);
        return server.last(path).fields;
    }

    /** Waits for the list to be asked for again after the action, and for the reply to be shown. */
    private void reloads(Activity screen, Step action) throws Exception {
        // The count is taken before the action, because the action itself may send the list
        // request.
        int before = posted(LIST).size();
        action.run();
        // Waits for both a new list request and the refresh layout's first child being hidden, so
        // the reply has been applied before the test goes on.
        Screens.await(() -> posted(LIST).size() > before
                && ((ViewGroup) screen.findViewById(R.id.refresh)).getChildAt(0).getVisibility() == View.GONE);
    }

    /**
     * A Runnable that may throw, so actions with checked exceptions, such as confirm, can be
     * passed as lambdas.
     */
    private interface Step {
        void run() throws Exception;
    }

    /** The editor opened by a row's second button, its stored coupon loaded. */
    private AddCouponActivity editor(CouponManageActivity manage, int position, String detail) throws Exception {
        // The detail reply must be set before the tap, since the tap sends the detail request. On
        // a not-started or expired row, btn_share is the button that opens the editor.
        server.ok(DETAIL, detail);
        tap(manage, R.id.rv_coupon, position, R.id.btn_share);
        AddCouponActivity edit = Screens.next(manage);
        // A filled start date is the sign that the detail reply has been applied to the form.
        Screens.await(() -> text(edit, R.id.tv_satrt_date).length() > 0);
        return edit;
    }

    @Test
    public void K1_listsCouponsByStatusWithPaging() throws Exception {
        StringBuilder page = new StringBuilder("[");
        // A full page of 15 rows, matching the pageSize the request carries, with status 2 and
        // goodsType cycling 1, 2, 3, 4, 1 … through i % 4 + 1.
        for (int i = 0; i < 15; i++) page.append(i > 0 ? "," : "").append(coupon(i, 2, i % 4 + 1));
        server.ok(LIST, page + "]");
        CouponManageActivity screen = manage();
        assertEquals(map("status", "2", "pageNumber", "1", "pageSize", "15"), server.last(LIST).fields);
        assertEquals("￥10\n全部商品可用\n剩余40/100\n有效期:2030-01-01-2030-02-01\n停用\n分享\n",
                Screens.visibleText(row(screen, R.id.rv_coupon, 0)));
        // scopes[i] is the text for goodsType i + 1, which rows 0 to 3 carry.
        String[] scopes = {"全部商品可用", "分类商品可用", "指定商品可用", "指定店铺可用"};
        for (int i = 0; i < 4; i++) {
            assertEquals(scopes[i], ((TextView) row(screen, R.id.rv_coupon, i).findViewById(R.id.tv_describe)).getText());
        }
        // The next page holds one coupon of status 4; row 15 then shows only the republish button.
        server.ok(LIST, "[" + coupon(99, 4, 1) + "]");
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh)).autoLoadMore();
        // 16 rows: the new page is added to the first 15, not put in their place.
        Screens.await(() -> rows(screen, R.id.rv_coupon) == 16);
        assertEquals("2", server.last(LIST).fields.get("pageNumber"));
        assertEquals("￥10\n全部商品可用\n剩余40/100\n有效期:2030-01-01-2030-02-01\n重新发布\n",
                Screens.visibleText(row(screen, R.id.rv_coupon, 15)));
        // Each tab sends page 1 with its own status; the last tab returns to status 2.
        int[] tabs = {R.id.tv_not_started, R.id.tv_empty, R.id.tv_expire, R.id.tv_stop_using, R.id.tv_received};
        String[] status = {"1", "3", "4", "5", "2"};
        for (int i = 0; i < tabs.length; i++) {
            int tab = tabs[i];
            reloads(screen, () -> Screens.click(screen, tab));
            assertEquals(map("status", status[i], "pageNumber", "1", "pageSize", "15"), server.last(LIST).fields);
        }
        // The reply is still the single status-4 coupon set for the second page, so every tab
        // reload leaves one row.
        assertEquals(1, rows(screen, R.id.rv_coupon));
    }

    @Test
    public void K2_addsACouponForPickedGoodsWithAPerUserLimit() throws Exception {
        server.ok(GOODS, TWO_GOODS);
        server.ok(SAVE, "\"添加成功\"");
        CouponManageActivity manage = manage();
        Screens.click(manage, R.id.btn_add_coupon);
        AddCouponActivity add = Screens.next(manage);
        assertEquals("新增优惠券", ((Toolbar) add.findViewById(R.id.toolbar)).getTitle());
        Screens.type(add, R.id.et_denomination, "10");
        Screens.type(add, R.id.et_condition, "99");
        Screens.type(add, R.id.et_count, "100");
        // Both times are picked today; their shown text is what the save must send as startTime
        // and endTime.
        String start = pickTime(add, R.id.ll_start_date, 9, 5), end = pickTime(add, R.id.ll_end_date, 21, 30);
        Screens.click(add, R.id.ll_range);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(1).performClick();
        Screens.idle();
        SelectCommodityActivity goods = Screens.next(add);
        Screens.await(() -> rows(goods, R.id.mCommodityView) == 2);
        // Checks only good 7, so goodsIds is "7".
        tap(goods, R.id.mCommodityView, 0, R.id.cb_is_check);
        Screens.click(goods, R.id.btn_confirm);
        back(add, goods);
        Screens.click(add, R.id.ll_limit);
        LimitActivity limit = Screens.next(add);
        Screens.type(limit, R.id.tv_count, "2");
        Screens.click(limit, R.id.btn_determine);
        back(add, limit);
        ((CompoundButton) add.findViewById(R.id.sw_not_limit)).setChecked(true);
        assertEquals("部分商品可用/每人限领2张", text(add, R.id.tv_range) + "/" + text(add, R.id.tv_limit));
        // The save makes the list on the coupon screen load again, which reloads waits for.
        reloads(manage, () -> Screens.click(add, R.id.btn_determine));
        // An added coupon has no id and operationType 1; conditionType 2 comes with the typed
        // threshold 99, and the per-user limit of 2 is sent as limitNumType 2 with restrictSum 2.
        assertEquals(map("conditionPrice", "99", "conditionType", "2", "discountPrice", "10", "endTime", end,
                "goodsIds", "7", "goodsType", "3", "grantSum", "100", "limitNumType", "2", "operationType", "1",
                "restrictSum", "2", "startTime", start, "meetSuperposition", "1"), server.last(SAVE).fields);
        assertTrue(add.isFinishing());
        assertEquals("添加成功", Screens.lastToast());
    }

    @Test
    public void K3_editsANotStartedCoupon() throws Exception {
        server.ok(SAVE, "\"修改成功\"");
        CouponManageActivity manage = manage();
        // The regex drops everything up to and including the validity line, leaving only the row's
        // buttons; row 1 has status 1.
        assertEquals("删除\n修改\n", Screens.visibleText(row(manage, R.id.rv_coupon, 1)).replaceAll("(?s).*有效期[^\n]*\n", ""));
        AddCouponActivity edit = editor(manage, 1, EDIT);
        // The detail is asked for by the tapped row's coupon id.
        assertEquals(map("id", "6"), server.last(DETAIL).fields);
        assertTrue(Screens.visibleText(edit).contains("修改优惠券\n满减券\n无门槛券\n面额(元)\n5\n发放数量\n50\n每人限领\n每人限领3张\n"
                + "开始时间\n2030-01-01 08:00:00\n结束时间\n2030-02-01 08:00:00\n使用范围\n部分商品可用\n"));
        Screens.type(edit, R.id.et_count, "80");
        reloads(manage, () -> Screens.click(edit, R.id.btn_determine));
        // Only grantSum changed, to 80. An edit sends the id and operationType 2, the stored goods
        // come back as "7,8,", and conditionType 1 sends an empty conditionPrice.
        assertEquals(map("conditionPrice", "", "conditionType", "1", "discountPrice", "5", "endTime", "2030-02-01 08:00:00",
                "goodsIds", "7,8,", "goodsType", "3", "grantSum", "80", "id", "6", "limitNumType", "2", "operationType", "2",
                "restrictSum", "3", "startTime", "2030-01-01 08:00:00", "meetSuperposition", "2"), server.last(SAVE).fields);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void K4_republishesAnExpiredCoupon() throws Exception {
        server.ok(SAVE, "\"发布成功\"");
        CouponManageActivity manage = manage();
        // Row 2 has status 4, so it offers only republishing.
        assertEquals("重新发布\n", Screens.visibleText(row(manage, R.id.rv_coupon, 2)).replaceAll("(?s).*有效期[^\n]*\n", ""));
        AddCouponActivity edit = editor(manage, 2, EDIT);
        assertEquals("重新发布", ((Toolbar) edit.findViewById(R.id.toolbar)).getTitle());
        // List requests are counted here because republishing, unlike an edit, must not load the
        // list again, as checked at the end.
        int lists = posted(LIST).size();
        Screens.click(edit, R.id.btn_determine);
        Screens.await(edit::isFinishing);
        Map<String, String> fields = server.last(SAVE).fields;
        // A republish keeps the coupon id 7 and the stored start time, with operationType 3.
        assertEquals("7/3/2030-01-01 08:00:00", fields.get("id") + "/" + fields.get("operationType") + "/" + fields.get("startTime"));
        assertEquals(lists, posted(LIST).size());
    }

    @Test
    public void K5_showsACouponsDetail() throws Exception {
        server.ok(DETAIL, "{\"conditionType\":2,\"conditionPrice\":\"99\",\"discountPrice\":\"10\",\"grantSum\":\"100\","
                + "\"limitNumType\":1,\"goodsType\":4,\"startTime\":\"2030-01-01 08:00:00\",\"endTime\":\"2030-02-01 08:00:00\","
                + "\"meetSuperposition\":\"1\"}");
        CouponManageActivity manage = manage();
        // Child 0 taps the row itself, which opens the read-only detail screen, not the editor.
        tap(manage, R.id.rv_coupon, 0, 0);
        QueryCouponActivity query = Screens.next(manage);
        Screens.await(() -> text(query, R.id.tv_range).length() > 0);
        assertEquals(map("id", "5"), server.last(DETAIL).fields);
        // The discount is shown with two decimals (10 becomes ¥10.00), limitNumType 1 as 不限次数, and
        // goodsType 4 as 指定店铺.
        assertTrue(Screens.visibleText(query).contains("面额\n¥10.00\n满(元)可用\n99\n发放数量\n100\n每人限领\n不限次数\n"
                + "开始时间\n2030-01-01 08:00:00\n结束时间\n2030-02-01 08:00:00\n使用范围\n指定店铺\n"));
        // radioButton is checked for the stored conditionType 2, and sw_not_limit for
        // meetSuperposition "1".
        assertTrue(((CompoundButton) query.findViewById(R.id.radioButton)).isChecked());
        assertTrue(((CompoundButton) query.findViewById(R.id.sw_not_limit)).isChecked());
    }

    @Test
    public void K6_stopsAnActiveCoupon() throws Exception {
        server.ok(STOP, "\"已停用\"");
        CouponManageActivity manage = manage();
        // On row 0 (status 2) btn_stop stops the coupon; on a not-started row the same id deletes
        // it (K7).
        tap(manage, R.id.rv_coupon, 0, R.id.btn_stop);
        // The confirm runs inside reloads, so the wait covers both the stop request and the list
        // load it causes.
        reloads(manage, () -> assertEquals(map("id", "5"), confirm("是否停用该优惠券?", STOP)));
        assertEquals("已停用", Screens.lastToast());
    }

    @Test
    public void K7_deletesANotStartedCoupon() throws Exception {
        server.ok(DEL, "\"已删除\"");
        CouponManageActivity manage = manage();
        // Row 1 has status 1, so the same button asks for deletion and sends the delete path.
        tap(manage, R.id.rv_coupon, 1, R.id.btn_stop);
        reloads(manage, () -> assertEquals(map("id", "6"), confirm("是否删除该优惠券?", DEL)));
        assertEquals("已删除", Screens.lastToast());
    }

    @Test
    public void K8_sharesAnActiveCoupon() throws Exception {
        server.ok(SHARE, "{\"link\":\"https://example.com/c/5\",\"title\":\"满99减10\",\"describe\":\"进店领券\",\"logo\":\"\"}");
        CouponManageActivity manage = manage();
        tap(manage, R.id.rv_coupon, 0, R.id.btn_share);
        // The share request runs first; the popup appears only after its reply.
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals(map("id", "5"), server.last(SHARE).fields);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The screen is dimmed to alpha 0.5 while the popup shows; the alpha returns to 1 once it
        // closes.
        assertEquals(0.5f, manage.getWindow().getAttributes().alpha, 0f);
        RecyclerView platforms = pop.getContentView().findViewById(R.id.layout_share_recycler);
        assertEquals("微信\nqq\n", Screens.visibleText(platforms));
        // Position 1 is the second platform (qq); tapping it closes the popup and shows the
        // success toast.
        platforms.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idle();
        assertFalse(pop.isShowing());
        assertEquals(" 分享成功啦", Screens.lastToast());
        assertEquals(1f, manage.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void theCouponFormChecksItsInputsBeforeSaving() throws Exception {
        CouponManageActivity manage = manage();
        Screens.click(manage, R.id.btn_add_coupon);
        AddCouponActivity add = Screens.next(manage);
        // A save with every field empty is refused before any request.
        Screens.click(add, R.id.btn_determine);
        assertEquals("请填写完整的信息", Screens.lastToast());
        Screens.type(add, R.id.et_denomination, "10");
        Screens.type(add, R.id.et_count, "100");
        Screens.click(add, R.id.btn_determine);
        // Denomination and count are filled in, but the threshold amount is still missing.
        assertEquals("请填写完整的信息", Screens.lastToast()); // the threshold is checked and empty
        // radioButton2 hides the threshold block ll_check, so its amount is no longer required.
        Screens.click(add, R.id.radioButton2);
        assertEquals(View.GONE, add.findViewById(R.id.ll_check).getVisibility());
        Screens.click(add, R.id.ll_limit);
        LimitActivity limit = Screens.next(add);
        // Confirming the limit screen with nothing entered makes the next save ask for the
        // per-user count.
        Screens.click(limit, R.id.btn_determine);
        back(add, limit);
        Screens.click(add, R.id.btn_determine);
        assertEquals("填写限领张数", Screens.lastToast());
        Screens.click(add, R.id.ll_limit);
        limit = Screens.next(add);
        ((CompoundButton) limit.findViewById(R.id.sw_not_limit)).setChecked(true);
        Screens.click(limit, R.id.btn_determine);
        back(add, limit);
        assertEquals("不限次数", text(add, R.id.tv_limit));
        Screens.click(add, R.id.btn_determine);
        // Without start and end times the save asks for the times.
        assertEquals("选择正确的时间", Screens.lastToast());
        String start = pickTime(add, R.id.ll_start_date, 9, 5);
        pickTime(add, R.id.ll_end_date, 21, 30);
        // a date picked again whose time is cancelled leaves the earlier start time
        Screens.click(add, R.id.ll_start_date);
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.click(add, R.id.btn_determine); // no goods range picked yet
        assertEquals("未选择商品", Screens.lastToast());
        // a category-wide coupon being edited has no goods ids until goods are picked
        AddCouponActivity edit = editor(manage, 1, EDIT.replace("\"goodsType\":3", "\"goodsType\":2"));
        Screens.click(edit, R.id.btn_determine);
        assertEquals("未选择商品", Screens.lastToast());
        // None of the refused saves, on either screen, sent a save request.
        assertNull(server.last(SAVE));
        server.ok(SAVE, "\"添加成功\"");
        Screens.click(add, R.id.ll_range);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(0).performClick();
        reloads(manage, () -> Screens.click(add, R.id.btn_determine));
        assertEquals("1", server.last(SAVE).fields.get("goodsType"));
        assertEquals(start, server.last(SAVE).fields.get("startTime"));
    }

    @Test
    public void theGoodsPickerFiltersAndReturnsTheCheckedIds() throws Exception {
        server.ok(GOODS, TWO_GOODS);
        server.ok(CATEGORY, "[{\"id\":\"1\",\"name\":\"保养\",\"shopCategoryResultList\":[{\"id\":\"11\",\"name\":\"机油\","
                + "\"shopCategoryResultList\":[]}]}]");
        CouponManageActivity manage = manage();
        Screens.click(manage, R.id.btn_add_coupon);
        AddCouponActivity add = Screens.next(manage);
        Screens.click(add, R.id.ll_range);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(1).performClick();
        Screens.idle();
        SelectCommodityActivity goods = Screens.next(add);
        Screens.await(() -> rows(goods, R.id.mCommodityView) == 2);
        View row = row(goods, R.id.mCommodityView, 0);
        // Prices are shown with two decimals: 9.9 becomes ￥9.90.
        assertEquals("机油\n￥9.90\n￥19.90\n销量5\n库存30\n", Screens.visibleText(row));
        // tv_price is drawn with a strike-through.
        assertTrue((((TextView) row.findViewById(R.id.tv_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        Screens.click(goods, R.id.btn_confirm);
        // Confirming with nothing checked is refused with a toast.
        assertEquals("暂未选中商品", Screens.lastToast());
        Screens.type(goods, R.id.et_search, "机油");
        int before = posted(GOODS).size();
        // The current list object, so the wait below can see the search reply replace it.
        Object shown = shown(goods);
        ((TextView) goods.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the search's reply must be in (refresh finished) before the next refresh can start
        Screens.await(() -> posted(GOODS).size() > before && shown(goods) != shown);
        Screens.click(goods, R.id.ll_select_classify);
        SelectClassifyActivity classify = Screens.next(goods);
        // Waits for the category request and for its single top-level entry on the left list.
        Screens.await(() -> server.last(CATEGORY) != null && rows(classify, R.id.mLeftView) == 1);
        Object searched = shown(goods);
        // Confirming the classify screen as it stands sends the first entries of the reply
        // (categoryId 1, secondCategoryId 11) with an empty third level, and keeps the keyword
        // from the search.
        Screens.click(classify, R.id.btn_determine);
        // before + 1: the search made one goods request, and the category filter makes the next
        // one.
        Screens.await(() -> posted(GOODS).size() > before + 1 && shown(goods) != searched && rows(goods, R.id.mCommodityView) == 2);
        assertEquals(map("pageNumber", "1", "pageSize", "10", "categoryId", "1", "keyWordlike", "机油", "secondCategoryId", "11",
                "threeCategoryId", ""), server.last(GOODS).fields);
        ((CheckBox) goods.findViewById(R.id.cb_all_select)).setChecked(true);
        Screens.click(goods, R.id.btn_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(goods).getResultCode());
        assertEquals("7,8", shadowOf(goods).getResultIntent().getStringExtra("data_return"));
    }
}
