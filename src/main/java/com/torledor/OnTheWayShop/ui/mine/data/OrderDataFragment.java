/*
 * Shows order statistics as three charts: order count over time, order count by amount band, and
 * order count by region. A four-entry period menu (yesterday, today, a picked month, a picked
 * year) and an all-provinces/one-province toggle set the fields type, yearMonth, year, isProvince
 * and provinceId. Each change fires two requests: a period request that redraws the first two
 * charts and replaces the province list, and a province or city request that redraws the area
 * chart. All loading starts in init, which runs with the views already bound.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.DataApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.ChatDataNumDto;
import com.torledor.OnTheWayShop.dto.MenuDto;
import com.torledor.OnTheWayShop.dto.OrderDataDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.ProvincePickerDialog;
import com.torledor.OnTheWayShop.widget.dateSelect.DatePickerDialog;
import com.torledor.OnTheWayShop.widget.dateSelect.bean.DateType;
import com.torledor.OnTheWayShop.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单数据
 *
 */
public class OrderDataFragment extends BaseLazyFragment {
    @Bind(R.id.rv_date_menu)
    RecyclerView rvDateMenu;
    @Bind(R.id.order_num_chat_view)
    AAChartView orderNumChatView;
    @Bind(R.id.order_amount_chat_view)
    AAChartView orderAmountChatView;
    @Bind(R.id.order_area_chat_view)
    AAChartView orderAreaChatView;
    @Bind(R.id.tv_all_province)
    TextView tvAllProvince;
    @Bind(R.id.tv_province)
    TextView tvProvince;

    /**
     * Renders menuList. The click handler and the date picker flip the choice flags and titles on
     * menuList directly and then call notifyDataSetChanged on this adapter.
     */
    private BaseQuickAdapter menuAdapter;
    private List<MenuDto> menuList;
    /**
     * Position of the last tapped menu entry. It is set before the picker opens, and the picker's
     * confirm handler highlights and retitles the entry at this position.
     */
    private int menuIndex = 0;
    /**
     * Current period code, equal to the tapped MenuDto index: 1 yesterday, 2 today, 3 month, 4
     * year. It is sent as is to the province and city requests, and to the yesterday/today
     * request.
     */
    private int type = 1;
    /**
     * yearMonth and year hold the last confirmed picker values. They are reused as the date
     * argument when the region toggle or the province picker re-queries while type is 3 or 4.
     */
    private String yearMonth = "";//月份
    private String year = "";//年份
    /**
     * City-level queries run only when isProvince is true and provinceId is non-empty. Tapping the
     * region button sets isProvince, but provinceId stays empty until a province is picked, so
     * period changes keep querying province totals until then.
     */
    private boolean isProvince = false;//是否按省份查看
    private String provinceId = "";//省份id

    /**
     * Reused buffer of points for the order count chart, cleared and refilled by each period
     * response.
     */
    private List<ChatDataNumDto> list;
    /**
     * Axis label lists, one per chart, cleared and refilled on each redraw in step with the
     * matching value list below.
     */
    private List<String> orderPointList, amountPointList, areaPointList;
    private List<Integer> orderNumList, orderAmountList, orderAreaList;
    /**
     * Shared by the amount chart and the area chart, and cleared by whichever of them redraws.
     */
    private List<String> colorList;
    /**
     * Replaced wholesale by each period response and handed to the province picker, so the picker
     * lists whatever the last loaded period returned.
     */
    private List<OrderDataDto.OrderAreaDto> provinceList;//省份数据

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        menuList = new ArrayList<>();
        menuList.add(new MenuDto(1, "昨日", true, false));
        menuList.add(new MenuDto(2, "今日", false, false));
        menuList.add(new MenuDto(3, "本月", false, true));
        menuList.add(new MenuDto(4, "本年度", false, true));

