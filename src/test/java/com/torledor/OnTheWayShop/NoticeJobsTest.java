/*
 * Drives the notices tab of the main screen under Robolectric against a stub ShopServer. Each test
 * queues JSON replies for the notice-list, read-status and funds paths with server.ok or
 * server.fail before the open, click or refresh that requests them. It then opens MainActivity,
 * switches to the tab, and checks what the list shows and which form fields the screen sent. The
 * notice and notices string builders produce the reply bodies. The notices(String) helper opens
 * the tab and waits until the adapter holds as many rows as the reply has titles, while tab, list
 * and row dig the laid-out RecyclerView rows out of the NoticeFragment.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.library.http.Http;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.ui.MainActivity;
import com.torledor.OnTheWayShop.ui.carClub.NoticeFragment;
import com.torledor.OnTheWayShop.ui.carClub.QueryNewsActivity;
import com.torledor.OnTheWayShop.ui.category.ShopOrderActivity;
import com.torledor.OnTheWayShop.ui.mine.DetailedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {
    /**
     * The three stub paths these tests answer: the notice list, the mark-as-read call, and the
     * capital details list that a funds notice opens.
     */
    private static final String LIST = "api/shop/news/Notice.json", READ = "api/shop/news/readStatus.json",
            FUNDS = "api/shop/mine/capitalDetails.json";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Screens.server() supplies the stub server, and tearDown hands it back to Screens.done
        // after every test.
        server = Screens.server();
        // Answers the service-order list with an empty array, so a request the main screen sends
        // there while opening still gets a reply.
        server.ok("api/shop/serviceOrder/serviceOrderList.json", "[]");
    }

    /** A process runs AppApplication.onCreate (and its Glide ViewTarget.setTagId) once; this JVM runs it per test. */
    @After
    public void tearDown() {
        Screens.done(server);
    }

    /**
     * Builds one notice object with title 通知id, content 内容id and objId O followed by the id. A
     * null createTime omits that key entirely, while an empty string keeps the key with an empty
     * value, as the rules test uses.
     */
    private static String notice(int id, int msgType, int readStatus, String createTime) {
        return "{\"id\":\"" + id + "\",\"title\":\"通知" + id + "\",\"content\":\"内容" + id + "\",\"readStatus\":" + readStatus
                + ",\"msgType\":" + msgType + ",\"objId\":\"O" + id + "\"" + (createTime == null ? "" : ",\"createTime\":\"" + createTime + "\"") + "}";
    }

    private static String notices(int from, int count) {
        StringBuilder out = new StringBuilder("[");
        // Joins count consecutive notices starting at id from, with a comma before every item
        // after the first. For example, notices(21, 1) yields a one-item array holding id 21, of
        // msgType 1, unread and dated 2024-05-01 10:00:00.
        for (int i = from; i < from + count; i++) out.append(i > from ? "," : "").append(notice(i, 1, 0, "2024-05-01 10:00:00"));
        return out.append("]").toString();
    }

    /** The notices tab as a user opens it after login. */
    private MainActivity notices(String list) throws Exception {
        server.ok(LIST, list);
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, R.id.rb_notice);
        // Counts rows as the pieces left by splitting on the title key, minus one: twenty notices
        // give 21 pieces and so 20 rows, and an empty array gives one piece and 0 rows.
        int rows = list.split("\"title\"").length - 1;
        Screens.await(() -> list(tab(main), R.id.mNoticeList).getAdapter().getItemCount() == rows);
        return main;
    }

    private static View tab(MainActivity main) {
        // Returns the view of the first NoticeFragment the fragment manager holds, and fails the
        // test if the tab was never added.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NoticeFragment) return f.getView();
        throw new AssertionError("no notice tab");
    }

    private static SmartRefreshLayout refresh(MainActivity main) {
        return tab(main).findViewById(R.id.refresh);
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Measures and lays the list out at 480 by 20000 pixels so every row of a page has a bound
        // view holder. Without this layout, findViewHolderForAdapterPosition would return null and
        // row would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    private static View row(MainActivity main, int position) {
        return list(tab(main), R.id.mNoticeList).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void N1_listsNoticesWithPaging() throws Exception {
        // A full first page of 20 notices lets the list offer more.
        MainActivity main = notices(notices(1, 20));
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20"), server.last(LIST).fields);
        // The list shows only the date part of createTime, so 2024-05-01 10:00:00 appears as
        // 2024-05-01 between title and content.
        assertTrue(Screens.visibleText(main).contains("通知1\n2024-05-01\n内容1\n通知2\n"));

        server.ok(LIST, notices(21, 1));
        // Loading more asks for page 2. A reply of a single notice, fewer than the page size of
        // 20, is expected to end paging with the no-more-data footer.
        refresh(main).autoLoadMore();
        Screens.await(() -> list(tab(main), R.id.mNoticeList).getAdapter().getItemCount() == 21);
        assertEquals(Map.of("pageNumber", "2", "pageSize", "20"), server.last(LIST).fields);
        String shown = Screens.visibleText(tab(main));
        assertTrue(shown, shown.contains("通知21\n2024-05-01\n内容21\n没有更多数据了"));
    }

    @Test
    public void N2_opensNoticeByTypeAndMarksRead() throws Exception {
        // Three unread notices of msgType 10, 12 and 5, each checked below for the screen its
        // click opens.
        MainActivity main = notices("[" + notice(1, 10, 0, null) + "," + notice(2, 12, 0, null) + "," + notice(3, 5, 0, null) + "]");
        server.ok(READ, "\"ok\"");
        server.ok(FUNDS, "[{\"type\":1,\"orderSn\":\"SN9\",\"amount\":\"88\",\"createTime\":\"2024-05-02 09:00:00\"}]");
        row(main, 0).performClick();
        // Runs the queued main-looper work so the click's screen start and read request are issued
        // before the checks.
        Screens.idle();
        DetailedActivity funds = Screens.next(main);
        Screens.await(() -> Screens.visibleText(funds).contains("订单编号：SN9\n￥88.00\n2024-05-02 09:00:00"));
        // The funds screen is asked for the first page with type 1, and its amount 88 is shown as
        // ￥88.00.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20", "type", "1"), server.last(FUNDS).fields);
        // Marking as read is a separate request that may land after the new screen opens, so the
        // test waits for it.
        Screens.await(() -> server.last(READ) != null);
        assertEquals(Map.of("id", "1"), server.last(READ).fields);

        row(main, 1).performClick();
        Screens.idle();
        // The order screen is checked only through the started intent, which carries the notice's
        // objId O2 as its id extra.
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O2", order.getStringExtra("id"));
        // The read path already has a request from the first click, so the wait is on its id
        // changing to 2 rather than on any request arriving.
        Screens.await(() -> "2".equals(server.last(READ).fields.get("id")));

        row(main, 2).performClick();
        Screens.idle();
        QueryNewsActivity news = Screens.next(main);
        // A msgType 5 notice opens the news screen, whose web view loads the message page built
        // from Http.baseUrl and the notice id 3.
        assertEquals(Http.baseUrl + "api/common/shopMessageView/view/3.jhtml", shadowOf((android.webkit.WebView) news.findViewById(R.id.wb_content)).getLastLoadedUrl());
        Screens.await(() -> "3".equals(server.last(READ).fields.get("id")));
    }

    @Test
    public void rules_unreadDotShortDateEmptyListAndFailure() throws Exception {
        // Notice 1 is already read; notice 2 is unread and has an empty createTime.
        MainActivity main = notices("[" + notice(1, 1, 1, "2024-05-01 10:00:00") + "," + notice(2, 1, 0, "") + "]");
        // The unread dot is hidden for readStatus 1 and shown for readStatus 0.
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.view_news_tips).getVisibility());
        assertEquals(View.VISIBLE, row(main, 1).findViewById(R.id.view_news_tips).getVisibility());
        // An empty createTime leaves no date line, so 通知2 is followed straight by 内容2.
        assertTrue(Screens.visibleText(main).contains("通知1\n2024-05-01\n内容1\n通知2\n内容2\n"));

        server.ok(LIST, "[]");
        // Refreshing with an empty reply clears the rows and shows the empty-list text 暂无消息.
        refresh(main).autoRefresh();
        Screens.await(() -> list(tab(main), R.id.mNoticeList).getAdapter().getItemCount() == 0);
        assertTrue(Screens.visibleText(tab(main)).contains("暂无消息"));

        // A 500 reply whose message is 系统繁忙 is expected to surface that message as a toast.
        server.fail(LIST, 500, "系统繁忙");
        refresh(main).autoRefresh();
        Screens.await(() -> "系统繁忙".equals(Screens.lastToast()));
    }
}
