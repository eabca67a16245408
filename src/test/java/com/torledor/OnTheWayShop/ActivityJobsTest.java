/*
 * Robolectric tests that drive the full-reduction and seckill screens against a local ShopServer.
 * Each test queues JSON replies by path with server.ok, moves through the screens with clicks,
 * finger touches and dialog picks, then checks the fields the app posted
 * (server.last(path).fields) and the text it shows. The private helpers find the pager's lists and
 * rows, work the sheets and the date picker, and hand activity results back by hand, because
 * Robolectric does not deliver them on its own.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;
import com.torledor.OnTheWayShop.dto.SpikeSelectGoodsDto;
import com.torledor.OnTheWayShop.ui.mine.activity.*;
import com.torledor.OnTheWayShop.ui.mine.coupon.SelectCommodityActivity;
import com.torledor.OnTheWayShop.widget.Toolbar;
import com.torledor.OnTheWayShop.widget.area.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** Activities (A1–A11): full reduction and seckill, from the activity screen the Mine grid opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    /**
     * The request paths the screens call. Tests queue replies under these paths and read the
     * posted fields back by them.
     */
    private static final String M = "api/shop/mine/", LIST = M + "MeetActivityList.json", STOP = M + "MeetActivityStop.json",
            DEL = M + "MeetActivityDelete.json", DETAIL = M + "MeetActivityEdit.json", ADD = M + "activityGoodsAdd.json",
            EDIT = M + "activityGoodsEdit.json", GOODS = M + "couponGoodsInfo.json", KILLS = M + "shopActivity.json",
            SLOTS = M + "shopActivitySetting.json", KILL_GOODS = M + "shopActivityGoods.json", TITLES = M + "shopActivityTime.json",
            ATTR = M + "goodsAttribute.json", SKU = M + "priceStockInfo.json", SIGN = M + "addShopActivity.json";
    /**
     * A fixed validity period appended to every activity and detail reply. The same strings come
     * back in row text and in posted edits, which shows they pass through unchanged.
     */
    private static final String TERM = ",\"activityStartTime\":\"2030-01-01 08:00\",\"activityEndTime\":\"2030-02-01 08:00\"";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // Queued for every test because the seckill page asks for this list; A10 checks its paging
        // fields.
        server.ok(KILLS, "[{\"id\":\"31\",\"name\":\"618秒杀\"}]");
    }

    @After
    public void tearDown() {
        Screens.done(server);
    }

    /**
     * One activity as the list returns it; meetSettingId is always id + 90 (5 gives 95), which A4
     * and A7 expect in the detail request. In the rows, type 1 reads 满…元减, 2 满…件减 and 3 满…件打折;
     * status 1 is 未开始, 2 进行中 and 3 已过期; scope 1 is 全部商品 and 2 is 部分商品可用.
     */
    private static String act(int id, String type, String status, String scope) {
        return "{\"id\":\"" + id + "\",\"meetSettingId\":\"" + (id + 90) + "\",\"settingType\":\"" + type + "\",\"status\":\"" + status
                + "\",\"scope\":\"" + scope + "\",\"price\":\"100\",\"couponPrice\":\"10\",\"meetNum\":\"3\",\"discount\":\"8\"" + TERM + "}";
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> map = new HashMap<>();
        // Takes key, value pairs in turn to build the expected field map; an odd count would
        // throw.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    private Map<String, String> posted(String path) throws Exception {
        // Waits because replies arrive asynchronously; reading straight away could miss the
        // request.
        Screens.await(() -> server.last(path) != null);
        return server.last(path).fields;
    }

    /** The activity screen as the Mine grid opens it, the page asked for shown with its list loaded. */
    private static FullReductionActivity reduction(int tab) throws Exception {
        FullReductionActivity screen = Screens.open(FullReductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullReductionActivity.class));
        // Tab 0 is amount reductions, 1 is count reductions and 2 is seckill; the header button
        // for each tab selects its page.
        Screens.click(screen, new int[]{R.id.tv_full_amount_minus, R.id.tv_full_pieces_discount, R.id.tv_spike}[tab]);
        // Returns only once the tab's list has rows on screen, so callers can read them straight
        // away.
        Screens.await(() -> rows(list(screen, tab)) > 0);
        return screen;
    }

    private static RecyclerView list(FullReductionActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Reaches the page view through the pager adapter's fragment for the tab. The seckill page
        // keeps its list in kill_recicle and the other two in rv_amount.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page.findViewById(tab == 2 ? R.id.kill_recicle : R.id.rv_amount);
    }

    private static int rows(RecyclerView list) {
        // Reports 0 until the list has laid out a child, so waiting on it also waits for the rows
        // to be drawn.
        return list == null || list.getChildCount() == 0 ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        list.scrollToPosition(position);
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list a screen shows; each reply puts a new one in place. */
    private static Object data(RecyclerView list) {
        // A11 compares this by identity to notice a reply replacing the list.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** A finger tap on a view of a list (the lists here hear taps through item-touch listeners). */
    private static void touch(RecyclerView list, View target) {
        // Converts the target's bounds into the list's coordinates and sends a down and up at its
        // centre, as a finger would. performClick would skip the item-touch listeners these lists
        // use.
        Rect r = new Rect();
        target.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(target, r);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        Screens.idle();
    }

    private static void tapRow(RecyclerView list, int position, int child) {
        View row = row(list, position);
        touch(list, child == 0 ? row : row.findViewById(child));
    }

    private static void click(View view) {
        view.performClick();
        Screens.idle();
    }

    private static void sheetPick(int index) {
        // Taps the item at index in the latest bottom sheet's ll_items list.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(index));
    }

    private static String dialogText() {
        return Screens.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Picks the current moment moved by whole years on the date picker; returns what the row shows. */
    private static String pickDate(Activity screen, int rowId, int years) {
        Screens.click(screen, rowId);
        ViewGroup wheels = ShadowDialog.getLatestDialog().findViewById(R.id.ll_wheels);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(10 + years, false);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        String shown = ((TextView) ((ViewGroup) screen.findViewById(rowId)).getChildAt(1)).getText().toString();
        // The row must show yyyy-MM-dd HH:mm, the form later posted as activityStartTime and
        // activityEndTime.
        assertTrue(shown, shown.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        return shown;
    }

    private static void tier(Activity screen, int position, String full, String minus) {
        // Types both amounts of one tier row in rv_activity. The count form uses the same ids for
        // count and amount or discount: A6 types 3 and 8.
        View row = row(screen.findViewById(R.id.rv_activity), position);
        ((TextView) row.findViewById(R.id.et_full_input)).setText(full);
        ((TextView) row.findViewById(R.id.et_minus_input)).setText(minus);
    }

    private static String field(Activity screen, int id) {
        return field(screen.getWindow().getDecorView(), id);
    }

    private static String field(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void back(Activity caller, Activity called) {
        // The called screen must have finished; its result code and intent are then given to the
        // caller as onActivityResult would receive them.
        assertTrue(called.isFinishing());
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        Screens.idle();
    }

    /** The editor a row's button opens, its stored activity loaded. */
    private static <T extends Activity> T editor(FullReductionActivity screen, int tab, int position, int button) throws Exception {
        // Opening an editor fetches the stored activity; tv_start_date filling in shows the detail
        // reply has been applied.
        tapRow(list(screen, tab), position, button);
        T edit = Screens.next(screen);
        Screens.await(() -> field(edit, R.id.tv_start_date).length() > 0);
        return edit;
    }

    @Test
    public void A1_listsAmountActivitiesByStatus() throws Exception {
        // The amount tab opens on running activities (status 2), paged 1 by 10.
        server.ok(LIST, "[" + act(5, "1", "2", "1") + "]");
        FullReductionActivity screen = reduction(0);
        assertEquals(map("settingType", "1", "status", "2", "pageNumber", "1", "pageSize", "10"), server.last(LIST).fields);
        // A running row offers only 停用.
        assertEquals("满100元减10\n进行中\n全部商品\n有效期：2030-01-01 08:00-2030-02-01 08:00\n停用\n",
                Screens.visibleText(row(list(screen, 0), 0)));
        server.ok(LIST, "[" + act(6, "1", "1", "2") + "]");
        // The status menu sits beside the list in the same page. Its item 1 asks for not-started
        // activities.
        RecyclerView menu = ((View) list(screen, 0).getParent().getParent()).findViewById(R.id.rv_menu);
        tapRow(menu, 1, 0);
        // Waits for both the new request and the redrawn row, since the old row can still be on
        // screen when the request has gone out.
        Screens.await(() -> "1".equals(server.last(LIST).fields.get("status")) && field(row(list(screen, 0), 0), R.id.tv_state).equals("未开始"));
        // A not-started row offers 编辑 and 删除, and scope 2 reads 部分商品可用.
        assertEquals("满100元减10\n未开始\n部分商品可用\n有效期：2030-01-01 08:00-2030-02-01 08:00\n编辑\n删除\n",
                Screens.visibleText(row(list(screen, 0), 0)));
    }

    @Test
    public void A2_listsCountActivitiesByStatus() throws Exception {
        server.ok(LIST, "[" + act(5, "2", "2", "1") + "," + act(6, "3", "3", "2") + "]");
        FullReductionActivity screen = reduction(1);
        // Searches every request rather than only the last for the count list query.
        assertTrue(server.requests().stream().anyMatch(r -> r.fields.equals(map("settingType", "2", "status", "2", "pageNumber", "1", "pageSize", "10"))));
        assertEquals("满3件减10\n进行中\n全部商品\n有效期：2030-01-01 08:00-2030-02-01 08:00\n停用\n",
                Screens.visibleText(row(list(screen, 1), 0)));
        // Type 3 shows as a discount (打8折), and status 3 as expired, whose only action is 重新发布.
        assertEquals("满3件打8折\n已过期\n部分商品可用\n有效期：2030-01-01 08:00-2030-02-01 08:00\n重新发布\n",
                Screens.visibleText(row(list(screen, 1), 1)));
    }

    @Test
    public void A3_createsAnAmountActivityForPickedGoods() throws Exception {
        server.ok(LIST, "[" + act(5, "1", "2", "1") + "]");
        server.ok(GOODS, "[{\"id\":\"7\",\"name\":\"机油\",\"minPrice\":\"9.9\",\"maxPrice\":\"19.9\"},{\"id\":\"12\",\"name\":\"雨刷\"}]");
        server.ok(ADD, "\"ok\"");
        FullReductionActivity screen = reduction(0);
        Screens.click(screen, R.id.tv_add);
        // The add sheet offers the three activity kinds; index 0 opens the amount form.
        assertTrue(dialogText().contains("满金额减\n满件减\n满件打折\n"));
        sheetPick(0);
        FullAmountActivity add = Screens.next(screen);
        Screens.click(add, R.id.tv_add_discount);
        tier(add, 0, "100", "10");
        // The start is one year ahead and the end two, so the period is valid and in the future.
        String start = pickDate(add, R.id.ll_start_date, 1), end = pickDate(add, R.id.ll_end_date, 2);
        Screens.click(add, R.id.ll_used_scope);
        // Scope item 1 (some goods) opens the goods picker, whose result comes back through
        // back().
        sheetPick(1);
        SelectCommodityActivity goods = Screens.next(add);
        Screens.await(() -> ((RecyclerView) goods.findViewById(R.id.mCommodityView)).getChildCount() == 2);
        // Checks both goods; their ids are posted joined as goodsId "7,12".
        for (int i = 0; i < 2; i++) click(row(goods.findViewById(R.id.mCommodityView), i).findViewById(R.id.cb_is_check));
        Screens.click(goods, R.id.btn_confirm);
        back(add, goods);
        // A ticked rb_used_with_coupon posts couponSuperposition 1. A6, which leaves it alone,
        // posts 2.
        Screens.click(add, R.id.rb_used_with_coupon);
        assertEquals("部分商品可用", field(add, R.id.tv_used_scope));
        Screens.click(add, R.id.tv_confirm);
        // addActivity carries the tiers as JSON with price and couponPrice; scope 2 means some
        // goods.
        assertEquals(map("activityEndTime", end, "activityStartTime", start, "addActivity", "[{\"couponPrice\":\"10\",\"price\":\"100\"}]",
                "couponSuperposition", "1", "goodsId", "7,12", "scope", "2", "settingType", "1"), posted(ADD));
        Screens.await(add::isFinishing);
    }

    @Test
    public void A4_editsANotStartedAmountActivity() throws Exception {
        server.ok(LIST, "[" + act(5, "1", "1", "2") + "]");
        server.ok(DETAIL, "{\"price\":\"100\",\"couponPrice\":\"10\",\"scope\":\"2\",\"couponSuperposition\":\"2\","
                + "\"meetGoodsList\":[{\"id\":\"7\"},{\"id\":\"12\"}]" + TERM + "}");
        server.ok(EDIT, "\"ok\"");
        FullReductionActivity screen = reduction(0);
        FullAmountActivity edit = editor(screen, 0, 0, R.id.tv_edit);
        // The detail is asked for by id and meetSettingId; 95 comes from act's id + 90.
        assertEquals(map("id", "5", "meetSettingId", "95"), server.last(DETAIL).fields);
        // The form is refilled from the detail reply: tier, dates and scope.
        assertTrue(Screens.visibleText(edit).contains("满\n100\n元\n减\n10\n元\n+新增优惠级别\n开始时间\n2030-01-01 08:00\n"
                + "结束时间\n2030-02-01 08:00\n适用范围\n部分商品可用\n"));
        tier(edit, 0, "100", "20");
        Screens.click(edit, R.id.tv_confirm);
        // An edit posts the same fields as an add, plus id and meetSettingId, with the changed
        // tier.
        assertEquals(map("id", "5", "meetSettingId", "95", "activityEndTime", "2030-02-01 08:00", "activityStartTime", "2030-01-01 08:00",
                "addActivity", "[{\"couponPrice\":\"20\",\"price\":\"100\"}]", "couponSuperposition", "2", "goodsId", "7,12",
                "scope", "2", "settingType", "1"), posted(EDIT));
        Screens.await(edit::isFinishing);
    }

    @Test
    public void A5_republishesAnExpiredAmountActivity() throws Exception {
        server.ok(LIST, "[" + act(5, "1", "3", "1") + "]");
        server.ok(DETAIL, "{\"price\":\"50\",\"couponPrice\":\"5\",\"scope\":\"1\",\"couponSuperposition\":\"1\"" + TERM + "}");
        server.ok(ADD, "\"ok\"");
        FullReductionActivity screen = reduction(0);
        // On an expired row the tv_delete button reads 重新发布; it opens the form filled from the
        // detail.
        FullAmountActivity again = editor(screen, 0, 0, R.id.tv_delete);
        // couponSuperposition 1 in the detail checks the coupon box.
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_used_with_coupon)).isChecked());
        Screens.click(again, R.id.tv_confirm);
        // Republishing posts to ADD rather than EDIT and carries no id; scope 1 sends an empty
        // goodsId.
        assertEquals(map("activityEndTime", "2030-02-01 08:00", "activityStartTime", "2030-01-01 08:00",
                "addActivity", "[{\"couponPrice\":\"5\",\"price\":\"50\"}]", "couponSuperposition", "1", "goodsId", "",
                "scope", "1", "settingType", "1"), posted(ADD));
    }

    @Test
    public void A6_createsACountActivity() throws Exception {
        server.ok(LIST, "[" + act(5, "2", "2", "1") + "]");
        server.ok(ADD, "\"ok\"");
        FullReductionActivity screen = reduction(1);
        Screens.click(screen, R.id.tv_add);
        // Index 2 is 满件打折, which opens the count form with discount already selected.
        sheetPick(2);
        FullCountActivity add = Screens.next(screen);
        assertTrue(((CompoundButton) add.findViewById(R.id.rb_discount)).isChecked());
        Screens.click(add, R.id.tv_add_discount);
        // A new tier row shows only its labels.
        assertEquals("满\n件\n打\n折\n", Screens.visibleText(row(add.findViewById(R.id.rv_activity), 0)));
        tier(add, 0, "3", "8");
        String start = pickDate(add, R.id.ll_start_date, 1), end = pickDate(add, R.id.ll_end_date, 2);
        Screens.click(add, R.id.ll_used_scope);
        sheetPick(0);
        Screens.click(add, R.id.tv_confirm);
        // Count-discount tiers post discount and meetNum as settingType 3; with no coupon box
        // ticked, couponSuperposition is 2.
        assertEquals(map("activityEndTime", end, "activityStartTime", start, "addActivity", "[{\"discount\":\"8\",\"meetNum\":\"3\"}]",
                "couponSuperposition", "2", "goodsId", "", "scope", "1", "settingType", "3"), posted(ADD));
        Screens.await(add::isFinishing);
    }

    @Test
    public void A7_editsAndRepublishesCountActivities() throws Exception {
        // Row 0 is not started and editable. Row 1 is a discount activity whose tv_delete
        // republishes it.
        server.ok(LIST, "[" + act(5, "2", "1", "1") + "," + act(6, "3", "4", "1") + "]");
        server.ok(DETAIL, "{\"meetNum\":\"3\",\"couponPrice\":\"10\",\"scope\":\"1\",\"couponSuperposition\":\"2\"" + TERM + "}");
        server.ok(EDIT, "\"ok\"");
        server.ok(ADD, "\"ok\"");
        FullReductionActivity screen = reduction(1);
        FullCountActivity edit = editor(screen, 1, 0, R.id.tv_edit);
        assertEquals(map("id", "5", "meetSettingId", "95"), server.last(DETAIL).fields);
        // A couponPrice in the detail selects the minus mode, so the tier reads 满3件减10元.
        assertEquals("满\n3\n件\n减\n10\n元\n", Screens.visibleText(row(edit.findViewById(R.id.rv_activity), 0)));
        Screens.click(edit, R.id.tv_confirm);
        assertEquals(map("id", "5", "meetSettingId", "95", "activityEndTime", "2030-02-01 08:00", "activityStartTime", "2030-01-01 08:00",
                "addActivity", "[{\"couponPrice\":\"10\",\"meetNum\":\"3\"}]", "couponSuperposition", "2", "goodsId", "",
                "scope", "1", "settingType", "2"), posted(EDIT));
        // The reply is replaced so the second editor loads a discount activity.
        server.ok(DETAIL, "{\"meetNum\":\"5\",\"discount\":\"8\",\"scope\":\"1\",\"couponSuperposition\":\"1\"" + TERM + "}");
        FullCountActivity again = editor(screen, 1, 1, R.id.tv_delete);
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_discount)).isChecked());
        Screens.click(again, R.id.tv_confirm);
        // Both values are checked in one string: a discount tier republishes as settingType 3.
        assertEquals("[{\"discount\":\"8\",\"meetNum\":\"5\"}]/3", posted(ADD).get("addActivity") + "/" + posted(ADD).get("settingType"));
    }

    @Test
    public void A8_stopsARunningActivity() throws Exception {
        server.ok(LIST, "[" + act(5, "1", "2", "1") + "," + act(6, "1", "2", "2") + "]");
        server.ok(STOP, "\"ok\"");
        FullReductionActivity screen = reduction(0);
        // On a running row tv_delete is 停用, and it asks for confirmation before posting.
        tapRow(list(screen, 0), 0, R.id.tv_delete);
        assertTrue(dialogText().contains("确定停用该活动？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(map("id", "5"), posted(STOP));
        // The stopped row leaves the list, and the remaining row is activity 6 with scope 2.
        Screens.await(() -> list(screen, 0).getAdapter().getItemCount() == 1);
        assertEquals("部分商品可用", field(row(list(screen, 0), 0), R.id.tv_condition));
    }

    @Test
    public void A9_deletesANotStartedActivity() throws Exception {
        server.ok(LIST, "[" + act(5, "2", "1", "1") + "," + act(6, "3", "1", "1") + "]");
        server.ok(DEL, "\"ok\"");
        FullReductionActivity screen = reduction(1);
        // Row 1 is not started, so tv_delete deletes it after confirmation.
        tapRow(list(screen, 1), 1, R.id.tv_delete);
        assertTrue(dialogText().contains("确定删除该活动？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(map("id", "6"), posted(DEL));
        Screens.await(() -> list(screen, 1).getAdapter().getItemCount() == 1);
        // The remaining row is activity 5.
        assertEquals("满3件减10", field(row(list(screen, 1), 0), R.id.tv_title));
    }

    @Test
    public void A10_listsJoinedSeckillActivitiesAndTheirGoodsPerSlot() throws Exception {
        // Two time slots of activity 31, the one setUp's KILLS reply lists.
        server.ok(SLOTS, "[{\"id\":\"41\",\"name\":\"10:00场\",\"activityId\":\"31\"},{\"id\":\"42\",\"name\":\"14:00场\",\"activityId\":\"31\"}]");
        server.ok(KILL_GOODS, "[{\"goodsId\":\"7\",\"goodsName\":\"机油\",\"acticityPrice\":\"9.9\",\"linePrice\":\"19.9\","
                + "\"saleCount\":\"5\",\"realRepertory\":\"30\",\"status\":\"4\"}]");
        FullReductionActivity screen = reduction(2);
        // The seckill list is asked for with paging only.
        assertEquals(map("pageNumber", "1", "pageSize", "10"), server.last(KILLS).fields);
        // On the seckill tab the add button reads 报名活动.
        assertEquals("报名活动", field(screen, R.id.tv_add));
        click(row(list(screen, 2), 0));
        killActivity kill = Screens.next(screen);
        Screens.await(() -> rows(kill.findViewById(R.id.rcy_goods)) == 1);
        assertEquals(map("id", "31"), server.last(SLOTS).fields);
        // Goods are asked for the first slot (41) of activity 31.
        assertEquals(map("activityId", "31", "activitySettingId", "41", "pageNumber", "1", "pageSize", "10"), server.last(KILL_GOODS).fields);
        // Prices are shown to two decimals, and goods status 4 reads 进行中.
        assertTrue(Screens.visibleText(kill).contains("10:00场\n14:00场\n机油\n¥9.90\n¥19.90\n销量5\n库存30\n进行中\n查看\n"));
        click(row(kill.findViewById(R.id.rcy_goods), 0).findViewById(R.id.btn_view));
        Intent detail = shadowOf(kill).getNextStartedActivity();
        // 查看 opens the goods detail with the goods id as the "id" extra.
        assertEquals(GoodsDetailActivity.class.getName() + "/7", detail.getComponent().getClassName() + "/" + detail.getStringExtra("id"));
    }

    @Test
    public void A11_signsGoodsUpForASeckillSlot() throws Exception {
        server.ok(TITLES, "[{\"id\":\"31\",\"name\":\"618秒杀\"},{\"id\":\"32\",\"name\":\"双11秒杀\"}]");
        server.ok(SLOTS, "[{\"id\":\"41\",\"name\":\"10:00场\",\"activityId\":\"32\"}]");
        // Goods 7 is type 2 and is priced as a whole on ServiceGuiGeAcyivity. Goods 8 is type 1
        // and is priced per spec through AttriActivity.
        server.ok(GOODS, "[{\"id\":\"7\",\"type\":2,\"name\":\"机油\",\"minPrice\":\"9.9\",\"maxPrice\":\"19.9\",\"surplusRepertorySum\":\"30\"},"
                + "{\"id\":\"8\",\"type\":1,\"name\":\"轮胎\",\"minPrice\":\"450\",\"maxPrice\":\"500\",\"surplusRepertorySum\":\"20\"}]");
        server.ok(ATTR, "[{\"attributeId\":\"1\",\"attributeName\":\"尺寸\",\"goodsSpecificationResults\":["
                + "{\"attributeValueId\":\"3\",\"attributeValueName\":\"17寸\"},{\"attributeValueId\":\"4\",\"attributeValueName\":\"18寸\"}]}]");
        server.ok(SKU, "{\"id\":\"88\",\"repertory\":\"20\",\"linePrice\":\"500\",\"salesPrice\":\"450\"}");
        server.ok(SIGN, "\"ok\"");
        FullReductionActivity screen = reduction(2);
        Screens.click(screen, R.id.tv_add);
        SignUpSeckillActivity sign = Screens.next(screen);
        // Waits for the slots of the first title before the stage is switched.
        Screens.await(() -> server.last(SLOTS) != null && rows(sign.findViewById(R.id.rc_desc)) == 1);
        // Kept so the reload after switching stage can be seen by identity.
        Object slots = data(sign.findViewById(R.id.rc_desc));
        Screens.click(sign, R.id.ll_activity_stage);
        ArrayList<View> found = new ArrayList<>();
        // The stage picker is found by its 完成 button; its NumberPicker is the first child of the
        // third child of the button row's parent.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "完成", View.FIND_VIEWS_WITH_TEXT);
        ViewGroup picker = (ViewGroup) found.get(0).getParent().getParent();
        ((NumberPicker) ((ViewGroup) picker.getChildAt(2)).getChildAt(0)).setValue(1);
        click(found.get(0));
        Screens.await(() -> data(sign.findViewById(R.id.rc_desc)) != slots);
        assertEquals(map("id", "32"), server.last(SLOTS).fields);
        assertEquals("双11秒杀", field(sign, R.id.tv_title));
        click(row(sign.findViewById(R.id.rc_desc), 0));
        KillSeiectActivity slot = Screens.next(sign);
        // The toolbar's right-hand text opens goods selection for the slot.
        click(((Toolbar) slot.findViewById(R.id.toolbar)).getTvRight());
        SelectSeckillCommActivity pick = Screens.next(slot);
        RecyclerView choices = pick.findViewById(R.id.mCommodityView);
        Screens.await(() -> rows(choices) == 2);
        Object shown = data(choices);
        ((SearchView) pick.findViewById(R.id.search_view)).setQuery("油", true);
        Screens.await(() -> data(choices) != shown);
        assertEquals(map("pageNumber", "1", "pageSize", "1000", "categoryId", "", "keyWordlike", "油", "secondCategoryId", "",
                "threeCategoryId", ""), server.last(GOODS).fields);
        // Selects both rows. Goods 7 then 8 fixes which row's button opens which screen below.
        for (int i = 0; i < 2; i++) click(row(choices, i));
        Screens.click(pick, R.id.btn_determine);
        back(slot, pick);
        click(row(slot.findViewById(R.id.my_select), 0).findViewById(R.id.btn_set));
        ServiceGuiGeAcyivity single = Screens.next(slot);
        // Single-price goods show maxPrice as the line price, minPrice as the sale price and
        // surplusRepertorySum as the stock.
        assertTrue(Screens.visibleText(single).contains("划线价\n¥19.90\n销售价\n¥9.90\n秒杀价\n(请输入秒杀价)\n库存\n30\n"));
        Screens.type(single, R.id.et_seckillPrice, "5.5");
        Screens.type(single, R.id.et_repertory, "10");
        Screens.click(single, R.id.btn_determine);
        back(slot, single);
        click(row(slot.findViewById(R.id.my_select), 1).findViewById(R.id.btn_set));
        AttriActivity specs = Screens.next(slot);
        click(((Toolbar) specs.findViewById(R.id.toolbar)).getTvRight());
        GuiGeAcyivity spec = Screens.next(specs);
        Screens.await(() -> server.last(SKU) != null && field(spec, R.id.et_repertory).equals("20"));
        assertEquals(map("id", "8"), server.last(ATTR).fields);
        // The sku is the goods id and value ids joined by underscores: 8_3 is 17寸, the value
        // selected first.
        assertEquals(map("sku", "8_3"), server.last(SKU).fields);
        // The next SKU reply is for 18寸; its repertory of 15 appears once it loads.
        server.ok(SKU, "{\"id\":\"89\",\"repertory\":\"15\",\"linePrice\":\"520\",\"salesPrice\":\"470\"}");
        // The second value chip of the first attribute, 18寸.
        click(row(row(spec.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.rcy_norm), 1));
        Screens.await(() -> field(spec, R.id.et_repertory).equals("15"));
        assertEquals(map("sku", "8_4"), server.last(SKU).fields);
        assertTrue(Screens.visibleText(spec).contains("尺寸\n17寸\n18寸\n划线价\n¥520.00\n销售价\n¥470.00\n"));
        Screens.type(spec, R.id.et_seckillPrice, "400");
        Screens.type(spec, R.id.et_repertory, "5");
        Screens.click(spec, R.id.btn_determine);
        back(specs, spec);
        // The spec list shows the value that was priced.
        assertEquals("18寸", field(row(specs.findViewById(R.id.mRecyclerView), 0), R.id.name));
        Screens.click(specs, R.id.btn_determine);
        back(slot, specs);
        Screens.click(slot, R.id.btn_determine);
        back(sign, slot);
        // The slot row counts both goods.
        assertEquals("已选2个商品", field(row(sign.findViewById(R.id.rc_desc), 0), R.id.txt_tip));
        Screens.click(sign, R.id.cb_image);
        Screens.click(sign, R.id.btn_submit);
        // Single-price goods carry seckillPrice and repertory directly. Spec goods nest them per
        // goodsDetailsId, here 89 from the second SKU reply.
        assertEquals(map("id", "32", "activityInfoJson", "[{\"activitySettingId\":\"41\",\"goodsId\":\"7\",\"isActivity\":\"1\","
                + "\"isDiscount\":\"2\",\"repertory\":\"10\",\"seckillPrice\":\"5.5\"},{\"activitySettingGoodsDetails\":[{\"goodsDetailsId\":"
                + "\"89\",\"repertory\":\"5\",\"seckillPrice\":\"400\"}],\"activitySettingId\":\"41\",\"goodsId\":\"8\",\"isActivity\":\"1\","
                + "\"isDiscount\":\"2\"}]"), posted(SIGN));
        Screens.await(sign::isFinishing);
        // A successful sign-up closes the screen with this toast.
        assertEquals("报名成功，请等待审核~", Screens.lastToast());
    }

    @Test
    public void theActivityFormChecksItsInputInOrder() throws Exception {
        // Opened directly in add mode, with no list behind it.
        FullAmountActivity add = Screens.open(FullAmountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullAmountActivity.class).putExtra("intentType", "add"));
        java.util.List<String> said = new ArrayList<>();
        // Each confirm records its toast, so the joined list shows which check stops each stage.
        Runnable confirm = () -> {
            Screens.click(add, R.id.tv_confirm);
            said.add(Screens.lastToast());
        };
        confirm.run();
        Screens.click(add, R.id.tv_add_discount);
        tier(add, 0, "100", "");
        confirm.run();
        tier(add, 0, "100", "10");
        confirm.run();
        // A start two years back passes the start check.
        pickDate(add, R.id.ll_start_date, -2);
        confirm.run();
        // An end 3 years back falls before the start (请选择正确的时间). One year back is after the start
        // but past (时间已过期). One year ahead passes and stops at scope.
        for (int years : new int[]{-3, -1, 1}) {
            pickDate(add, R.id.ll_end_date, years);
            confirm.run();
        }
        assertEquals("请新增优惠级别/请先设置完整优惠级别/请选择开始时间/请选择结束时间/请选择正确的时间/时间已过期/请选择适用范围",
                String.join("/", said));
        // No input passed every check, so nothing reached ADD.
        assertEquals(null, server.last(ADD));
    }

    @Test
    public void theSeckillScreensCheckTheirInput() throws Exception {
        // No titles, so tapping the stage says 暂无活动~.
        server.ok(TITLES, "[]");
        server.ok(GOODS, "[{\"id\":\"7\",\"type\":2,\"name\":\"机油\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpSeckillActivity.class);
        SignUpSeckillActivity sign = Screens.open(SignUpSeckillActivity.class, intent);
        Screens.await(() -> server.last(TITLES) != null);
        Screens.click(sign, R.id.ll_activity_stage);
        String said = Screens.lastToast();
        // Submitting with no slot goods gives 请至少设置一个时段的商品~.
        Screens.click(sign, R.id.btn_submit);
        said += "/" + Screens.lastToast();
        SelectSeckillCommActivity pick = Screens.open(SelectSeckillCommActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectSeckillCommActivity.class));
        Screens.await(() -> rows(pick.findViewById(R.id.mCommodityView)) == 1);
        // Confirming with nothing ticked gives 请选择商品.
        Screens.click(pick, R.id.btn_determine);
        said += "/" + Screens.lastToast();
        SelectKillGoodsDto goods = new SelectKillGoodsDto();
        goods.setId("7");
        // Type 1 goods with an empty spec list give 请添加规格.
        goods.setType(1);
        goods.setSurplusRepertorySum("30");
        intent = new Intent(RuntimeEnvironment.getApplication(), AttriActivity.class).putExtra("selectKillGoodsDto", goods);
        goods.setSelectGoodsSkuDtoList(new ArrayList<>());
        AttriActivity specs = Screens.open(AttriActivity.class, intent);
        Screens.click(specs, R.id.btn_determine);
        said += "/" + Screens.lastToast();
        // The same goods as type 2 without a price make the slot screen say 请设置规格对应的秒杀价.
        goods.setType(2);
        SpikeSelectGoodsDto slot = new SpikeSelectGoodsDto();
        slot.setGoodsDtoList(new ArrayList<>(java.util.List.of(goods)));
        KillSeiectActivity unpriced = Screens.open(KillSeiectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KillSeiectActivity.class).putExtra("spikeSelectGoodsDto", slot));
        Screens.click(unpriced, R.id.btn_determine);
        said += "/" + Screens.lastToast();
        ServiceGuiGeAcyivity single = Screens.open(ServiceGuiGeAcyivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceGuiGeAcyivity.class).putExtra("selectKillGoodsDto", goods));
        // Each pair is price then stock: empty price, empty stock, stock 0, and stock 31, which
        // exceeds the 30 in surplusRepertorySum.
        String[][] typed = {{"", "30"}, {"5", ""}, {"5", "0"}, {"5", "31"}};
        for (String[] t : typed) {
            Screens.type(single, R.id.et_seckillPrice, t[0]);
            Screens.type(single, R.id.et_repertory, t[1]);
            Screens.click(single, R.id.btn_determine);
            said += "/" + Screens.lastToast();
        }
        assertEquals("暂无活动~/请至少设置一个时段的商品~/请选择商品/请添加规格/请设置规格对应的秒杀价/请输入秒杀价/请输入库存/库存必须大于1/不能大于总库存", said);
        // None of the failed checks closed its screen.
        assertTrue(!single.isFinishing() && !specs.isFinishing() && !pick.isFinishing());
    }
}