        // A selected entry gets white text on an orange background, and the others get grey text
        // on a transparent background. The image's visibility follows isShow.
        menuAdapter = new BaseQuickAdapter<MenuDto, BaseViewHolder>(R.layout.item_data_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder holder, MenuDto item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setTextColor(R.id.tv_title, item.isChoice() ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.color_666666));
                holder.setGone(R.id.iv_image, item.isShow());
                holder.setBackgroundRes(R.id.ll_layout, item.isChoice() ? R.drawable.bg_orange_radius : android.R.color.transparent);
            }
        };

        // Four columns, so the four period entries sit in a single row.
        rvDateMenu.setLayoutManager(new GridLayoutManager(context, 4));
        rvDateMenu.setAdapter(menuAdapter);

        // The chart buffers must exist before the requests at the end of init, because their
        // responses clear and fill these lists.
        list = new ArrayList<>();
        orderPointList = new ArrayList<>();
        amountPointList = new ArrayList<>();
        areaPointList = new ArrayList<>();
        orderNumList = new ArrayList<>();
        orderAmountList = new ArrayList<>();
        orderAreaList = new ArrayList<>();
        colorList = new ArrayList<>();
        provinceList = new ArrayList<>();

        // type is still 1 here, so these calls load yesterday's time chart, amount chart and
        // province list, plus yesterday's province-level area chart.
        orderNumberYesterday();
        orderNumberProvince(type, "");
    }

    @Override
    protected void initListener() {
        rvDateMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the early return below, so a confirmed picker can find the entry
                // it belongs to.
                menuIndex = position;
                MenuDto item = (MenuDto) adapter.getItem(position);
                // Entries 3 and 4 hand off to the month or year picker, which does its own
                // highlighting and loading.
                if (item.getIndex() == 3 || item.getIndex() == 4) {
                    showDateDialog(item.getIndex());
                    return;
                }

                // Exactly one entry ends up highlighted: the tapped one.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoice(true);
                    } else {
                        menuList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // Month and year entries change the highlight and type only once the picker is
                // confirmed, so a dismissed picker leaves the current period in place.
                type = item.getIndex();

                // After the guard above, type can only be 1 or 2 here. orderNumberYesterday reads
                // the field type, and the area chart goes to city level only if a province has
                // actually been picked.
                switch (type) {
                    case 1://昨日
                    case 2://今日
                        orderNumberYesterday();
                        if (isProvince && !provinceId.equals("")) {
                            orderNumberCity(type, "");
                        } else {
                            orderNumberProvince(type, "");
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_all_province, R.id.tv_province})
    public void onViewClicked(View view) {
        // Switches the region mode, updates which of the two buttons looks selected, and
        // re-queries the area chart.
        switch (view.getId()) {
            // Clears isProvince but keeps provinceId, then reloads province totals. The date
            // argument matches the current period: empty for 1 and 2, yearMonth for 3, year for 4.
            case R.id.tv_all_province://全省
                isProvince = false;
                tvAllProvince.setBackgroundResource(R.drawable.bg_btn_eeeeee_15);
                tvProvince.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                switch (type) {
                    case 1://昨日
                    case 2://今日
                        orderNumberProvince(type, "");
                        break;
                    case 3://本月
                        orderNumberProvince(type, yearMonth);
                        break;
                    case 4://本年度
                        orderNumberProvince(type, year);
                        break;
                }
                break;
            // The highlight moves to this button even when no picker can be shown. provinceList is
            // filled only by a period response, so before the first one arrives the user gets a
            // message instead.
            case R.id.tv_province://地区
                isProvince = true;
                tvProvince.setBackgroundResource(R.drawable.bg_btn_eeeeee_15);
                tvAllProvince.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                if (provinceList.size() > 0) {
                    showProvinceDialog();
                } else {
                    showMessage("无省份数据");
                }
                break;
        }
    }

    /**
     * code is the menu index: 3 opens a year-month picker and 4 opens a year-only picker. With a
     * null cancel listener, dismissing the picker changes nothing.
     */
    private void showDateDialog(int code) {
        new DatePickerDialog.Builder(context)
                .setTitle(code == 3 ? "选择月份" : "选择年份")
                .setType(code == 3 ? DateType.TYPE_YM : DateType.TYPE_Y)
                .setCancelListener(null)
                .setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        // The period switches only on confirmation, and type takes the picker's
                        // code.
                        type = code;
                        // Highlights the entry stored in menuIndex and clears every other entry.
                        for (int i = 0; i < menuList.size(); i++) {
                            menuList.get(i).setChoice(i == menuIndex);
                        }
                        // The formatted month replaces that entry's title, so the menu shows the
                        // chosen month. It is also kept in yearMonth for later region re-queries.
                        // The year branch below does the same with year.
                        if (code == 3) {
                            yearMonth = ToolUtils.millionToYM(date.getTime());
                            menuList.get(menuIndex).setTitle(yearMonth);
                            orderNumberMonth(yearMonth);
                            if (isProvince && !provinceId.equals("")) {
                                orderNumberCity(code, yearMonth);
                            } else {
                                orderNumberProvince(code, yearMonth);
                            }
                        } else {
                            year = ToolUtils.millionToYear(date.getTime());
                            menuList.get(menuIndex).setTitle(year);
                            orderNumberYear(year);
                            if (isProvince && !provinceId.equals("")) {
                                orderNumberCity(code, year);
                            } else {
                                orderNumberProvince(code, year);
                            }
                        }
                        // Redraws the menu so the new highlight and title appear.
                        menuAdapter.notifyDataSetChanged();
                    }
                }).show();
    }

    /**
     * Lists the provinces from the last period response. A pick stores the province id and reloads
     * the area chart at city level.
     */
    private void showProvinceDialog() {
        new ProvincePickerDialog(context, provinceList, null, new ProvincePickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(OrderDataDto.OrderAreaDto area) {
                // A null pick leaves an empty label and an empty provinceId, and the city request
                // below still runs with that empty id.
                String title = area != null ? area.getProvinceName() : "";
                tvProvince.setText(title);
                provinceId = area != null ? area.getProvinceId() : "";

                // Passes the date value that matches the current period, as the all-provinces
                // branch does.
                switch (type) {//昨日、今日、本月、本年度
                    case 1:
                    case 2:
                        orderNumberCity(type, "");
                        break;
                    case 3:
                        orderNumberCity(type, yearMonth);
                        break;
                    case 4:
                        orderNumberCity(type, year);
                        break;
                }
            }
        }).show();
    }

    /**
     * Builds parallel label and value arrays from the same elements, so categories[i] pairs with
     * datas[i]. For example, points "9时"/3 and "10时"/5 give categories {"9时","10时"} and data
     * {3,5}. These are drawn as a filled spline with no point markers and no legend.
     */
    private void initOrderNumChat(List<ChatDataNumDto> list) {
        orderPointList.clear();
        orderNumList.clear();

        for (int i = 0; i < list.size(); i++) {
            orderPointList.add(list.get(i).getPoint());
            // Each count is converted to an Integer before it goes into the series data.
            orderNumList.add(Integer.valueOf(list.get(i).getNumber()));
        }

        String[] categories = orderPointList.toArray(new String[orderPointList.size()]);//横坐标
        Integer[] datas = orderNumList.toArray(new Integer[orderNumList.size()]);//纵坐标数据

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .markerRadius(0f)
                .inverted(false)//图表反向，条横着，柱竖着
                .yAxisTitle("订单数")//y轴标题
                .yAxisGridLineWidth(0f)//y轴网格线宽度为0（即是隐藏y轴横向网格线）
                .yAxisLineWidth(1f)
                .legendEnabled(false)
                .tooltipValueSuffix("")
                .categories(categories)
                .colorsTheme(new String[]{"#FDC826", "#FFA132"})
                .animationType("easeInBack")
                .series(new AASeriesElement[]{
                        new AASeriesElement().name("订单数").data(datas),
                });

        // Redraws the chart from a new model, which replaces the previous period's curve.
        orderNumChatView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * Draws one column per amount band, with the band text as its label and the order count as its
     * height.
     */
    private void initOrderAmountChat(List<OrderDataDto.OrderAmountDto> list) {
        amountPointList.clear();
        orderAmountList.clear();
        colorList.clear();

        for (int i = 0; i < list.size(); i++) {
            amountPointList.add(list.get(i).getAmountParagraph());
            orderAmountList.add(Integer.valueOf(list.get(i).getNumber()));
            // One random color per band. With colorByPoint set, each column takes its own entry
            // from colorList, so the colors change on every redraw.
            colorList.add(ToolUtils.getRandColorCode());
        }

        String[] categories = amountPointList.toArray(new String[amountPointList.size()]);//横坐标
        Integer[] datas = orderAmountList.toArray(new Integer[orderAmountList.size()]);//纵坐标数据

        // colorList.toArray returns a new array, so the area chart clearing colorList later does
        // not alter the colors already given to this model.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .markerRadius(0f)
                .inverted(false)//图表反向，条横着，柱竖着
                .yAxisTitle("订单数")//y轴标题
                .yAxisGridLineWidth(0f)//y轴网格线宽度为0（即是隐藏y轴横向网格线）
                .yAxisLineWidth(0.5f)
                .legendEnabled(false)
                .tooltipValueSuffix("")
                .categories(categories)
                .colorsTheme(colorList.toArray())
                .animationType("easeOutBack")
                .series(new AASeriesElement[]{
                        new AASeriesElement().name("订单数").data(datas).colorByPoint(true),
                });
        orderAmountChatView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * The parameter type shadows the field. The province request passes 1, which labels columns by
     * province name, and the city request passes 2, which labels them by city name.
     */
    private void initOrderAreaChat(int type, List<OrderDataDto.OrderAreaDto> list) {
        areaPointList.clear();
        orderAreaList.clear();
        // Clears the colors shared with the amount chart, then refills them with one random color
        // per region.
        colorList.clear();

        for (int i = 0; i < list.size(); i++) {
            if (type == 1) {
                areaPointList.add(list.get(i).getProvinceName());
            } else {
                areaPointList.add(list.get(i).getCityName());
            }
            orderAreaList.add(Integer.valueOf(list.get(i).getNumber()));
            colorList.add(ToolUtils.getRandColorCode());
        }

        String[] categories = areaPointList.toArray(new String[areaPointList.size()]);//横坐标
        Integer[] datas = orderAreaList.toArray(new Integer[orderAreaList.size()]);//纵坐标数据

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .markerRadius(0f)
                .inverted(false)//图表反向，条横着，柱竖着
                .yAxisTitle("订单数")//y轴标题
                .yAxisGridLineWidth(0f)//y轴网格线宽度为0（即是隐藏y轴横向网格线）
                .yAxisLineWidth(0.5f)
                .legendEnabled(false)
                .tooltipValueSuffix("")
                .categories(categories)
                .colorsTheme(colorList.toArray())
                .animationType("easeOutBack")
                .series(new AASeriesElement[]{
                        new AASeriesElement().name("订单数").data(datas).colorByPoint(true),
                });
        // Redraws the area chart for whichever region level was just loaded.
        orderAreaChatView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * Left empty, because init and user actions trigger all loading.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * 订单数量 （昨日与今日数据）
     */
    private void orderNumberYesterday() {
        // Sends the field type, which is 1 or 2 on every path that calls this. One response feeds
        // the time chart, the amount chart and the province list.
        Http.http.createApi(DataApi.class)
                .orderNumberYesterday(type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OrderDataDto>() {
                    @Override
                    public void success(OrderDataDto data) throws Exception {
                        // Clearing first keeps points from the previous period out of the new
                        // curve.
                        list.clear();
                        for (OrderDataDto.OrderNumberDto dto : data.getShopOrderDateNumberDTOS()) {
                            ChatDataNumDto dataNumDto = new ChatDataNumDto();
                            // The hour is suffixed with "时" to form the axis label, so a time
                            // point of 9 becomes "9时".
                            dataNumDto.setPoint(dto.getTimePoint() + "时");//时间点
                            dataNumDto.setNumber(dto.getNumber());//订单数量
                            list.add(dataNumDto);
                        }
                        initOrderNumChat(list);

                        initOrderAmountChat(data.getShopOrderAmountNumberDTOS());

                        // The province picker now offers the provinces from this period's
                        // response.
                        provinceList = data.getShopOrderAreaNumberDTOS();
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        // On failure only the server message is shown, and every chart keeps its
                        // previous content.
                        showMessage(msg);
                    }
                });
    }

    /**
     * 订单数量（每相对应月分 ）
     *
     * @param date
     */
    private void orderNumberMonth(String date) {
        // Same handling as the yesterday/today request, except that the time chart's labels are
        // the days of the chosen month.
        Http.http.createApi(DataApi.class)
                .orderNumberMonth(date)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OrderDataDto>() {
                    @Override
                    public void success(OrderDataDto data) throws Exception {
                        list.clear();
                        for (OrderDataDto.OrderMonthNumberDto dto : data.getShopOrderMonthNumberDTOS()) {
                            ChatDataNumDto dataNumDto = new ChatDataNumDto();
                            dataNumDto.setPoint(dto.getDay());//时间点
                            dataNumDto.setNumber(dto.getNumber());//订单数量
                            list.add(dataNumDto);
                        }
                        initOrderNumChat(list);

                        initOrderAmountChat(data.getShopOrderAmountNumberDTOS());

                        provinceList = data.getShopOrderAreaNumberDTOS();
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        showMessage(msg);
                    }
                });
    }

    /**
     * 订单数量（每相对应年份）
     *
     * @param date
     */
    private void orderNumberYear(String date) {
        // Same handling as the yesterday/today request, except that the time chart's labels are
        // the year-month values of the chosen year.
        Http.http.createApi(DataApi.class)
                .orderNumberYear(date)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OrderDataDto>() {
                    @Override
                    public void success(OrderDataDto data) throws Exception {
                        list.clear();
                        for (OrderDataDto.OrderYearNumberDto dto : data.getShopOrderYearNumberDTOS()) {
                            ChatDataNumDto dataNumDto = new ChatDataNumDto();
                            dataNumDto.setPoint(dto.getYearMonth());//时间点
                            dataNumDto.setNumber(dto.getNumber());//订单数量
                            list.add(dataNumDto);
                        }
                        initOrderNumChat(list);

                        initOrderAmountChat(data.getShopOrderAmountNumberDTOS());

                        provinceList = data.getShopOrderAreaNumberDTOS();
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        showMessage(msg);
                    }
                });
    }

    /**
     * 订单数量（按照省）
     *
     * @param type
     * @param date
     */
    private void orderNumberProvince(int type, String date) {
        // Passes type and date straight through and draws the returned regions as a province-level
        // column chart.
        Http.http.createApi(DataApi.class)
                .orderNumberProvince(type, date)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<OrderDataDto.OrderAreaDto>>() {
                    @Override
                    public void success(List<OrderDataDto.OrderAreaDto> list) throws Exception {
                        initOrderAreaChat(1, list);
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        showMessage(msg);
                    }
                });
    }

    /**
     * 订单数量（按照所选省份的市）
     *
     * @param type
     * @param date
     */
    private void orderNumberCity(int type, String date) {
        // Reads provinceId from the field when the call is made, so the city totals belong to the
        // most recently picked province.
        Http.http.createApi(DataApi.class)
                .orderNumberCity(type, provinceId, date)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<OrderDataDto.OrderAreaDto>>() {
                    @Override
                    public void success(List<OrderDataDto.OrderAreaDto> list) throws Exception {
                        initOrderAreaChat(2, list);
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        showMessage(msg);
                    }
                });
    }
}
