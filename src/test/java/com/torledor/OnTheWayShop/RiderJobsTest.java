/*
 * Exercises the rider manager screen and the screens it opens, under Robolectric against a stub
 * ShopServer. This covers the approved list in RiderFragment, the pending and reviewed lists in
 * ExamineFragment, the approve, refuse and delete calls, the detail screens and the
 * commission-rate screen. Each test queues JSON replies for the paths in the constants and opens a
 * screen through the manager helper or Screens.open. It drives clicks and typed text through
 * Screens, then checks the visible text, the toasts and the form fields of recorded requests. The
 * listed helper counts list requests per status, which is how tests tell that a list reloaded
 * after an action.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torledor.OnTheWayShop.ui.mine.AuditDetailsActivitys;
import com.torledor.OnTheWayShop.ui.mine.rider.AuditDetailsActivity;
import com.torledor.OnTheWayShop.ui.mine.rider.ExamineFragment;
import com.torledor.OnTheWayShop.ui.mine.rider.RejectReasonActivity;
import com.torledor.OnTheWayShop.ui.mine.rider.RiderFragment;
import com.torledor.OnTheWayShop.ui.mine.rider.RiderManagerActivity;
import com.torledor.OnTheWayShop.ui.mine.rider.SetRateActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import shopserver.ShopServer;

/** Riders (RD1–RD8), from the rider manager the Mine grid opens. */
@RunWith(RobolectricTestRunner.class)
public class RiderJobsTest {
    /**
     * Request paths under api/shop/mine/. The rider list serves both tabs and differs only by its
     * status field, while records, view, record view, delete, audit and the two rate paths each
     * back one action.
     */
    private static final String P = "api/shop/mine/", LIST = P + "riderList.json", RECORDS = P + "reviewedRiderRecord.json",
            VIEW = P + "riderView.json", RECORD = P + "reviewedRiderRecordViewResult.json", DEL = P + "riderDelete.json",
            AUDIT = P + "riderAudit.json", RATE = P + "settingRate.json", RATE_SET = P + "settingRateUpdate.json";
    /**
     * Personal fields merged into every detail reply. SHOWN is the label-and-value text the detail
     * screens render for them, with business type 1 shown as 上门洗车.
     */
    private static final String PERSON = "\"realName\":\"张三\",\"idNum\":\"110101199001011234\",\"phone\":\"13800000000\"";
    private static final String SHOWN = "业务类型\n上门洗车\n真实姓名\n张三\n身份证号\n110101199001011234\n手机号\n13800000000\n";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    /** One process has one set of EventBus subscribers and runs AppApplication.onCreate once; this JVM runs a test at a time. */
    @After
    public void tearDown() {
        Screens.done(server);
    }

    /**
     * Builds a rider list item. Type and status go out as strings, and the name 骑手id and the job
     * number R00 followed by the id are what the rows display.
     */
    private static String rider(int id, String type, String status) {
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"status\":\"" + status + "\",\"realName\":\"骑手" + id + "\",\"jobNum\":\"R00"
                + id + "\",\"applyTime\":\"2024-05-01 09:00\",\"createTime\":\"2024-05-02 10:00\"}";
    }

