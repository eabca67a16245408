/*
 * Robolectric tests drive the seller's goods management screens against a local ShopServer,
 * checking the form fields each screen posts and the text it shows from the replies. Before each
 * test the goods-list path is given a two-item reply, so both goods lists and the search results
 * load two rows. Helpers find the two list fragments, scroll rows into view, answer confirmation
 * dialogs and filter the server's recorded requests by path. Actions are followed by waits on a
 * condition, such as a request count growing or a row count changing, rather than by fixed delays.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.BatchManageActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.CommoditySellFragment;
import com.torledor.OnTheWayShop.ui.mine.commodity.CommoditySettingActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.CommodityShelfFragment;
import com.torledor.OnTheWayShop.ui.mine.commodity.EditCommodityActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.EditInfoActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.SearchCommodityActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.SearchResultActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.SelectClassifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Reply paths share the prefix M; server.ok and the request checks both key on these full
     * strings, so a path must match what the screen requests exactly.
     */
    private static final String M = "api/shop/mine/", GOODS = M + "goodsInfo.json", OFF = M + "offShelfGoods.json",
            ON = M + "onSalesGoods.json", DEL = M + "deleteGoods.json", CATEGORY = M + "shopCategory.json",
            DETAILS = M + "goodDetails.json", ATTR = M + "goodsAttribute.json", STOCK = M + "priceStockInfo.json",
            DETAIL = M + "goodsDetail.json";
    /**
     * Goods 7 carries every field the list row shows; goods 8 has only a name, so it tests a row
     * built from a sparse item.
     */
    private static final String TWO_GOODS = "[{\"id\":\"7\",\"name\":\"机油\",\"thumbnail\":\"a.png\",\"minPrice\":\"9.9\","
            + "\"maxPrice\":\"19.9\",\"salesNum\":\"5\",\"surplusRepertorySum\":\"30\"},{\"id\":\"8\",\"name\":\"雨刷\"}]";
    /**
     * Management detail for goods 7. G7 expects purchaseLimitStatus 1 to show as 不限购,
     * specificUserStatus 2 as 全部用户 and initialSale 1 as 1件起售.
     */
    private static final String DETAILS_7 = "{\"name\":\"机油\",\"minPrice\":\"9.9\",\"maxPrice\":\"19.9\",\"surplusRepertorySum\":\"30\","
            + "\"minPlatformRate\":\"0.05\",\"minDistributionCommission\":\"1\",\"categoryName\":\"保养\",\"purchaseLimitStatus\":1,"
            + "\"specificUserStatus\":2,\"initialSale\":\"1\",\"postageName\":\"包邮\","
            + "\"shopGoodParamList\":[{\"paramName\":\"产地\",\"paramValue\":\"德国\"}],\"goodsPics\":[{\"imgPath\":\"a.png\"}]}";
    /**
     * Buyer-facing detail for goods 7. Its two pictures make the banner counter read 1/2 when no
     * video is present.
     */
    private static final String DETAIL_7 = "{\"name\":\"机油\",\"minPrice\":\"9.9\",\"maxPrice\":\"19.9\",\"monthSales\":\"5\","
            + "\"goodsPicList\":[{\"imgPath\":\"a.png\"},{\"imgPath\":\"b.png\"}],\"goodsParamList\":[]}";
    /**
     * Created fresh in setUp and closed in tearDown, so recorded requests never carry over between
     * tests.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Any test that needs a different goods reply replaces it later with another server.ok
        // call on GOODS.
        server = Screens.server();
        server.ok(GOODS, TWO_GOODS);
    }

    @After
    public void tearDown() {
        Screens.done(server);
    }

    /** The goods screen as the Mine grid opens it, with both lists loaded; list 0 on sale, 1 waiting. */
    private View[] lists(CommoditySettingActivity[] host) throws Exception {
        // The host array is an out parameter, so callers that need the activity, for clicks or to
        // follow the next screen, can get it while the list views stay the return value.
        CommoditySettingActivity screen = Screens.open(CommoditySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommoditySettingActivity.class));
        if (host != null) host[0] = screen;
        View[] lists = new View[2];
        // Fragment views appear only after the pager attaches them, so the fragments are searched
        // again on every poll until both lists show the two rows from TWO_GOODS.
        Screens.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommoditySellFragment) lists[0] = f.getView();
                if (f instanceof CommodityShelfFragment) lists[1] = f.getView();
            }
            return lists[0] != null && lists[1] != null && rows(lists[0], R.id.mCommoditySettingView) == 2 && rows(lists[1], R.id.mCommoditySettingView) == 2;
        });
        return lists;
    }

    /** Rows the list holds, once its first row is shown. */
    private static int rows(View root, int list) {
        // An adapter count is trusted only after at least one child is laid out; a count set
        // before drawing would let waits pass too early. When there are no children the adapter is
        // not read at all.
        RecyclerView view = root.findViewById(list);
        return view.getChildCount() == 0 ? 0 : view.getAdapter().getItemCount();
    }

    /** The row, scrolled into view. */
    private static View row(View root, int list, int position) {
        RecyclerView view = root.findViewById(list);
        // findViewHolderForAdapterPosition returns null for positions that are not bound, so the
        // list is scrolled and the main looper run before asking.
        view.scrollToPosition(position);
        Screens.idle();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A child id of 0 clicks the whole row, as for opening the editor or picking a category; any
     * other id clicks that view inside the row.
     */
    private static void tap(View root, int list, int position, int child) {
        View row = row(root, list, position);
        (child == 0 ? row : row.findViewById(child)).performClick();
        Screens.idle();
    }

    /**
     * Keeps every request to the path in order, so callers can count them or search for a
     * particular field map.
     */
    private List<Map<String, String>> posted(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).map(r -> r.fields).collect(Collectors.toList());
    }

    /** Checks the confirmation's text, answers OK and waits for the request it sends. */
    private ShopServer.Request confirm(String text, String path) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Counted before the click, so the wait below needs a new request and is not fooled by
        // earlier ones to the same path.
        int before = posted(path).size();
        dialog.findViewById(R.id.tv_ok).performClick();
        Screens.await(() -> posted(path).size() > before);
        return server.last(path);
    }

    /**
     * Besides the new request, the wait needs the refresh header hidden, so the list has shown the
     * reply before the next sort or load.
     */
    private void sorts(View list, int header, String order, String desc) throws Exception {
        int before = posted(GOODS).size();
        list.findViewById(header).performClick();
        // the refresh header of the list is gone once the reply is shown
        Screens.await(() -> posted(GOODS).size() > before
                && ((ViewGroup) list.findViewById(R.id.refresh)).getChildAt(0).getVisibility() == View.GONE);
        Map<String, String> fields = server.last(GOODS).fields;
        // Fields are joined so one assertion covers both; an empty desc gives, for example, price/
        // for ascending order.
        assertEquals(order + "/" + desc, fields.get("order") + "/" + fields.get("desc"));
    }

    @Test
    public void G1_listsGoodsOnSaleAndWaitingForShelfSorted() throws Exception {
        View[] lists = lists(null);
        // Each list's first page asks for 10 rows sorted by price ascending, with status 1 for
        // goods on sale and 2 for goods waiting.
        assertTrue(posted(GOODS).containsAll(List.of(
                Map.of("pageNumber", "1", "pageSize", "10", "status", "1", "type", "1", "order", "price", "desc", ""),
                Map.of("pageNumber", "1", "pageSize", "10", "status", "2", "type", "1", "order", "price", "desc", ""))));
        String row = Screens.visibleText(row(lists[0], R.id.mCommoditySettingView, 0));
        // Prices are shown with two decimals, so 9.9 becomes ￥9.90.
        assertTrue(row, row.contains("机油\n￥9.90\n￥19.90\n销量：5\n库存30"));
        // The sell list starts sorted by price, so tapping the price header flips it to
        // descending; a different header starts ascending.
        sorts(lists[0], R.id.ll_price, "price", "desc");
        sorts(lists[0], R.id.ll_sales_volume, "salesNum", "");
        // Tapping the stock header twice on the waiting list goes first ascending and then
        // descending.
        sorts(lists[1], R.id.ll_stock, "repertory", "");
        sorts(lists[1], R.id.ll_stock, "repertory", "desc");
    }

    @Test
    public void G2_takesOneItemOffTheShelf() throws Exception {
        server.ok(OFF, "\"已下架\"");
        View[] lists = lists(null);
        // the waiting list, sorted into full pages of 10 and scrolled down to its second page
        server.ok(GOODS, IntStream.range(0, 10).mapToObj(i -> "{\"id\":\"" + (20 + i) + "\",\"name\":\"滤芯" + i + "\"}")
                .collect(Collectors.joining(",", "[", "]")));
        // Ten rows fill a page, so the load-more that follows asks for another page and the list
        // reaches 20 rows.
        sorts(lists[1], R.id.ll_stock, "repertory", "");
        ((SmartRefreshLayout) lists[1].findViewById(R.id.refresh)).autoLoadMore();
        Screens.await(() -> rows(lists[1], R.id.mCommoditySettingView) == 20);
        // Counts the waiting list's requests so far; taking an item off sale must add one more.
        long waiting = posted(GOODS).stream().filter(f -> "2".equals(f.get("status"))).count();
        tap(lists[0], R.id.mCommoditySettingView, 0, R.id.btn_shelf);
        // The take-off button of the first on-sale row sends only that goods' id, here 7.
        assertEquals(Map.of("id", "7"), confirm("确认下架该商品", OFF).fields);
        // The toast shows the reply text from the OFF path.
        Screens.await(() -> "已下架".equals(Screens.lastToast()));
        // the waiting list reloads its first page in place of the rows shown
        Screens.await(() -> posted(GOODS).stream().filter(f -> "2".equals(f.get("status"))).count() > waiting
                && rows(lists[1], R.id.mCommoditySettingView) != 20);
        // After the reload the waiting list holds only its first page of 10 rows, not the 20 it
        // showed before.
        assertEquals(10, rows(lists[1], R.id.mCommoditySettingView));
    }

    @Test
    public void G3_putsOneItemOnTheShelf() throws Exception {
        server.ok(ON, "\"已上架\"");
        tap(lists(null)[1], R.id.mCommoditySettingView, 1, R.id.btn_shelf);
        // Row 1 of the waiting list is goods 8, so its id is posted.
        assertEquals(Map.of("id", "8"), confirm("确认上架该商品", ON).fields);
        Screens.await(() -> "已上架".equals(Screens.lastToast()));
    }

    @Test
    public void G4_deletesOneItem() throws Exception {
        server.ok(DEL, "\"已删除\"");
        // Deleting is offered on the waiting list; row 0 there is goods 7.
        tap(lists(null)[1], R.id.mCommoditySettingView, 0, R.id.btn_delete);
        assertEquals(Map.of("id", "7"), confirm("确认删除该商品", DEL).fields);
        Screens.await(() -> "已删除".equals(Screens.lastToast()));
    }

    @Test
    public void G5_batchTakesCheckedItemsOffTheShelf() throws Exception {
        server.ok(M + "offShelfBatchGoods.json", "\"批量下架成功\"");
        CommoditySettingActivity[] host = new CommoditySettingActivity[1];
        lists(host);
        // The batch screen is opened from the goods screen's button, and Screens.next returns the
        // activity that button started.
        Screens.click(host[0], R.id.btn_batch_manage);
        BatchManageActivity batch = Screens.next(host[0]);
        View root = batch.getWindow().getDecorView();
        Screens.await(() -> rows(root, R.id.mBatchManageView) == 2);
        // The batch list asks for up to 1000 goods on sale in one page and sends no sort fields.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "1000", "status", "1", "type", "1"), server.last(GOODS).fields);
        assertTrue(Screens.visibleText(batch).contains("出售中"));
        Screens.click(batch, R.id.btn_lower_shelf);
        // Without a checked row the button only shows this toast.
        assertEquals("暂未选中商品", Screens.lastToast());
        tap(root, R.id.mBatchManageView, 0, R.id.cb_select);
        tap(root, R.id.mBatchManageView, 1, R.id.cb_select);
        Screens.click(batch, R.id.btn_lower_shelf);
        // Checked ids are joined with commas in the order the rows were checked.
        assertEquals(Map.of("ids", "7,8"), confirm("确认下架选中商品", M + "offShelfBatchGoods.json").fields);
    }

    /**
     * Three top-level categories: c1 has a second level s1 with a third level t1, c2 has s2 with
     * no third level, and c3 has no second level at all.
     */
    private static final String CATEGORIES = "[{\"id\":\"c1\",\"name\":\"汽车用品\",\"shopCategoryResultList\":[{\"id\":\"s1\","
            + "\"name\":\"机油\",\"shopCategoryResultList\":[{\"id\":\"t1\",\"name\":\"全合成\"}]}]},"
            + "{\"id\":\"c2\",\"name\":\"轮胎\",\"shopCategoryResultList\":[{\"id\":\"s2\",\"name\":\"雪地胎\",\"shopCategoryResultList\":[]}]},"
            + "{\"id\":\"c3\",\"name\":\"空\",\"shopCategoryResultList\":[]}]";

    /** From the goods screen's search entry to the category picker, with the third level picked. */
    private SearchCommodityActivity searchWithThirdLevelPicked(SelectClassifyActivity[] picker) throws Exception {
        // Set before the picker opens, since the picker asks for categories as soon as it starts.
        server.ok(CATEGORY, CATEGORIES);
        CommoditySettingActivity[] host = new CommoditySettingActivity[1];
        lists(host);
        Screens.click(host[0], R.id.iv_search);
        SearchCommodityActivity search = Screens.next(host[0]);
        Screens.click(search, R.id.ll_classify);
        picker[0] = Screens.next(search);
        View root = picker[0].getWindow().getDecorView();
        // The first top-level category is shown at start, so the right list holds its one
        // second-level entry, and that row holds one third-level entry.
        Screens.await(() -> rows(root, R.id.mRightView) == 1 && rows(row(root, R.id.mRightView, 0), R.id.three_category) == 1);
        assertEquals(Map.of("type", "1"), server.last(CATEGORY).fields);
        // Taps the third-level row t1 itself; the caller then confirms the picker or goes on
        // picking.
        tap(row(root, R.id.mRightView, 0), R.id.three_category, 0, 0);
        return search;
    }

    @Test
    public void G6_searchesGoodsByFilters() throws Exception {
        SelectClassifyActivity[] picker = new SelectClassifyActivity[1];
        SearchCommodityActivity search = searchWithThirdLevelPicked(picker);
        Screens.click(picker[0], R.id.btn_determine);
        // The picked path is shown as names joined with commas.
        assertEquals("汽车用品,机油,全合成", ((TextView) search.findViewById(R.id.tv_classify)).getText().toString());
        Screens.type(search, R.id.et_name, "机油");
        Screens.type(search, R.id.et_id_number, "A01");
        Screens.type(search, R.id.et_price_min, "10");
        Screens.type(search, R.id.et_price_max, "50");
        Screens.type(search, R.id.et_sales_volume_min, "1");
        Screens.type(search, R.id.et_sales_volume_max, "99");
        Screens.click(search, R.id.btn_comfirm);
        SearchResultActivity result = Screens.next(search);
        Screens.await(() -> rows(result.getWindow().getDecorView(), R.id.rv_result) == 2);
        // The category ids go as categoryId, secondCategoryId and threeCategoryId. Price bounds
        // travel as minPrices for the lower value 10 and minPricee for the upper value 50, and
        // sales bounds as salesNums 1 and salesNume 99.
        assertEquals(Map.ofEntries(Map.entry("categoryId", "c1"), Map.entry("code", "A01"), Map.entry("minPricee", "50"),
                Map.entry("minPrices", "10"), Map.entry("name", "机油"), Map.entry("pageNumber", "1"), Map.entry("pageSize", "15"),
                Map.entry("salesNume", "99"), Map.entry("salesNums", "1"), Map.entry("secondCategoryId", "s1"),
                Map.entry("status", "1"), Map.entry("threeCategoryId", "t1"), Map.entry("type", "1")), server.last(GOODS).fields);
    }

    /** The editor as a goods row opens it. */
    private EditCommodityActivity editor(int type) throws Exception {
        // The editor asks for the details of the id in its extras; status 1 marks an item on sale,
        // and type is given by the caller.
        server.ok(DETAILS, DETAILS_7);
        Bundle extras = new Bundle();
        extras.putString("id", "7");
        extras.putInt("type", type);
        extras.putInt("status", 1);
        EditCommodityActivity edit = Screens.open(EditCommodityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditCommodityActivity.class).putExtras(extras));
        Screens.await(() -> "机油".contentEquals(((TextView) edit.findViewById(R.id.tv_goods_name)).getText()));
        return edit;
    }

    @Test
    public void G7_viewsAnItemsManagementDetail() throws Exception {
        server.ok(DETAILS, DETAILS_7);
        CommoditySettingActivity[] host = new CommoditySettingActivity[1];
        tap(lists(host)[0], R.id.mCommoditySettingView, 0, 0);
        EditCommodityActivity edit = Screens.next(host[0]);
        Screens.await(() -> "机油".contentEquals(((TextView) edit.findViewById(R.id.tv_goods_name)).getText()));
        assertEquals(Map.of("id", "7"), server.last(DETAILS).fields);
        String shown = Screens.visibleText(edit);
        // Each text must be followed by a line break in the collected text, so it can't match as
        // the start of a longer value such as 300.
        for (String text : new String[]{"¥19.90", "¥9.90", "30", "0.05", "1.00", "保养", "不限购", "全部用户", "1件起售", "包邮", "产地", "德国", "下架"}) {
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }
        // The delete button is hidden for this item on sale; deleting is tested from the waiting
        // list instead.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_delete).getVisibility());
    }

    @Test
    public void G8_editsPriceAndStockOfASku() throws Exception {
        // One spec group with two values, 31 and 32, so the spec list has one row holding two
        // choices.
        server.ok(ATTR, "[{\"attributeName\":\"容量\",\"goodsSpecificationResults\":[{\"attributeValueId\":\"31\",\"attributeValueName\":\"1L\"},"
                + "{\"attributeValueId\":\"32\",\"attributeValueName\":\"4L\"}]}]");
        server.ok(STOCK, "{\"linePrice\":\"19.9\",\"salesPrice\":\"9.9\",\"repertory\":\"30\"}");
        server.ok(M + "updatePriceStock.json", "\"修改成功\"");
        EditCommodityActivity edit = editor(1);
        Screens.click(edit, R.id.ll_stock);
        EditInfoActivity info = Screens.next(edit);
        View root = info.getWindow().getDecorView();
        Screens.await(() -> "30".contentEquals(((TextView) info.findViewById(R.id.et_stock)).getText())
                && rows(root, R.id.rv_specs) == 1 && rows(row(root, R.id.rv_specs, 0), R.id.rv_content) == 2);
        assertEquals(Map.of("id", "7"), server.last(ATTR).fields);
        // The sku is the goods id, an underscore and the chosen value id, so the first value gives
        // 7_31.
        assertEquals(Map.of("sku", "7_31"), server.last(STOCK).fields);
        // Choosing the second value asks for price and stock again with sku 7_32.
        tap(row(root, R.id.rv_specs, 0), R.id.rv_content, 1, 0);
        Screens.await(() -> "7_32".equals(server.last(STOCK).fields.get("sku")));
        // Lets the new price and stock reply fill the fields before stock is typed, so the reply
        // can't overwrite the typed 25.
        Screens.idle();
        Screens.type(info, R.id.et_stock, "25");
        Screens.click(info, R.id.tv_confirm);
        // Prices from the reply are sent back with two decimals, 19.9 as 19.90, next to the typed
        // stock and the chosen sku.
        assertEquals(Map.of("linePrice", "19.90", "repertory", "25", "salesPrice", "9.90", "sku", "7_32"),
                confirm("是否修改商品信息？", M + "updatePriceStock.json").fields);
        Screens.await(info::isFinishing);
    }

    @Test
    public void G9_previewsAnItemAsBuyersSeeIt() throws Exception {
        // String.replace puts the videoPath field at the start of every object in the reply, the
        // top one included.
        server.ok(DETAIL, DETAIL_7.replace("{", "{\"videoPath\":\"http://127.0.0.1/v.mp4\","));
        server.ok(M + "goodsCommentList.json", "[{\"nickName\":\"老王\",\"content\":\"好用\",\"rate\":5,\"createTime\":\"2024-01-01\","
                + "\"goodsCommentPicList\":[]}]");
        CommoditySettingActivity[] host = new CommoditySettingActivity[1];
        tap(lists(host)[0], R.id.mCommoditySettingView, 0, R.id.btn_preview);
        GoodsDetailActivity detail = Screens.next(host[0]);
        Screens.await(() -> Screens.visibleText(detail).contains("好用"));
        // The preview asks for detail by goodsId with an empty isSeckill, and the comments with
        // level 1 and pages of 20.
        assertEquals(Map.of("goodsId", "7", "isSeckill", ""), server.last(DETAIL).fields);
        assertEquals(Map.of("goodsId", "7", "level", "1", "pageNumber", "1", "pageSize", "20"),
                server.last(M + "goodsCommentList.json").fields);
        String shown = Screens.visibleText(detail);
        // Unlike the goods list, this screen shows prices as they arrive, 9.9 not 9.90.
        for (String text : new String[]{"￥9.9", "￥19.9", "月销5", "机油", "规格", "详情", "评价", "参数", "老王"}) {
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }
        // the video leads the banner (then no page counter) and plays
        VideoView player = (VideoView) ((ViewGroup) detail.findViewById(R.id.video_view)).getChildAt(0);
        // The shadow records the URI the VideoView was given, which checks the video path without
        // playing anything.
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(player).getVideoURIString());
        assertEquals(View.GONE, detail.findViewById(R.id.txt_num).getVisibility());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void confirmationsNameWhatTheyDoAndPickingAnotherCategoryDropsTheThirdLevel() throws Exception {
        SelectClassifyActivity[] picker = new SelectClassifyActivity[1];
        SearchCommodityActivity search = searchWithThirdLevelPicked(picker);
        // Picking the second top-level category, 轮胎, replaces the picked path.
        tap(picker[0].getWindow().getDecorView(), R.id.mLeftView, 1, 0);
        Screens.click(picker[0], R.id.btn_determine);
        // Its only second level is taken and the third level picked before is dropped, as c2 has
        // none.
        assertEquals("轮胎,雪地胎", ((TextView) search.findViewById(R.id.tv_classify)).getText().toString());
        Screens.click(search, R.id.btn_comfirm);
        SearchResultActivity result = Screens.next(search);
        Screens.await(() -> rows(result.getWindow().getDecorView(), R.id.rv_result) == 2);
        Map<String, String> fields = server.last(GOODS).fields;
        // The dropped third level is sent as an empty threeCategoryId.
        assertEquals("c2/s2/", fields.get("categoryId") + "/" + fields.get("secondCategoryId") + "/" + fields.get("threeCategoryId"));
        server.ok(DEL, "\"已删除\"");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putInt("status", 2);
        extras.putString("name", "");
        // A waiting-list result screen opened straight from extras, with status 2 and an empty
        // name, shows the same delete confirmation as the goods screen.
        SearchResultActivity waiting = Screens.open(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtras(extras));
        View root = waiting.getWindow().getDecorView();
        Screens.await(() -> rows(root, R.id.rv_result) == 2);
        tap(root, R.id.rv_result, 0, R.id.btn_delete);
        assertEquals(Map.of("id", "7"), confirm("确认删除该商品", DEL).fields);

        // picked again: a third level checked, then another category and back, shows unchecked;
        // a category without second-level entries is picked and searched alone
        Screens.click(search, R.id.ll_classify);
        SelectClassifyActivity again = Screens.next(search);
        View pick = again.getWindow().getDecorView();
        Screens.await(() -> rows(pick, R.id.mRightView) == 1 && rows(row(pick, R.id.mRightView, 0), R.id.three_category) == 1);
        tap(row(pick, R.id.mRightView, 0), R.id.three_category, 0, 0);
        tap(pick, R.id.mLeftView, 1, 0);
        tap(pick, R.id.mLeftView, 0, 0);
        TextView third = row(row(pick, R.id.mRightView, 0), R.id.three_category, 0).findViewById(R.id.tv_name);
        // After switching to another category and back, the third-level row shows the plain 333333
        // text colour, so its earlier check was cleared.
        assertEquals(again.getResources().getColor(R.color.color_333333), third.getCurrentTextColor());
        // The third category has no second level, so it is picked on its own.
        tap(pick, R.id.mLeftView, 2, 0);
        Screens.click(again, R.id.btn_determine);
        assertEquals("空", ((TextView) search.findViewById(R.id.tv_classify)).getText().toString());
        Screens.click(search, R.id.btn_comfirm);
        SearchResultActivity alone = Screens.next(search);
        Screens.await(() -> rows(alone.getWindow().getDecorView(), R.id.rv_result) == 2);
        fields = server.last(GOODS).fields;
        // Only categoryId is sent; both lower levels go as empty strings.
        assertEquals("c3//", fields.get("categoryId") + "/" + fields.get("secondCategoryId") + "/" + fields.get("threeCategoryId"));
    }

    @Test
    public void thePriceEditorShowsTheMaxPriceAsLinePriceAndRefusesEmptyFields() throws Exception {
        EditCommodityActivity edit = editor(2);
        Screens.click(edit, R.id.ll_max_price);
        EditInfoActivity info = Screens.next(edit);
        // The editor's max price 19.9 fills the max price field and the min price 9.9 the min
        // field, both with two decimals.
        assertEquals("19.90", ((TextView) info.findViewById(R.id.et_max_price)).getText().toString());
        assertEquals("9.90", ((TextView) info.findViewById(R.id.et_min_price)).getText().toString());
        // Clearing a single field is enough for confirm to refuse with a toast.
        Screens.type(info, R.id.et_stock, "");
        Screens.click(info, R.id.tv_confirm);
        assertEquals("输入框不能为空", Screens.lastToast());
    }

    @Test
    public void previewFromTheEditorShowsTheGoodsSpecRowAndTheBannerCountsItsImages() throws Exception {
        server.ok(DETAIL, DETAIL_7);
        EditCommodityActivity edit = editor(1);
        Screens.click(edit, R.id.btn_preview);
        GoodsDetailActivity detail = Screens.next(edit);
        // The editor's preview tells the detail screen it shows goods, and the spec row is then
        // visible.
        assertEquals("goods", detail.getIntent().getStringExtra("type"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_norm).getVisibility());
        // With no video the banner counter shows the first of the two images.
        Screens.await(() -> "1/2".contentEquals(((TextView) detail.findViewById(R.id.txt_num)).getText()));
    }
}
