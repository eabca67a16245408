/*
 * Runs the service-management screens under Robolectric against a local ShopServer and checks what
 * they send and show. Each test opens the services host screen through lists(), which waits until
 * both the on-sale and the waiting list hold the two services primed in setUp. The test then taps
 * rows, headers and buttons, answers the confirmation dialog and asserts on the form fields the
 * server recorded and on the toasts. setUp primes the list reply before any screen opens, so every
 * list load, whatever its status, gets the same two rows. lists() must run before any helper that
 * uses host.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torledor.OnTheWayShop.ui.mine.commodity.BatchManageActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.EditCommodityActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.EditInfoActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.SearchCommodityActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.SearchResultActivity;
import com.torledor.OnTheWayShop.ui.mine.service.ServiceManageActivity;
import com.torledor.OnTheWayShop.ui.mine.service.ServiceSellFragment;
import com.torledor.OnTheWayShop.ui.mine.service.ServiceShelfFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * LIST is the one endpoint read by both lists, the batch screen and the search result. DETAILS
     * serves a single service's detail to the edit screen.
     */
    private static final String M = "api/shop/mine/", LIST = M + "goodsInfo.json", DETAILS = M + "goodDetails.json";
    private ShopServer server;
    /**
     * Set by lists() and null until it runs; V4, V5 and the editor navigate from it.
     */
    private ServiceManageActivity host;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // Service 7 has prices, sales and stock; V1 expects its row to show 39 as ￥39.00. Service
        // 8 carries only an id and a name. Because one reply serves every status, each list loads
        // exactly these two rows.
        server.ok(LIST, "[{\"id\":\"7\",\"name\":\"精洗\",\"minPrice\":\"39\",\"maxPrice\":\"59\",\"salesNum\":\"12\","
                + "\"surplusRepertorySum\":\"80\"},{\"id\":\"8\",\"name\":\"打蜡\"}]");
    }

    @After
    public void tearDown() throws Exception {
        Screens.done(server);
    }

    /** The services screen as the Mine grid opens it, both lists loaded; list 0 on sale, 1 waiting. */
    private View[] lists() throws Exception {
        host = Screens.open(ServiceManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceManageActivity.class));
        View[] lists = new View[2];
        // Fragments and their views attach after the screen opens, so each poll sweeps the
        // fragment list again. A ServiceSellFragment fills slot 0 and a ServiceShelfFragment fills
        // slot 1.
        Screens.await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof ServiceSellFragment || f instanceof ServiceShelfFragment) lists[f instanceof ServiceSellFragment ? 0 : 1] = f.getView();
            }
            return lists[0] != null && lists[1] != null && rows(lists[0]) == 2 && rows(lists[1]) == 2;
        });
        return lists;
    }

    private static int rows(View root) {
        RecyclerView view = root.findViewById(R.id.mCommoditySettingView);
        // Reports 0 until the RecyclerView has laid out at least one child. An adapter that is
        // filled but not yet drawn therefore does not end the wait in lists().
        return view == null || view.getChildCount() == 0 ? 0 : view.getAdapter().getItemCount();
    }

    private static View row(View root, int position) {
        RecyclerView view = root.findViewById(R.id.mCommoditySettingView);
        // Scrolling and idling bind a holder for the position. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the next line would then throw.
        view.scrollToPosition(position);
        Screens.idle();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View root, int position, int child) {
        (child == 0 ? row(root, position) : row(root, position).findViewById(child)).performClick();
        Screens.idle();
    }

    private long count(String path, String status) {
        // A null status counts every recorded request to the path. Otherwise only requests whose
        // posted status field equals it are counted; for example, count(LIST, "2") counts the
        // waiting-list loads.
        return server.requests().stream().filter(r -> r.path.equals(path) && (status == null || status.equals(r.fields.get("status")))).count();
    }

    /** Checks the confirmation's text, answers OK and returns what the request it sends posted. */
    private Map<String, String> confirm(String text, String path) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Counting before the OK click means the wait below ends only on a new request to the
        // path, not on an earlier one.
        long before = count(path, null);
        dialog.findViewById(R.id.tv_ok).performClick();
        Screens.await(() -> count(path, null) > before);
        return server.last(path).fields;
    }

    private void sorts(View list, int header, String order, String desc) throws Exception {
        long before = count(LIST, null);
        list.findViewById(header).performClick();
        // The wait also needs the refresh view's first child to be GONE, so one reply is applied
        // before the next header is tapped. Without it, a later assertion could read an older
        // request.
        Screens.await(() -> count(LIST, null) > before
                && ((ViewGroup) list.findViewById(R.id.refresh)).getChildAt(0).getVisibility() == View.GONE);
        // Joins the latest list request's order and desc fields with a slash, for example
        // "price/desc".
        assertEquals(order + "/" + desc, server.last(LIST).fields.get("order") + "/" + server.last(LIST).fields.get("desc"));
    }

    @Test
    public void V1_listsServicesOnSaleAndWaitingSorted() throws Exception {
        View[] lists = lists();
        // Each list's first load asks for page 1 of 10 of type 2, sorted by price with an empty
        // desc. Status 1 is the on-sale list and status 2 the waiting list.
        assertTrue(server.requests().stream().map(r -> r.fields).toList().containsAll(List.of(
                Map.of("pageNumber", "1", "pageSize", "10", "status", "1", "type", "2", "order", "price", "desc", ""),
                Map.of("pageNumber", "1", "pageSize", "10", "status", "2", "type", "2", "order", "price", "desc", ""))));
        String row = Screens.visibleText(row(lists[0], 0));
        assertTrue(row, row.contains("精洗\n￥39.00\n￥59.00\n销量：12\n库存80\n"));
        // The on-sale list starts at price with an empty desc, so tapping the price header sends
        // desc. Moving to stock or to sales sends the new order with desc empty again. On the
        // waiting list, a first stock tap sends an empty desc and a second sends desc. Each list
        // keeps its own sort state.
        sorts(lists[0], R.id.ll_price, "price", "desc");
        sorts(lists[0], R.id.ll_stock, "repertory", "");
        sorts(lists[0], R.id.ll_sales_volume, "salesNum", "");
        sorts(lists[1], R.id.ll_stock, "repertory", "");
        sorts(lists[1], R.id.ll_stock, "repertory", "desc");
    }

    @Test
    public void V2_takesAServiceOffTheShelf() throws Exception {
        server.ok(M + "offShelfGoods.json", "\"已下架\"");
        View[] lists = lists();
        // Waiting-list loads are counted before the off-shelf request, so the wait below sees that
        // list reload as well.
        long waiting = count(LIST, "2");
        tap(lists[0], 0, R.id.btn_shelf);
        assertEquals(Map.of("id", "7"), confirm("确认下架该商品", M + "offShelfGoods.json"));
        // the waiting list reloads too
        Screens.await(() -> "已下架".equals(Screens.lastToast()) && count(LIST, "2") > waiting);
    }

    @Test
    public void V3_putsAServiceOnTheShelfAndDeletesAWaitingOne() throws Exception {
        server.ok(M + "onSalesGoods.json", "\"已上架\"");
        server.ok(M + "deleteGoods.json", "\"已删除\"");
        View[] lists = lists();
        long onSale = count(LIST, "1");
        // Row 1 of the waiting list is service 8, so the on-shelf request posts id 8. The delete
        // below, on row 0, posts id 7.
        tap(lists[1], 1, R.id.btn_shelf);
        assertEquals(Map.of("id", "8"), confirm("确认上架该商品", M + "onSalesGoods.json"));
        Screens.await(() -> "已上架".equals(Screens.lastToast()) && count(LIST, "1") > onSale);
        tap(lists[1], 0, R.id.btn_delete);
        assertEquals(Map.of("id", "7"), confirm("确认删除该商品", M + "deleteGoods.json"));
        Screens.await(() -> "已删除".equals(Screens.lastToast()));
    }

    @Test
    public void V4_batchManagesTheWaitingServices() throws Exception {
        server.ok(M + "onSalesBatchGoods.json", "\"批量上架成功\"");
        lists();
        // Switches the host to the waiting tab first, so the batch screen gets type "2". It then
        // loads status 2 with a page size of 1000 instead of 10.
        Screens.click(host, R.id.ll_wait_shelf);
        Screens.click(host, R.id.btn_batch_manage);
        BatchManageActivity batch = Screens.next(host);
        assertEquals("2", batch.getIntent().getStringExtra("type"));
        View root = batch.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.mBatchManageView);
        Screens.await(() -> list.getChildCount() == 2);
        assertEquals(Map.of("pageNumber", "1", "pageSize", "1000", "status", "2", "type", "2"), server.last(LIST).fields);
        // Ticks only row 1 (service 8), so the batch request posts a single id under "ids".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select).performClick();
        Screens.click(batch, R.id.btn_upper_shelf);
        assertEquals(Map.of("ids", "8"), confirm("确认上架选中商品", M + "onSalesBatchGoods.json"));
    }

    @Test
    public void V5_searchesServices() throws Exception {
        lists();
        Screens.click(host, R.id.iv_search);
        SearchCommodityActivity search = Screens.next(host);
        Screens.type(search, R.id.et_name, "洗");
        Screens.click(search, R.id.btn_comfirm);
        SearchResultActivity result = Screens.next(search);
        RecyclerView list = result.findViewById(R.id.rv_result);
        Screens.await(() -> list.getChildCount() == 2);
        Map<String, String> fields = server.last(LIST).fields;
        // The host was left on its default on-sale tab, so the search posts status 1. The result
        // page asks for 15 rows, not the lists' 10.
        assertEquals("洗/1/2/15", fields.get("name") + "/" + fields.get("status") + "/" + fields.get("type") + "/" + fields.get("pageSize"));
        assertTrue(Screens.visibleText(result).contains("打蜡\n"));
    }

    /** The price editor as the on-sale list's first row opens it, through the service's detail. */
    private EditInfoActivity editor() throws Exception {
        // The detail reply has no sales count; the editor reads only name, prices and stock from
        // it.
        server.ok(DETAILS, "{\"name\":\"精洗\",\"minPrice\":\"39\",\"maxPrice\":\"59\",\"surplusRepertorySum\":\"80\"}");
        tap(lists()[0], 0, 0);
        EditCommodityActivity edit = Screens.next(host);
        assertEquals(2, edit.getIntent().getIntExtra("type", 0));
        // The name appears only after the detail reply for id 7 is applied. Waiting for it ensures
        // the prices the editor reposts have been loaded.
        Screens.await(() -> "精洗".contentEquals(((TextView) edit.findViewById(R.id.tv_goods_name)).getText()));
        assertEquals(Map.of("id", "7"), server.last(DETAILS).fields);
        Screens.click(edit, R.id.ll_stock);
        return Screens.next(edit);
    }

    @Test
    public void V6_editsAServicesPriceAndStock() throws Exception {
        server.ok(M + "updateServicePriceStock.json", "\"修改成功\"");
        EditInfoActivity info = editor();
        Screens.type(info, R.id.et_stock, "60");
        Screens.click(info, R.id.tv_confirm);
        // The detail's 39 and 59 are reposted formatted to two decimals as salesPrice and
        // linePrice. The stock is the typed 60.
        assertEquals(Map.of("id", "7", "linePrice", "59.00", "repertory", "60", "salesPrice", "39.00"),
                confirm("是否修改商品信息？", M + "updateServicePriceStock.json"));
        Screens.await(info::isFinishing);
        assertEquals("修改成功", Screens.lastToast());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void theServicePriceEditorRefusesEmptyFieldsAndTheTabPicksTheStatusSearched() throws Exception {
        EditInfoActivity info = editor();
        // Emptying one field is enough for the editor to refuse with a toast instead of opening
        // the confirmation.
        Screens.type(info, R.id.et_max_price, "");
        Screens.click(info, R.id.tv_confirm);
        assertEquals("输入框不能为空", Screens.lastToast());
        // Unlike V5, the host is switched to the waiting tab here, so the search screen gets
        // status 2 along with type 2.
        Screens.click(host, R.id.ll_wait_shelf);
        Screens.click(host, R.id.iv_search);
        SearchCommodityActivity search = Screens.next(host);
        assertEquals("2/2", search.getIntent().getIntExtra("type", 0) + "/" + search.getIntent().getIntExtra("status", 0));
    }
}