    /** The rider manager as the Mine grid opens it, both lists given the reply (they share the path). */
    private RiderManagerActivity manager(String riders) throws Exception {
        server.ok(LIST, riders);
        RiderManagerActivity manager = Screens.open(RiderManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), RiderManagerActivity.class));
        // Counts one row per id key, so a two-rider reply splits into three pieces and gives 2
        // rows, and [] gives 0.
        int rows = riders.split("\"id\"").length - 1;
        // Both fragments load from the same path with different status values and get the same
        // reply, so the wait lasts until each adapter holds that many rows.
        Screens.await(() -> list(tab(manager, RiderFragment.class), R.id.mRiderView).getAdapter().getItemCount() == rows
                && list(tab(manager, ExamineFragment.class), R.id.mExamineViwe).getAdapter().getItemCount() == rows);
        return manager;
    }

    private static View tab(Activity screen, Class<? extends Fragment> type) {
        // The cast means this helper only works on a RiderManagerActivity; the first fragment of
        // the requested class supplies the view.
        for (Fragment f : ((RiderManagerActivity) screen).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Laying the list out at 480 by 4000 pixels binds view holders for the rows the tests
        // touch, so findViewHolderForAdapterPosition returns a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Clicks view id (or the row itself for 0) of a row. */
    private static void clickRow(View root, int listId, int position, int id) {
        View row = list(root, listId).findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        Screens.idle();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        Screens.idle();
    }

    private static void confirm(String question) {
        // Takes the most recently shown dialog, checks that its text contains the question, then
        // presses its tv_ok button and idles the looper.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.visibleText(dialog).contains(question));
        dialog.findViewById(R.id.tv_ok).performClick();
        Screens.idle();
    }

    private static void awaitText(Activity screen, String text) throws Exception {
        // On timeout, the assertion is rethrown with the screen's full visible text, so a failure
        // shows what was rendered instead of the expected text.
        try {
            Screens.await(() -> Screens.visibleText(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(Screens.visibleText(screen) + " lacks " + text);
        }
    }

    private long listed(String status) {
        // Counts every recorded rider-list request with the given status. Status 3 is what the
        // approved tab sends and 2 is what the pending tab sends, so a count of 2 means the first
        // load plus one reload.
        return server.requests().stream().filter(r -> r.path.equals(LIST) && status.equals(r.fields.get("status"))).count();
    }

    /** The pending list's detail screen of rider 1 (type 1: application with approve/refuse). */
    private AuditDetailsActivity application(RiderManagerActivity manager) throws Exception {
        server.ok(VIEW, "{\"type\":1," + PERSON + "}");
        // Switches to the pending tab before clicking its first row, which opens the detail screen
        // for a type 1 reply.
        Screens.click(manager, R.id.tv_examine);
        clickRow(tab(manager, ExamineFragment.class), R.id.mExamineViwe, 0, 0);
        AuditDetailsActivity detail = Screens.next(manager);
        awaitText(detail, SHOWN + "身份证正反面\n手持身份证\n拒绝\n同意\n");
        return detail;
    }

    @Test
    public void RD1_listsApprovedRiders() throws Exception {
        StringBuilder page = new StringBuilder("[");
        // Twenty riders fill the first page of pageSize 20, so loading more is possible.
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append(rider(i, "1", "1"));
        RiderManagerActivity manager = manager(page.append("]").toString());
        View riders = tab(manager, RiderFragment.class);
        // Picks the first approved-list request, since the pending tab sends its own request to
        // the same path.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "status", "3"), server.requests().stream()
                .filter(r -> r.path.equals(LIST) && "3".equals(r.fields.get("status"))).findFirst().get().fields);
        assertTrue(Screens.visibleText(riders).startsWith("骑手1\n工号：R001\n删除\n骑手2\n工号：R002\n删除\n"));
        // Page 2 returns one rider, taking the approved list to 21 rows.
        server.ok(LIST, "[" + rider(21, "1", "1") + "]");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) riders.findViewById(R.id.refresh)).autoLoadMore();
        Screens.await(() -> list(riders, R.id.mRiderView).getAdapter().getItemCount() == 21);
        assertEquals(Map.of("pageNumber", "2", "pageSize", "20", "status", "3"), server.last(LIST).fields);
    }

    @Test
    public void RD2_viewsAnApprovedRider() throws Exception {
        RiderManagerActivity manager = manager("[" + rider(1, "1", "1") + "]");
        // Rows of the approved tab open AuditDetailsActivitys, not AuditDetailsActivity, and fetch
        // the rider by id from the view path.
        server.ok(VIEW, "{\"type\":1,\"applyTime\":\"2024-05-01 09:00\"," + PERSON + "}");
        clickRow(tab(manager, RiderFragment.class), R.id.mRiderView, 0, 0);
        AuditDetailsActivitys detail = Screens.next(manager);
        awaitText(detail, "审核详情\n已同意\n2024-05-01 09:00\n" + SHOWN + "身份证正反面\n手持身份证\n");
        // An approved rider's details show no refuse button.
        assertTrue(!Screens.visibleText(detail).contains("拒绝"));
        assertEquals(Map.of("id", "1"), server.last(VIEW).fields);
    }

    @Test
    public void RD3_deletesARider() throws Exception {
        RiderManagerActivity manager = manager("[" + rider(1, "1", "1") + "]");
        server.ok(DEL, "\"删除成功\"");
        server.ok(LIST, "[]");
        // Clicks the row's delete button rather than the row itself, which asks for confirmation
        // first.
        clickRow(tab(manager, RiderFragment.class), R.id.mRiderView, 0, R.id.btn_delete);
        confirm("确认删除该骑手");
        // After the delete, the approved list is fetched a second time and gets the empty reply,
        // leaving no rows and the 暂无骑手 text.
        Screens.await(() -> listed("3") == 2 && list(tab(manager, RiderFragment.class), R.id.mRiderView).getAdapter().getItemCount() == 0);
        assertEquals(Map.of("id", "1"), server.last(DEL).fields);
        assertEquals("删除成功", Screens.lastToast());
        assertTrue(Screens.visibleText(tab(manager, RiderFragment.class)).contains("暂无骑手"));
    }

    @Test
    public void RD4_listsPendingApplicationsAndTheReviewHistory() throws Exception {
        RiderManagerActivity manager = manager("[" + rider(1, "1", "1") + "," + rider(2, "2", "1") + "]");
        // Opens the pending tab, whose first request asks for status 2.
        Screens.click(manager, R.id.tv_examine);
        View examine = tab(manager, ExamineFragment.class);
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "status", "2"), server.requests().stream()
                .filter(r -> r.path.equals(LIST) && "2".equals(r.fields.get("status"))).findFirst().get().fields);
        // Each pending row names the rider and the service by type: type 1 shows 上门洗车 and type 2
        // shows 道路救援.
        assertTrue(Screens.visibleText(examine).contains("待审核\n已审核\n骑手1申请开通上门洗车服务号\n2024-05-01 09:00\n拒绝\n同意\n"
                + "骑手2申请开通道路救援服务号\n2024-05-01 09:00\n拒绝\n同意\n"));
        server.ok(RECORDS, "[" + rider(3, "1", "1") + "," + rider(4, "1", "2") + "]");
        // The fragment's own tv_examine switches the list to reviewed records, whose request
        // carries no status field.
        tap(examine, R.id.tv_examine);
        Screens.await(() -> Screens.visibleText(examine).contains("骑手4"));
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20"), server.last(RECORDS).fields);
        // In the records list, status 1 shows 已同意 and status 2 shows 已拒绝, with createTime as the
        // date.
        assertTrue(Screens.visibleText(examine).contains("骑手3\n2024-05-02 10:00\n已同意\n骑手4\n2024-05-02 10:00\n已拒绝\n"));
    }

    @Test
    public void RD5_viewsAnApplicationAndAReviewRecord() throws Exception {
        RiderManagerActivity manager = manager("[" + rider(1, "1", "1") + "]");
        application(manager);
        assertEquals(Map.of("id", "1"), server.last(VIEW).fields);
        server.ok(RECORDS, "[" + rider(3, "1", "2") + "]");
        tap(tab(manager, ExamineFragment.class), R.id.tv_examine);
        Screens.await(() -> Screens.visibleText(tab(manager, ExamineFragment.class)).contains("骑手3"));
        // A reviewed record opens the same AuditDetailsActivity but reads from the record-view
        // path with the record's id 3. A refused record shows the audit idea and no agree button.
        server.ok(RECORD, "{\"status\":2,\"auditIdea\":\"资料不全\",\"createTime\":\"2024-05-02 10:00\",\"type\":1," + PERSON + "}");
        clickRow(tab(manager, ExamineFragment.class), R.id.mExamineViwe, 0, 0);
        AuditDetailsActivity record = Screens.next(manager);
        awaitText(record, "已拒绝\n资料不全\n2024-05-02 10:00\n" + SHOWN);
        assertTrue(!Screens.visibleText(record).contains("同意\n"));
        assertEquals(Map.of("id", "3"), server.last(RECORD).fields);
    }

    @Test
    public void RD6_approvesAnApplication() throws Exception {
        RiderManagerActivity manager = manager("[" + rider(1, "1", "1") + "]");
        server.ok(AUDIT, "\"审核成功\"");
        // Approving from the row sends status 3 at once and reloads both lists, giving two
        // requests per status.
        clickRow(tab(manager, ExamineFragment.class), R.id.mExamineViwe, 0, R.id.btn_agree);
        Screens.await(() -> listed("3") == 2 && listed("2") == 2);
        assertEquals(Map.of("id", "1", "status", "3"), server.last(AUDIT).fields);
        AuditDetailsActivity detail = application(manager);
        // Approving from the detail screen needs the dialog confirmed; the screen then finishes
        // and the approved list loads a third time.
        Screens.click(detail, R.id.btn_agree);
        confirm("确认审核通过?");
        Screens.await(() -> detail.isFinishing() && listed("3") == 3);
        // Both approvals, from the row and from the detail screen, send the same id 1 and status 3
        // fields.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals(AUDIT) && r.fields.equals(Map.of("id", "1", "status", "3"))).count());
        assertEquals("审核成功", Screens.lastToast());
    }

    @Test
    public void RD7_rejectsAnApplicationWithAReason() throws Exception {
        RiderManagerActivity manager = manager("[" + rider(1, "1", "1") + "]");
        AuditDetailsActivity detail = application(manager);
        // Refusing opens a reason screen, and the typed reason goes out as auditIdea together with
        // status 4.
        Screens.click(detail, R.id.btn_refuse);
        RejectReasonActivity reject = Screens.next(detail);
        Screens.type(reject, R.id.et_reject_reason, "资料不全");
        server.ok(AUDIT, "\"已拒绝\"");
        Screens.click(reject, R.id.btn_determine);
        // Both the reason screen and the detail screen finish, and the pending list reloads once.
        Screens.await(() -> reject.isFinishing() && detail.isFinishing() && listed("2") == 2);
        assertEquals(Map.of("id", "1", "status", "4", "auditIdea", "资料不全"), server.last(AUDIT).fields);
        assertEquals("已拒绝", Screens.lastToast());
        // A refusal does not reload the approved list, so that list still has only its first
        // request.
        assertEquals(1, listed("3"));
    }

    @Test
    public void RD8_setsTheRiderCommissionRate() throws Exception {
        RiderManagerActivity manager = manager("[]");
        // The stored rate is a fraction: 0.05 is shown as 5.00 with a percent sign.
        server.ok(RATE, "{\"riderShopCommission\":\"0.05\"}");
        tap(tab(manager, RiderFragment.class), R.id.btn_set_rate);
        SetRateActivity rate = Screens.next(manager);
        awaitText(rate, "骑手佣金费率\n5.00\n%\n");
        Screens.type(rate, R.id.tv_percentage, "8.5");
        server.ok(RATE_SET, "\"设置成功\"");
        Screens.click(rate, R.id.btn_determine);
        Screens.await(rate::isFinishing);
        // The typed percentage is sent divided by 100, so 8.5 becomes 0.085.
        assertEquals(Map.of("riderShopCommission", "0.085"), server.last(RATE_SET).fields);
        assertEquals("设置成功", Screens.lastToast());
    }

    @Test
    public void rateInputChecks() throws Exception {
        server.ok(RATE, "{\"riderShopCommission\":\"0.05\"}");
        SetRateActivity rate = Screens.open(SetRateActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetRateActivity.class));
        awaitText(rate, "5.00");
        // A blank entry and a zero entry each stop at a toast; the final assertion checks that no
        // update request went out.
        for (String[] c : new String[][]{{" ", "费率不能为空"}, {"0.00", "费率不能为0"}}) {
            Screens.type(rate, R.id.tv_percentage, c[0]);
            Screens.click(rate, R.id.btn_determine);
            assertEquals(c[1], Screens.lastToast());
        }
        assertNull(server.last(RATE_SET));
    }

    @Test
    public void detailsRouteByReplyFields() throws Exception {
        // The intent's type extra picks the source: type 2 reads the record-view path, whose reply
        // here has status 1 and business type 2.
        server.ok(RECORD, "{\"status\":1,\"auditIdea\":\"\",\"createTime\":\"2024-05-02 10:00\",\"type\":2," + PERSON + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditDetailsActivity.class).putExtra("id", "3").putExtra("type", 2);
        AuditDetailsActivity record = Screens.open(AuditDetailsActivity.class, intent);
        awaitText(record, "已同意\n2024-05-02 10:00\n业务类型\n道路救援\n");
        server.fail(VIEW, 500, "骑手不存在");
        // The same intent, still carrying id 3 but with type switched to 1, reads the view path.
        // Its 500 failure toasts the message and finishes the screen.
        AuditDetailsActivity gone = Screens.open(AuditDetailsActivity.class, intent.putExtra("type", 1));
        Screens.await(gone::isFinishing);
        assertEquals("骑手不存在", Screens.lastToast());
    }
}
