/*
 * Robolectric tests walking the logistics settings flows: delivery-area templates, freight
 * templates charged by weight, by count or free, and return addresses. Each test reaches its list
 * through logistics(), which starts from SettingActivity, then drives taps, typing and pickers on
 * the screens that follow. The ShopServer from Screens.server() answers each request path with the
 * canned reply set in setUp or in the test, and the asserts read the fields of the last request to
 * a path. Picker results are handed back by hand through back(), and layout is forced through
 * shown() before list rows are read.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torledor.OnTheWayShop.ui.CustomAddressActivity;
import com.torledor.OnTheWayShop.ui.setting.NewRegionSelectActivity;
import com.torledor.OnTheWayShop.ui.setting.SettingActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.AddressSettingActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.CountChargeActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.FreightSettingActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.LogisticsActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.NewRegionActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.RegionActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.ReturnAddressActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.SelectCityActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.WeightChargeActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.WeightDeaChargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LogisticsJobsTest {
    /**
     * Request paths share one prefix; each is used both to register a reply and to look up what
     * the screens sent.
     */
    private static final String P = "api/shop/logisticsDelivery/", REGIONS = P + "deliveryTemplate.json",
            AREA = P + "selectArea.json", SAVE_REGION = P + "updateDeliveryTemplate.json",
            FREIGHTS = P + "freightTemplate.json", DETAILS = P + "freightTemplateDetails.json",
            SAVE_FREIGHT = P + "updateFreightTemplateDetails.json", ADDRESSES = P + "afterAddress.json",
            SAVE_ADDRESS = P + "updateAfterAddress.json";
    /**
     * One saved city in the form the count-template details reply nests under a region row; T6
     * expects it posted back with the same four keys.
     */
    private static final String CITY = "{\"province\":\"江宁省\",\"provinceId\":\"320000\",\"city\":\"金陵市\",\"cityId\":\"320100\"}";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, and these replies are in place before any screen opens, so
        // the first list request already finds its answer.
        server = Screens.server();
        server.ok(REGIONS, "[{\"id\":\"7\",\"name\":\"江浙沪\",\"specificAreasName\":\"金陵市\"}]");
        // Three freight templates in list order 0 to 2: by weight with a remote area, by count,
        // and a free one (isFree 2); tests reach them by these row indexes.
        server.ok(FREIGHTS, "[{\"id\":\"3\",\"name\":\"按重\",\"isFree\":1,\"chargingWay\":\"1\",\"specificAreasName\":\"新疆\"},"
                + "{\"id\":\"4\",\"name\":\"按件\",\"isFree\":1,\"chargingWay\":\"2\",\"specificAreasName\":\"\"},"
                + "{\"id\":\"5\",\"name\":\"全国包邮\",\"isFree\":2,\"chargingWay\":\"2\",\"specificAreasName\":\"\"}]");
        server.ok(ADDRESSES, "[{\"id\":\"9\",\"receiver\":\"王五\",\"phone\":\"13900000000\",\"address\":\"江宁省金陵市\","
                + "\"detail\":\"中山路1号\",\"isDefault\":\"1\"}]");
        // Every save and delete answers with the same text, so saved() and T3 can expect it as the
        // toast.
        for (String path : new String[]{SAVE_REGION, SAVE_FREIGHT, SAVE_ADDRESS, P + "deleteDeliveryTemplate.json",
                P + "deleteFreightTemplate.json", P + "deleteAfterAddress.json"}) server.ok(path, "\"操作成功\"");
    }

    @After
    public void tearDown() {
        Screens.done(server);
    }

    /** A row of LogisticsActivity, opened from SettingActivity's 物流设置, then its list. */
    private static Activity logistics(int row, String shows) throws Exception {
        // Each call rebuilds the whole chain from SettingActivity, so no test depends on screens
        // left open by another.
        Activity setting = Screens.open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Screens.click(setting, R.id.ll_logistics_setting);
        Activity logistics = Screens.next(setting);
        assertTrue(logistics instanceof LogisticsActivity);
        Screens.click(logistics, row);
        Activity list = Screens.next(logistics);
        // The wait polls shown() so the list reply has arrived and its rows are laid out before
        // anything reads them.
        Screens.await(() -> shown(list).contains(shows));
        return list;
    }

    /** Lays the screen out (so list rows exist) and returns its visible text. */
    private static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // An explicit exact 480 by 1600 measure and layout makes the lists create their row views,
        // which the child lookups in clickRow and addRows rely on.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return Screens.visibleText(screen);
    }

    private static void assertShows(Activity screen, String text) {
        String shown = shown(screen);
        // The shown text is the failure message, so a miss reports what the screen held.
        assertTrue(shown, shown.contains(text));
    }

    private static void clickRow(Activity screen, int list, int row, int id) {
        // Child index stands for list position here only while every row fits the 1600 pixel
        // height and the list is unscrolled; the idle afterwards runs what the click posted.
        shown(screen);
        ((ViewGroup) screen.findViewById(list)).getChildAt(row).findViewById(id).performClick();
        Screens.idle();
    }

    /** Adds region rows from..to, typing 10 + i as row i's first weight or count (all rows are bound again on each add). */
    private static void addRows(Activity screen, int from, int to) {
        // Each add is followed by a layout so that row i exists before its field is typed into.
        for (int i = from; i <= to; i++) {
            Screens.click(screen, R.id.btn_add_city);
            shown(screen);
            // Example: addRows(weight, 1, 6) types 11 into row 1 and 16 into row 6, leaving row 0
            // with whatever was set before.
            View row = ((ViewGroup) screen.findViewById(R.id.rc_weigth)).getChildAt(i);
            ((TextView) row.findViewById(R.id.et_weight)).setText(String.valueOf(10 + i));
        }
    }

    /** The posted rows from..to carry the first weight or count addRows typed into them, each in its own row. */
    private static void assertRows(String json, String field, int from, int to) {
        StringBuilder rows = new StringBuilder(".*");
        // For field firstWeight, rows 1 to 2, the pattern is
        // .*\{[^{}]*"firstWeight":"11"[^{}]*\},?\{[^{}]*"firstWeight":"12"[^{}]*\},?\] so the rows
        // must be the last objects of the array, in order, with no braces inside; earlier rows,
        // even with nested city objects, fall into the leading .*.
        for (int i = from; i <= to; i++) rows.append("\\{[^{}]*\"").append(field).append("\":\"").append(10 + i).append("\"[^{}]*\\},?");
        // matches must cover the whole string, hence the leading .* and the closing \].
        assertTrue(json, json.matches(rows + "\\]"));
    }

    private static void dialogClick(int id) {
        // Acts on the most recently shown dialog, so it must follow the tap that opened that
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.idle();
    }

    /** Hands the picker's result back to the screen that started it. */
    private static void back(Activity caller, Activity picker) {
        // Robolectric matches the picker's starting intent to the caller's request and delivers
        // the picker's result code and data to the caller's onActivityResult; without this the
        // caller never sees the pick.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
    }

    /** Ticks the check box of the first province (all its cities) in the city picker, then confirms. */
    private static void pickFirstProvince(Activity picker) {
        // Row 0 of the expandable list is the first province; ticking its box takes the whole
        // group, which T5 shows as 北平省 and T2 posts starting with 东城市.
        clickRow(picker, R.id.elv_area, 0, R.id.iv_check);
        Screens.click(picker, R.id.btn_confirm);
    }

    private void saved(String path, Activity screen) throws Exception {
        // Both conditions are needed: the post must be recorded and the screen must be closing,
        // after which the last toast is the reply text from setUp.
        Screens.await(() -> server.last(path) != null && screen.isFinishing());
        assertEquals("操作成功", Screens.lastToast());
    }

    @Test
    public void T1_listsDeliveryAreaTemplates() throws Exception {
        Activity regions = logistics(R.id.ll_delivery_area, "江浙沪");
        assertTrue(regions instanceof RegionActivity);
        assertShows(regions, "金陵市");
        // Map equality means the list request may carry no field besides the page number and size.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20"), server.last(REGIONS).fields);
    }

    @Test
    public void T2_editsADeliveryAreaWithPickedCities() throws Exception {
        // The saved cities of template 7, fetched as the edit screen opens; its single city, in
        // 巴蜀省, is what the picker must keep.
        server.ok(AREA, "[{\"provinceId\":\"510000\",\"provinceName\":\"巴蜀省\",\"cityId\":\"510100\",\"cityName\":\"锦官市\"}]");
        Activity regions = logistics(R.id.ll_delivery_area, "江浙沪");
        clickRow(regions, R.id.mRegionView, 0, R.id.edit_setting);
        Activity edit = Screens.next(regions);
        assertTrue(edit instanceof NewRegionActivity);
        // the saved cities, asked for as the screen opens, are handed to the city picker
        Screens.await(() -> !"".equals(ReflectionHelpers.getField(edit, "addressData")));
        // The area request names the template being edited, id 7 from the list reply.
        assertEquals("7", server.last(AREA).fields.get("id"));
        assertShows(edit, "模板名称\n江浙沪\n配送区域\n金陵市");
        // Renaming first shows that the typed name, not the listed one, is posted.
        Screens.type(edit, R.id.et_module_name, "北方");
        Screens.click(edit, R.id.ll_region);
        Activity picker = Screens.next(edit);
        assertTrue(picker instanceof NewRegionSelectActivity);
        clickRow(picker, R.id.elv_area, 3, R.id.iv_check); // 巴蜀省, only 锦官市 saved: ticking it adds 盐都市
        pickFirstProvince(picker);
        back(edit, picker);
        assertShows(edit, "东城市,西山市,南苑市,锦官市"); // the saved city stays picked
        assertShows(edit, "锦官市,盐都市");
        Screens.click(edit, R.id.ll_region); // the picker opens again on the cities just picked
        assertTrue(Screens.next(edit).getIntent().getStringExtra("data").contains("\"city\":\"盐都市\""));
        Screens.click(edit, R.id.btn_save);
        saved(SAVE_REGION, edit);
        Map<String, String> posted = server.last(SAVE_REGION).fields;
        // Type 2 with id 7 marks an update of the listed template; the create paths in T5 and T10
        // post type 1.
        assertPosted(posted, "name", "北方", "type", "2", "id", "7");
        // The regex pins 东城市 of 北平省 as the first posted entry and requires 锦官市 after it; 盐都市 is
        // checked separately, anywhere in the text.
        assertTrue(posted.get("deliveryAreaJson"), posted.get("deliveryAreaJson").matches("\\[\\{\"cityId\":\"110100\","
                + "\"cityName\":\"东城市\",\"provinceId\":\"110000\",\"provinceName\":\"北平省\"}.*\"cityName\":\"锦官市\".*"));
        assertTrue(posted.get("deliveryAreaJson"), posted.get("deliveryAreaJson").contains("\"cityName\":\"盐都市\""));
    }

    @Test
    public void T3_deletesADeliveryAreaTemplate() throws Exception {
        Activity regions = logistics(R.id.ll_delivery_area, "江浙沪");
        // Row 0's delete button opens a confirm dialog whose text is checked before tv_ok is
        // tapped.
        clickRow(regions, R.id.mRegionView, 0, R.id.tv_delete);
        assertTrue(Screens.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除改配送区域"));
        dialogClick(R.id.tv_ok);
        // Waiting for the row to vanish shows the list reacted to the delete reply; the delete
        // post carries only the id.
        Screens.await(() -> !shown(regions).contains("江浙沪"));
        assertEquals(Map.of("id", "7"), server.last(P + "deleteDeliveryTemplate.json").fields);
        assertEquals("操作成功", Screens.lastToast());
    }

    @Test
    public void T4_listsFreightTemplates() throws Exception {
        Activity freights = logistics(R.id.ll_freight_setting, "全国包邮");
        assertTrue(freights instanceof FreightSettingActivity);
        // The string fixes the order of the weight row's name, its remote-area line, the edit and
        // delete actions, then the count row's name.
        assertShows(freights, "按重\n偏远地区：新疆\n编辑\n删除\n按件");
        assertFalse(shown(freights).contains("全国包邮\n偏远地区：\n编辑\n删除")); // the free one can't be deleted
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20"), server.last(FREIGHTS).fields);
    }

    @Test
    public void T5_createsAWeightTemplate() throws Exception {
        Activity freights = logistics(R.id.ll_freight_setting, "按重");
        Screens.click(freights, R.id.btn_new_template);
        // The new-template dialog picks the charging way: tv_weight leads to WeightChargeActivity,
        // while aCountTemplate uses tv_count for CountChargeActivity.
        dialogClick(R.id.tv_weight);
        Activity weight = Screens.next(freights);
        assertTrue(weight instanceof WeightChargeActivity);
        Screens.type(weight, R.id.et_name, "重货");
        // These four fields form the default rule and post as firstWeight, firstWeightAmount,
        // continuedWeight and continuedWeightAmount, as the asserts below require.
        Screens.type(weight, R.id.et_weight, "1");
        Screens.type(weight, R.id.et_price, "8");
        Screens.type(weight, R.id.et_add_weight, "2");
        Screens.type(weight, R.id.et_add_price, "3");
        // A region row must exist before its tv_area can open the city picker.
        Screens.click(weight, R.id.btn_add_city);
        clickRow(weight, R.id.rc_weigth, 0, R.id.tv_area);
        Activity picker = Screens.next(weight);
        assertTrue(picker instanceof SelectCityActivity);
        pickFirstProvince(picker);
        back(weight, picker);
        assertShows(weight, "北平省");
        // Row 0 gets first weight 5 and price 20, distinct from the default 1 and 8, so the posted
        // JSON shows region values are not copied from the default fields.
        View row = ((ViewGroup) weight.findViewById(R.id.rc_weigth)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_weight)).setText("5");
        ((TextView) row.findViewById(R.id.et_price)).setText("20");
        addRows(weight, 1, 6); // six more regions, each with its own first weight
        Screens.click(weight, R.id.btn_confirm);
        saved(SAVE_FREIGHT, weight);
        Map<String, String> posted = server.last(SAVE_FREIGHT).fields;
        assertPosted(posted, "chargingWay", "1", "name", "重货", "firstWeight", "1", "firstWeightAmount", "8",
                "continuedWeight", "2", "continuedWeightAmount", "3", "type", "1", "isFree", "1", "independentStatus", "1");
        // A create posts no id at all, unlike the edits, which post the template id.
        assertFalse(posted.containsKey("id"));
        // The regex requires row 0's price and weight right before its city list, which starts
        // with 东城市.
        assertTrue(posted.get("postageWeightJson"), posted.get("postageWeightJson").matches(
                ".*\"firstAmount\":\"20\",\"firstWeight\":\"5\",\"postageCityWeight\":\\[\\{\"city\":\"东城市\".*"));
        assertRows(posted.get("postageWeightJson"), "firstWeight", 1, 6);
    }

    @Test
    public void T6_editsACountTemplate() throws Exception {
        // Details for template 4: a default rule of 6 for the first piece and 2 per further piece,
        // plus one region row charging 15 for its first 2 pieces and 5 per extra piece, in 金陵市.
        server.ok(DETAILS, "{\"id\":\"4\",\"name\":\"按件\",\"firstNum\":\"1\",\"firstNumAmount\":\"6\",\"continuedNum\":\"1\","
                + "\"continuedNumAmount\":\"2\",\"shopPostageNumListResults\":[{\"firstNum\":\"2\",\"firstAmount\":\"15\","
                + "\"continuedNum\":\"1\",\"continuedAmount\":\"5\",\"postageCityNums\":[" + CITY + "]}]}");
        Activity freights = logistics(R.id.ll_freight_setting, "按件");
        // Row 1 is the count template from setUp's list.
        clickRow(freights, R.id.mFreightView, 1, R.id.edit_setting);
        Activity count = Screens.next(freights);
        assertTrue(count instanceof CountChargeActivity);
        // Seeing the province name shows the details reply has filled the region rows.
        Screens.await(() -> shown(count).contains("江宁省"));
        assertEquals("4", server.last(DETAILS).fields.get("id"));
        View row = ((ViewGroup) count.findViewById(R.id.rc_weigth)).getChildAt(0);
        assertEquals("5", ((TextView) row.findViewById(R.id.et_add_price)).getText().toString()); // the continued price, not the continued count
        // Only the default first price changes; every other value must go back as the reply gave
        // it.
        Screens.type(count, R.id.et_price, "7");
        Screens.click(count, R.id.btn_confirm);
        saved(SAVE_FREIGHT, count);
        Map<String, String> posted = server.last(SAVE_FREIGHT).fields;
        assertPosted(posted, "chargingWay", "2", "type", "2", "id", "4", "firstNumAmount", "7", "firstNum", "1",
                "continuedNumAmount", "2");
        // Exact text: the region row is posted unchanged, with keys in alphabetical order and its
        // cities under postageCityNum, though the reply used postageCityNums.
        assertEquals("[{\"continuedAmount\":\"5\",\"continuedNum\":\"1\",\"firstAmount\":\"15\",\"firstNum\":\"2\","
                + "\"postageCityNum\":[{\"city\":\"金陵市\",\"cityId\":\"320100\",\"province\":\"江宁省\",\"provinceId\":\"320000\"}]}]",
                posted.get("postageNumJson"));
    }

    @Test
    public void T7_editsAFreeShippingTemplate() throws Exception {
        Activity freights = logistics(R.id.ll_freight_setting, "全国包邮");
        // Row 2 is the free template, which opens WeightDeaChargeActivity rather than a charging
        // screen.
        clickRow(freights, R.id.mFreightView, 2, R.id.edit_setting);
        Activity free = Screens.next(freights);
        assertTrue(free instanceof WeightDeaChargeActivity);
        assertShows(free, "全国包邮");
        Screens.type(free, R.id.et_name, "江浙沪包邮");
        Screens.click(free, R.id.btn_confirm);
        saved(SAVE_FREIGHT, free);
        Map<String, String> posted = server.last(SAVE_FREIGHT).fields;
        // After a rename the post still carries the free flag, charging way 2 and the update type
        // of the listed template.
        assertPosted(posted, "name", "江浙沪包邮", "id", "5", "isFree", "2", "chargingWay", "2", "type", "2");
    }

    @Test
    public void T8_deletesAFreightTemplate() throws Exception {
        Activity freights = logistics(R.id.ll_freight_setting, "按件");
        // Deleting row 1 must leave row 0 (按重) on the list.
        clickRow(freights, R.id.mFreightView, 1, R.id.tv_delete);
        dialogClick(R.id.tv_ok);
        Screens.await(() -> !shown(freights).contains("按件"));
        assertEquals(Map.of("id", "4"), server.last(P + "deleteFreightTemplate.json").fields);
        assertShows(freights, "按重");
    }

    @Test
    public void T9_listsReturnAddresses() throws Exception {
        Activity addresses = logistics(R.id.ll_return_address, "王五");
        assertTrue(addresses instanceof ReturnAddressActivity);
        // isDefault "1" shows as the 默认 label, and address and detail appear joined on one line.
        assertShows(addresses, "王五\n13900000000\n默认\n江宁省金陵市中山路1号");
        assertEquals(Map.of("pageNumber", "1", "pageSize", "20"), server.last(ADDRESSES).fields);
    }

    @Test
    public void T10_addsAReturnAddressPickedOnTheMap() throws Exception {
        // Location permissions are granted up front for the map screen CustomAddressActivity
        // opened below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity addresses = logistics(R.id.ll_return_address, "王五");
        Screens.click(addresses, R.id.btn_add_address);
        Activity add = Screens.next(addresses);
        assertTrue(add instanceof AddressSettingActivity);
        Screens.click(add, R.id.ll_select);
        Activity map = Screens.next(add);
        assertTrue(map instanceof CustomAddressActivity);
        // tv_area opens a sheet; picking index 1 and then index 0 on the sheet showing after each
        // ends with the area posted as 江宁省金陵市, cityId 320100.
        Screens.click(map, R.id.tv_area);
        sheetPick(1);
        sheetPick(0);
        Screens.type(map, R.id.et_address, "中山路1号");
        Screens.click(map, R.id.btn_confirm);
        // The map screen's result goes back to the add screen, which then holds area and detail.
        back(add, map);
        Screens.type(add, R.id.et_user_name, "赵六");
        Screens.type(add, R.id.et_phone, "13700000000");
        // Flipping sw_state is what makes isDefault post as 1.
        Screens.click(add, R.id.sw_state);
        Screens.click(add, R.id.btn_determine);
        saved(SAVE_ADDRESS, add);
        // A new address posts an empty id with type 1.
        assertEquals(Map.of("address", "江宁省金陵市", "cityId", "320100", "detail", "中山路1号", "id", "", "isDefault", "1",
                "phone", "13700000000", "receiver", "赵六", "type", "1"), server.last(SAVE_ADDRESS).fields);
    }

    private static void sheetPick(int index) {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(index).performClick();
        Screens.idle();
    }

    @Test
    public void T11_deletesAReturnAddress() throws Exception {
        Activity addresses = logistics(R.id.ll_return_address, "王五");
        clickRow(addresses, R.id.mAddressView, 0, R.id.btn_delete);
        assertTrue(Screens.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除该地址"));
        dialogClick(R.id.tv_ok);
        Screens.await(() -> !shown(addresses).contains("王五"));
        assertEquals(Map.of("id", "9"), server.last(P + "deleteAfterAddress.json").fields);
    }

    // rules the jobs rest on

    @Test
    public void editingAWeightTemplateShowsItsFirstWeightPrice() throws Exception {
        // Details where the first weight (1) and its price (8) differ, so mixing the two up shows.
        server.ok(DETAILS, "{\"id\":\"3\",\"name\":\"按重\",\"firstWeight\":\"1\",\"firstWeightAmount\":\"8\",\"continuedWeight\":\"2\","
                + "\"continuedWeightAmount\":\"3\",\"shopPostageWeightListResults\":[]}");
        Activity freights = logistics(R.id.ll_freight_setting, "按重");
        clickRow(freights, R.id.mFreightView, 0, R.id.edit_setting);
        Activity weight = Screens.next(freights);
        assertTrue(weight instanceof WeightChargeActivity);
        Screens.await(() -> shown(weight).contains("按重\n")); // the name field, filled by the reply
        assertEquals("8", ((TextView) weight.findViewById(R.id.et_price)).getText().toString()); // the first weight price, not the first weight
        Screens.click(weight, R.id.btn_confirm);
        saved(SAVE_FREIGHT, weight);
        // Saving without changes must post the shown price back unchanged.
        assertEquals("8", server.last(SAVE_FREIGHT).fields.get("firstWeightAmount"));
    }

    @Test
    public void aCountTemplateKeepsEachRegionsOwnCount() throws Exception {
        Activity freights = logistics(R.id.ll_freight_setting, "按件");
        Screens.click(freights, R.id.btn_new_template);
        dialogClick(R.id.tv_count);
        Activity count = Screens.next(freights);
        assertTrue(count instanceof CountChargeActivity);
        Screens.type(count, R.id.et_name, "轻货");
        // From a fresh screen, rows 0 to 6 get first counts 10 to 16.
        addRows(count, 0, 6);
        Screens.click(count, R.id.btn_confirm);
        saved(SAVE_FREIGHT, count);
        // Each posted region must carry its own typed firstNum, in row order.
        assertRows(server.last(SAVE_FREIGHT).fields.get("postageNumJson"), "firstNum", 0, 6);
    }

    @Test
    public void aDeliveryAreaNeedsCities() throws Exception {
        Activity regions = logistics(R.id.ll_delivery_area, "江浙沪");
        // The new-region screen gets a name but no cities.
        Screens.click(regions, R.id.btn_new_region);
        Activity create = Screens.next(regions);
        Screens.type(create, R.id.et_module_name, "北方");
        Screens.click(create, R.id.btn_save);
        // The check stops the save before any request, so the server never sees one.
        assertEquals("您还没选择地址", Screens.lastToast());
        assertEquals(null, server.last(SAVE_REGION));
    }

    @Test
    public void aReturnAddressNeedsAreaDetailPhoneAndReceiverInThatOrder() throws Exception {
        // Details for the address being edited; they fill all four fields, so each check below
        // starts with only one field empty.
        server.ok(P + "afterAddressDetails.json", "{\"receiver\":\"王五\",\"phone\":\"13900000000\",\"address\":\"江宁省金陵市\","
                + "\"detail\":\"中山路1号\",\"cityId\":\"320100\",\"isDefault\":\"1\"}");
        Activity addresses = logistics(R.id.ll_return_address, "王五");
        clickRow(addresses, R.id.mAddressView, 0, R.id.ll_edit);
        Activity edit = Screens.next(addresses);
        Screens.await(() -> shown(edit).contains("中山路1号"));
        // Each call empties one field, taps save, checks the message and restores the text, so
        // later calls see only their own field empty.
        expectMessage(edit, R.id.et_region, "请选择地区");
        expectMessage(edit, R.id.et_address, "请输入详细地址");
        expectMessage(edit, R.id.et_phone, "请输入电话号码");
        expectMessage(edit, R.id.et_user_name, "请输入收货人");
        // None of the failed checks may post.
        assertEquals(null, server.last(SAVE_ADDRESS));
        Screens.click(edit, R.id.btn_determine);
        saved(SAVE_ADDRESS, edit);
        // An edit posts id 9 from the list with type 2 and all values as loaded.
        assertEquals(Map.of("address", "江宁省金陵市", "cityId", "320100", "detail", "中山路1号", "id", "9", "isDefault", "1",
                "phone", "13900000000", "receiver", "王五", "type", "2"), server.last(SAVE_ADDRESS).fields);
    }

    private static void assertPosted(Map<String, String> posted, String... pairs) {
        // Arguments come in key, value pairs: ("name", "北方", "id", "7") checks that name is 北方 and
        // id is 7, with the key as the failure message; an odd count runs past the array end.
        for (int i = 0; i < pairs.length; i += 2) assertEquals(pairs[i], pairs[i + 1], posted.get(pairs[i]));
    }

    /** Empties one field, taps save, expects the message, and puts the text back. */
    private static void expectMessage(Activity screen, int id, String message) {
        // The loaded text is kept so the field can be restored after the check.
        String kept = ((TextView) screen.findViewById(id)).getText().toString();
        Screens.type(screen, id, "");
        Screens.click(screen, R.id.btn_determine);
        assertEquals(message, Screens.lastToast());
        Screens.type(screen, id, kept);
    }
}
