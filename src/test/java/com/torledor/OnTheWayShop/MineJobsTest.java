/*
 * Robolectric tests for the Mine tab dashboard, the store preview tabs, the fund overview and
 * withdrawal, and the screens the Mine grid and settings open. Helpers build on each other: mine()
 * starts MainActivity on the Mine tab, preview() and funds() continue from it, and withdraw()
 * continues from funds(). Each helper registers the ShopServer replies a screen will ask for
 * before tapping what opens it, then waits on visible text or adapter counts. Tests assert on
 * request fields, on request counts through count(), and on the text Screens reads from the views.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.ui.MainActivity;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;
import com.torledor.OnTheWayShop.ui.mine.DetailedActivity;
import com.torledor.OnTheWayShop.ui.mine.FundManageActivity;
import com.torledor.OnTheWayShop.ui.mine.StoreEvaluateFragment;
import com.torledor.OnTheWayShop.ui.mine.StoreIntroduceFragment;
import com.torledor.OnTheWayShop.ui.mine.StorePreviewActivity;
import com.torledor.OnTheWayShop.ui.mine.ThemeBusinessFragment;
import com.torledor.OnTheWayShop.ui.mine.WithdrawCashActivity;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;
import com.torledor.OnTheWayShop.ui.mine.service.ZiZhiActivity;
import com.torledor.OnTheWayShop.ui.setting.BankCardActivity;
import com.torledor.OnTheWayShop.ui.setting.SettingActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.LogisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** Mine tab (M1), store preview (S1–S4) and funds (F1–F3), and the screens the Mine grid and toolbar open. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Request paths share the Mine prefix and serve both to register replies and to look up what
     * was sent.
     */
    private static final String P = "api/shop/mine/", HOME = P + "Home.json", TITLE = P + "shopDetails.json", GOODS = P + "commodity.json",
            BANNER = P + "slideshow.json", HOT = P + "shopHotWord.json", COMMENTS = P + "shopComment.json",
            ZIZHI = P + "shopQualificationList.json", FUNDS = P + "capitalInfo.json", DETAILS = P + "capitalDetails.json",
            CARDS = P + "shopBankCard.json", ALI = P + "bindingAliAccountInfo.json", WX = P + "bindingWxInfo.json",
            WITHDRAW = P + "shopWithdrawal.json";
    /**
     * Dashboard reply; businessStatus "1" is the only value written exactly as "1", which M1's
     * replace relies on.
     */
    private static final String SHOP = "{\"name\":\"顺路小店\",\"logo\":\"\",\"businessStatus\":\"1\",\"busineStartTime\":\"08:00\","
            + "\"busineEndTime\":\"20:00\",\"address\":\"人民路1号\",\"phone\":\"13800000000\",\"todayIncome\":\"120.5\","
            + "\"todaySpend\":\"20\",\"balance\":\"1000\"}";
    private ShopServer server;
    /**
     * Kept so M1 can pause and resume the same MainActivity and make it reload.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    @After
    public void tearDown() {
        Screens.done(server);
    }

    /** The Mine tab of the screen after login, showing the dashboard the server gave. */
    private MainActivity mine(String shop) throws Exception {
        // The reply is registered before the activity is built so the dashboard request finds it.
        server.ok(HOME, shop);
        // setup() takes the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        Screens.click(main, R.id.rb_mine);
        // The shop name appears only once the dashboard reply is bound.
        awaitText(main, "顺路小店");
        return main;
    }

    private static void awaitText(Activity screen, String text) throws Exception {
        awaitText(screen.getWindow().getDecorView(), text);
    }

    private static void awaitText(View root, String text) throws Exception {
        try {
            Screens.await(() -> Screens.visibleText(root).contains(text));
        } catch (AssertionError e) {
            // The rethrow replaces the bare timeout with the text that was on screen.
            throw new AssertionError(Screens.visibleText(root) + " lacks " + text);
        }
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // An exact 480 by 4000 layout gives the list room to create view holders for every row the
        // tests reach, since findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static View row(View root, int listId, int position) {
        // Throws NullPointerException if the position lies beyond the laid out rows.
        return list(root, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row of a list watched by an item-touch listener (the Mine grid). */
    private static void tap(RecyclerView list, int position) {
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        // Cell left and top are relative to the list, so the centre is in the list's own space: a
        // cell at left 160 with width 160 gives x 240.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The grid reacts to touch events rather than to performClick, so a press and release at
        // the same point and time stand in for the tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    private static View tab(StorePreviewActivity preview, Class<?> type) {
        // Fragments are looked up by their class name as tag, so each tab must have been added
        // under that tag and be showing for getView to return it.
        return preview.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    private long count(String path) {
        // Counts every request to the path over the whole test, which lets tests wait for one more
        // request.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static String goods(int from, int to) {
        StringBuilder out = new StringBuilder("[");
        // goods(1, 2) gives [{"id":"g1","name":"机油1",...,"monthSales":"1"},{"id":"g2",...}]; the
        // comma goes only before items after the first, and every item is priced 12 to 20.
        for (int i = from; i <= to; i++) out.append(i > from ? "," : "").append("{\"id\":\"g").append(i).append("\",\"name\":\"机油")
                .append(i).append("\",\"thumbnail\":\"\",\"minPrice\":\"12\",\"maxPrice\":\"20\",\"monthSales\":\"").append(i).append("\"}");
        return out.append("]").toString();
    }

    /** The store preview as the Mine tab's ll_preview opens it, on its goods tab. */
    private StorePreviewActivity preview(String goods) throws Exception {
        MainActivity main = mine(SHOP);
        // Title reply with four offer entries of types 1, 2 and 3; S1 expects the first three
        // shown and the rest folded into 更多优惠.
        server.ok(TITLE, "{\"evaluateNumber\":12,\"commentScore\":4.5,\"meetActivityName\":[{\"type\":\"1\",\"conditionPrice\":\"100\","
                + "\"discountPrice\":\"10\"},{\"type\":\"2\",\"conditionNum\":\"3\",\"discountPrice\":\"5\"},{\"type\":\"3\",\"conditionNum\":\"2\","
                + "\"discount\":\"8\"},{\"type\":\"1\",\"conditionPrice\":\"300\",\"discountPrice\":\"50\"}]}");
        server.ok(GOODS, goods);
        server.ok(BANNER, "[{\"image\":\"\"},{\"image\":\"\"}]");
        Screens.click(main, R.id.ll_preview);
        StorePreviewActivity preview = Screens.next(main);
        // Counts "id" keys: split yields one more piece than there are keys, so goods(1, 15) gives
        // 16 pieces and 15 rows, and "[]" gives 0.
        int rows = goods.split("\"id\"").length - 1;
        // The wait ends only when the goods tab holds exactly that many rows, so the first page is
        // bound.
        Screens.await(() -> list(tab(preview, ThemeBusinessFragment.class), R.id.mCommodityView).getAdapter().getItemCount() == rows);
        return preview;
    }

    /** The fund overview as the Mine tab's ll_fund_manage opens it. */
    private FundManageActivity funds() throws Exception {
        MainActivity main = mine(SHOP);
        // Overview reply; the screen shows balance "500" as 500.00, which is what the helper waits
        // for.
        server.ok(FUNDS, "{\"balance\":\"500\",\"todaysRevenue\":\"50\",\"toBeSettled\":\"30\",\"accumulatedIncome\":\"9000\",\"serviceChargeBillie\":\"5\"}");
        Screens.click(main, R.id.ll_fund_manage);
        FundManageActivity funds = Screens.next(main);
        awaitText(funds, "500.00");
        return funds;
    }

    /** The withdrawal screen as the fund overview opens it, WeChat bound, Alipay not. */
    private WithdrawCashActivity withdraw(String cards) throws Exception {
        FundManageActivity funds = funds();
        server.ok(CARDS, cards);
        // Alipay unbound and WeChat bound, which the withdrawal checks test relies on.
        server.ok(ALI, "{\"isBindingAli\":0}");
        server.ok(WX, "{\"isBindingWx\":1}");
        Screens.click(funds, R.id.btn_withdraw_cash);
        WithdrawCashActivity withdraw = Screens.next(funds);
        int rows = cards.split("\"id\"").length - 1;
        // Seeing the Alipay request shows the binding lookups have gone out, and the card count
        // shows the card reply is bound.
        Screens.await(() -> server.last(ALI) != null && list(withdraw.getWindow().getDecorView(), R.id.mBankCardView).getAdapter().getItemCount() == rows);
        return withdraw;
    }

    private static void confirm(String question) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The question is checked before tv_ok is tapped on the latest dialog.
        assertTrue(Screens.visibleText(dialog).contains(question));
        dialog.findViewById(R.id.tv_ok).performClick();
        Screens.idle();
    }

    @Test
    public void M1_showsTheDashboardAndReloadsOnReturn() throws Exception {
        MainActivity main = mine(SHOP);
        // Amounts show with two decimals: 120.5 as 120.50 and 20 as 20.00.
        awaitText(main, "我的\n设置\n顺路小店\n营业中\n营业时间：08:00-20:00\n地址：人民路1号\n店铺预览\n120.50\n今日收入\n20.00\n今日支出\n1000.00\n钱包余额\n");
        assertEquals("商品管理\n服务管理\n优惠券\n活动管理\n分销管理\n数据中心\n上门洗车\n道路救援\n骑手管理\n",
                Screens.visibleText(list(main.getWindow().getDecorView(), R.id.mServe)));
        // The second reply flips businessStatus to "2", shown as 休息中, and today's income to 99.
        server.ok(HOME, SHOP.replace("\"1\"", "\"2\"").replace("120.5", "99"));
        // Pausing and resuming must ask for the dashboard again, hence exactly two requests.
        controller.pause().resume();
        awaitText(main, "休息中");
        awaitText(main, "99.00");
        assertEquals(2, count(HOME));
    }

    @Test
    public void S1_previewShowsTheStorefrontHeader() throws Exception {
        StorePreviewActivity preview = preview(goods(1, 1));
        awaitText(preview, "顺路小店\n4.5\n收藏\n导航\n满100元减10元\n满3件减5元\n满2件打8折\n更多优惠...\n商品\n评价(12)\n商家\n");
        // The 4.5 score from the title reply also sets the rating bar.
        assertEquals(4.5f, ((android.widget.RatingBar) preview.findViewById(R.id.rating_bar)).getRating(), 0.01f);
    }

    @Test
    public void S2_browsesTheGoodsSortedBySalesPriceOrRating() throws Exception {
        StorePreviewActivity preview = preview(goods(1, 15));
        View goods = tab(preview, ThemeBusinessFragment.class);
        // The first page asks for 15 goods by month_sales with sort 1; the four filter keys go out
        // empty, and the map must match exactly.
        Map<String, String> first = new HashMap<>(Map.of("pageNumber", "1", "pageSize", "15", "property", "month_sales", "sort", "1"));
        for (String none : List.of("categoryId", "keyWordlike", "secondCategoryId", "threeCategoryId")) first.put(none, "");
        assertEquals(first, server.last(GOODS).fields);
        assertTrue(Screens.visibleText(list(goods, R.id.mCommodityView)).contains("机油1\n月销1\n￥12.00\n￥20.00\n"));
        ViewPager banner = (ViewPager) ((ViewGroup) goods.findViewById(R.id.rollpageview)).getChildAt(0);
        // The banner reply has two slides, and the wait allows for the pager adapter not being set
        // yet.
        Screens.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // The next page holds one item, so loading more raises the count from 15 to 16 and asks
        // for page 2.
        server.ok(GOODS, goods(16, 16));
        ((SmartRefreshLayout) goods.findViewById(R.id.refresh)).autoLoadMore();
        Screens.await(() -> list(goods, R.id.mCommodityView).getAdapter().getItemCount() == 16);
        assertEquals("2", server.last(GOODS).fields.get("pageNumber"));

        // Expected property and sort after each tap: sales, already the sort, gives sort 2, price
        // twice gives 1 then 2, and rating gives 1; every tap restarts at page 1.
        String[][] taps = {{"month_sales", "2"}, {"min_price", "1"}, {"min_price", "2"}, {"evaluate_number", "1"}};
        int[] ids = {R.id.ll_sales_volume, R.id.ll_price, R.id.ll_price, R.id.ll_high_opinion};
        for (int i = 0; i < ids.length; i++) {
            // The count taken before the tap lets the wait tell the new request from older ones.
            int before = (int) count(GOODS);
            goods.findViewById(ids[i]).performClick();
            Screens.await(() -> count(GOODS) > before);
            Map<String, String> sent = server.last(GOODS).fields;
            assertEquals(List.of("1", taps[i][0], taps[i][1]), List.of(sent.get("pageNumber"), sent.get("property"), sent.get("sort")));
        }

        // The reply stays goods(16, 16), so after the re-sorts the list holds one row, whose id is
        // g16.
        Screens.await(() -> list(goods, R.id.mCommodityView).getAdapter().getItemCount() == 1);
        row(goods, R.id.mCommodityView, 0).performClick();
        Screens.idle();
        GoodsDetailActivity detail = Screens.next(preview);
        assertEquals("g16", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void S3_browsesReviewsByHotWord() throws Exception {
        StorePreviewActivity preview = preview(goods(1, 1));
        // Hot words reply; the first word is expected as the comment filter without any tap.
        server.ok(HOT, "{\"hotWord\":[\"服务好\",\"速度快\"]}");
        server.ok(COMMENTS, "[{\"avatar\":\"\",\"nickName\":\"车主甲\",\"rate\":4,\"content\":\"很专业\",\"createTime\":\"2024-05-01\","
                + "\"goodsCommentPicList\":[{\"image\":\"\",\"type\":1},{\"image\":\"\",\"type\":2}]}]");
        Screens.click(preview, R.id.tv_store_evaluation);
        View reviews = tab(preview, StoreEvaluateFragment.class);
        awaitText(reviews, "服务好\n速度快\n车主甲\n2024-05-01\n很专业\n");
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "hotWord", "服务好"), server.last(COMMENTS).fields);
        // Opening the tab sends only one comment request.
        assertEquals(1, count(COMMENTS));
        View pics = row(reviews, R.id.comemn_rc, 0);
        RecyclerView pictures = pics.findViewById(R.id.rv_img);
        // Both picture entries, type 1 and type 2, become items of the row's picture list.
        assertEquals(2, pictures.getAdapter().getItemCount());

        // Tapping the second hot word sends a new comment request filtered by it.
        list(reviews, R.id.hot_rc).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();
        Screens.await(() -> count(COMMENTS) == 2);
        assertEquals("速度快", server.last(COMMENTS).fields.get("hotWord"));
    }

    @Test
    public void S4_showsTheBusinessProfileAndQualifications() throws Exception {
        StorePreviewActivity preview = preview(goods(1, 1));
        server.ok(ZIZHI, "[{\"image\":\"\"},{\"image\":\"\"},{\"image\":\"\"}]");
        Screens.click(preview, R.id.tv_business_profile);
        View profile = tab(preview, StoreIntroduceFragment.class);
        // The address, phone and hours shown match the dashboard reply, with the hours joined by
        // ~.
        awaitText(profile, "地址：人民路1号\n商家电话：13800000000\n营业时间：08:00~20:00\n");
        profile.findViewById(R.id.tv_zizhi).performClick();
        Screens.idle();
        ZiZhiActivity zizhi = Screens.next(preview);
        Screens.await(() -> list(zizhi.getWindow().getDecorView(), R.id.rc_image).getAdapter().getItemCount() == 3);
    }

    @Test
    public void F1_showsTheFundOverview() throws Exception {
        FundManageActivity funds = funds();
        awaitText(funds, "账户余额(元)\n500.00\n提现\n50.00\n今日收入\n30.00\n待结算\n9000.00\n累计收入\n");
    }

    @Test
    public void F2_listsIncomeAndExpenseRecords() throws Exception {
        FundManageActivity funds = funds();
        // An income record (type 1) with its order number.
        server.ok(DETAILS, "[{\"type\":1,\"orderSn\":\"SN1\",\"amount\":\"88\",\"createTime\":\"2024-05-01 10:00\"}]");
        Screens.click(funds, R.id.tv_detailed);
        DetailedActivity detail = Screens.next(funds);
        awaitText(detail, "订单编号：SN1\n￥88.00\n2024-05-01 10:00");
        // The expense reply is set before tapping ll_expend, and the tap must ask for type 2 from
        // page 1.
        server.ok(DETAILS, "[{\"type\":2,\"receiverMode\":3,\"auditStatus\":2,\"amount\":\"200\",\"createTime\":\"2024-05-02 10:00\"}]");
        Screens.click(detail, R.id.ll_expend);
        // receiverMode 3 reads as 提现到银行卡 and auditStatus 2 as 审核通过.
        awaitText(detail, "提现到银行卡\n￥200.00\n2024-05-02 10:00\n审核通过");
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "type", "2"), server.last(DETAILS).fields);
    }

    @Test
    public void F3_withdrawsToABankCard() throws Exception {
        WithdrawCashActivity withdraw = withdraw("[{\"id\":\"c1\",\"bankName\":\"招商银行\"}]");
        assertTrue(Screens.visibleText(withdraw).contains("可提现金额：￥500.00\n手续费率\n0.05\n"));
        Screens.type(withdraw, R.id.et_amount, "200");
        // At the shown rate 0.05, an amount of 200 gives a fee of 10.00.
        assertTrue(Screens.visibleText(withdraw).contains("手续费\n10.00元"));
        Screens.click(withdraw, R.id.ll_bank_card);
        // Ticking the card's check box picks it, and its bank name then shows on the screen.
        row(withdraw.getWindow().getDecorView(), R.id.mBankCardView, 0).findViewById(R.id.check).performClick();
        Screens.idle();
        assertTrue(Screens.visibleText(withdraw).contains("招商银行"));
        server.ok(WITHDRAW, "\"提现申请已提交\"");
        Screens.click(withdraw, R.id.btn_determine);
        confirm("您确定进行提现?");
        Screens.await(withdraw::isFinishing);
        // A bank card payout posts receiverMode 3 with the picked card's id c1.
        assertEquals(Map.of("amount", "200", "receiverMode", "3", "cardId", "c1"), server.last(WITHDRAW).fields);
        assertEquals("提现申请已提交", Screens.lastToast());
    }

    @Test
    public void withdrawalChecksTheAmountAndThePayoutMethod() throws Exception {
        // An empty card list, so the bank card option has nothing to offer.
        WithdrawCashActivity withdraw = withdraw("[]");
        Screens.click(withdraw, R.id.btn_determine);
        assertEquals("提现金额不能为空", Screens.lastToast());
        Screens.click(withdraw, R.id.tv_all);
        // tv_all fills in the whole balance, 500, from the fund reply.
        assertEquals("500", ((android.widget.TextView) withdraw.findViewById(R.id.et_amount)).getText().toString());
        Screens.click(withdraw, R.id.btn_determine);
        assertEquals("未选择提现方式", Screens.lastToast());
        Screens.click(withdraw, R.id.ll_bank_card);
        assertEquals("暂未获取到银行卡", Screens.lastToast());
        CheckBox wechat = withdraw.findViewById(R.id.cb_wechat);
        Screens.await(() -> { // ticks once the WeChat reply is in
            wechat.performClick();
            return wechat.isChecked();
        });
        // Alipay is refused because its reply says unbound, and the box stays unticked.
        Screens.click(withdraw, R.id.cb_alipay);
        assertEquals("您暂未绑定支付宝，请先绑定。", Screens.lastToast());
        assertFalse(((CheckBox) withdraw.findViewById(R.id.cb_alipay)).isChecked());
        server.ok(WITHDRAW, "\"ok\"");
        Screens.click(withdraw, R.id.btn_determine);
        confirm("您确定进行提现?");
        Screens.await(() -> server.last(WITHDRAW) != null);
        // A WeChat payout posts receiverMode 1 with an empty cardId.
        assertEquals(Map.of("amount", "500", "receiverMode", "1", "cardId", ""), server.last(WITHDRAW).fields);
    }

    /** From the start: log in, the Mine tab, each grid entry, settings and through it logistics and bank cards. */
    @Test
    public void mineGridAndToolbarOpenTheirScreensFromTheStart() throws Exception {
        // Replies for the code login and the user signature are registered, with the dashboard,
        // before LoginActivity opens.
        server.ok("api/shop/auths/loginByMsg.json", "{\"authentication\":\"s1\",\"im\":\"shop1\",\"nickName\":\"小店\","
                + "\"isPassword\":1,\"isSubmit\":2,\"auditType\":2,\"auditStatus\":2}");
        server.ok("api/shop/auths/getUserSig.json", "{\"im\":\"shop1\",\"userSig\":\"sig1\"}");
        server.ok(HOME, SHOP);
        LoginActivity login = Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Screens.type(login, R.id.et_fast_phone, "13800001111");
        Screens.type(login, R.id.et_code, "1234");
        Screens.click(login, R.id.btn_login);
        // Waits until login has started the next activity, then takes it as MainActivity.
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Screens.next(login);
        Screens.click(main, R.id.rb_mine);
        awaitText(main, "顺路小店");

        // Grid entries in position order, as class names under ui.mine; tapping position i must
        // open screens[i].
        String[] screens = {"commodity.CommoditySettingActivity", "service.ServiceManageActivity", "coupon.CouponManageActivity",
                "activity.FullReductionActivity", "distribution.DistributionActivity", "data.DataCenterActivity",
                "carwash.CarWashActivity", "rescue.RoadRescueActivity", "rider.RiderManagerActivity"};
        RecyclerView grid = list(main.getWindow().getDecorView(), R.id.mServe);
        for (int i = 0; i < screens.length; i++) {
            // Each tap is followed by next(main), so each opened screen is taken before the next
            // tap.
            tap(grid, i);
            Activity opened = Screens.next(main);
            assertEquals("com.torledor.OnTheWayShop.ui.mine." + screens[i], opened.getClass().getName());
        }

        clickRight(main);
        SettingActivity setting = Screens.next(main);
        Screens.click(setting, R.id.ll_logistics_setting);
        assertTrue(Screens.next(setting) instanceof LogisticsActivity);
        // The setting screen stays open after starting logistics, so its bank card row can be
        // tapped next.
        Screens.click(setting, R.id.ll_bank_card);
        assertTrue(Screens.next(setting) instanceof BankCardActivity);
    }

    /** The toolbar's right-hand text (设置). */
    private static void clickRight(MainActivity main) {
        ViewGroup toolbar = main.findViewById(R.id.toolbar_title);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Every child whose text is 设置 is clicked, and the idle after the loop runs what the
            // clicks posted.
            if (child instanceof android.widget.TextView && "设置".contentEquals(((android.widget.TextView) child).getText())) child.performClick();
        }
        Screens.idle();
    }
}
