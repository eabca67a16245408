/*
 * Shows customer-flow statistics for one period, picked from a four-entry menu: yesterday, today,
 * a chosen month or a chosen year. A tap on yesterday or today requests hourly data at once, while
 * month and year first open a date picker and request only after a date is confirmed. Each
 * request's success handler turns its period-specific rows into the shared list of label/count
 * points, then redraws both charts: an area curve of counts and a pie of new versus old customers.
 * The fields type and menuIndex carry the choice from the tap to the picker and on to the request.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.torledor.OnTheWayShop.AAChartCoreLib.AAOptionsModel.AAPie;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.DataApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.ChatDataNumDto;
import com.torledor.OnTheWayShop.dto.CustomerDataDto;
import com.torledor.OnTheWayShop.dto.MenuDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.dateSelect.DatePickerDialog;
import com.torledor.OnTheWayShop.widget.dateSelect.bean.DateType;
import com.torledor.OnTheWayShop.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客流数据
 */


public class CustomerDataFragment extends BaseLazyFragment {
    @Override
    protected void lazyLoad() {

    }

    @Bind(R.id.rv_date_menu)
    RecyclerView rvDateMenu;
    @Bind(R.id.sale_num_chat_view)
    AAChartView saleNumChatView;
    @Bind(R.id.sale_rate_chat_view)
    AAChartView saleRateChatView;

    /**
     * Menu entries; exactly one has its choice flag set, and that entry is drawn highlighted.
     */
    private List<MenuDto> menuList;
    private BaseQuickAdapter menuAdapter;
    /**
     * Position of the last tapped entry, read later by the picker's confirm handler to know which
     * entry to highlight and retitle.
     */
    private int menuIndex = 0;
    /**
     * Period code: 1 yesterday, 2 today, 3 month, 4 year, the same values as the menu entries'
     * indexes. Starts at 1 to match the first entry being chosen.
     */
    private int type = 1;

    /**
     * Chart points rebuilt by each success handler, which clears it first so one response never
     * mixes with the previous one.
     */
    private List<ChatDataNumDto> list;
    /**
     * Labels and counts flattened from list by initSaleNumChat; index i of one matches index i of
     * the other.
     */
    private List<String> numPointList;
    private List<Integer> saleNumList;
    /**
     * Last confirmed month and year strings, as formatted by ToolUtils and shown as the entry
     * title.
     */
    private String yearMonth = "";
    private String year = "";


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_customer_data;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // The four arguments are index, title, choice and a flag that only the month and year
        // entries set; the adapter feeds that flag to setGone for iv_image.
        menuList = new ArrayList<>();
        menuList.add(new MenuDto(1, "昨日", true, false));
        menuList.add(new MenuDto(2, "今日", false, false));
        menuList.add(new MenuDto(3, "本月", false, true));
        menuList.add(new MenuDto(4, "本年度", false, true));

        menuAdapter = new BaseQuickAdapter<MenuDto, BaseViewHolder>(R.layout.item_data_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuDto item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // A chosen entry gets white text on an orange rounded background, any other entry
                // grey text on a transparent one.
                helper.setTextColor(R.id.tv_title, item.isChoice() ? ContextCompat.getColor(CustomerDataFragment.this.context, R.color.white) : ContextCompat.getColor(CustomerDataFragment.this.context, R.color.color_666666));
                helper.setGone(R.id.iv_image, item.isShow());
                helper.setBackgroundRes(R.id.ll_layout, item.isChoice() ? R.drawable.bg_orange_radius : android.R.color.transparent);
            }
        };
        // Four columns put all four entries in a single row.
        rvDateMenu.setLayoutManager(new GridLayoutManager(context, 4));
        rvDateMenu.setAdapter(menuAdapter);


        list = new ArrayList<>();
        numPointList = new ArrayList<>();
        saleNumList = new ArrayList<>();

        // First load matches the entry chosen above: type is still 1, so this fetches yesterday's
        // hourly data.
        orderCustomerNumberYesterday();
    }

    @Override
    protected void initListener() {
        rvDateMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the branch, because the picker's confirm handler reads it later to
                // find the tapped entry.
                menuIndex = position;
                MenuDto item = (MenuDto) adapter.getItem(position);
                // Month and year move the highlight only once a date is confirmed.
                if (item.getIndex() == 3 || item.getIndex() == 4) {
                    showDateDialog(item.getIndex());
                    return;
                }
                // Exactly one entry stays chosen.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoice(true);
                    } else {
                        menuList.get(i).setChoice(false);
                    }
                }
                // Redraws every row so the old highlight is cleared as well as the new one set.
                adapter.notifyDataSetChanged();
                type = item.getIndex();

                // 1 and 2 go to the same hourly request, which receives type to tell the two days
                // apart.
                switch (type) {
                    case 1://昨天
                    case 2://今天
                        orderCustomerNumberYesterday();
                        break;
                }
            }
        });
    }

    /**
     * The parameter shadows the field type: 3 builds a year-month picker and any other value a
     * year-only picker. Nothing here changes state unless onSure runs.
     */
    private void showDateDialog(int type) {
        new DatePickerDialog.Builder(context)
                .setTitle(type == 3 ? "选择月份" : "选择年份")
                .setType(type == 3 ? DateType.TYPE_YM : DateType.TYPE_Y)
                .setCancelListener(null)
                .setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        // The field is updated only here, after confirmation, so dismissing the
                        // picker leaves the previous period in force.
                        CustomerDataFragment.this.type = type;
                        for (int i = 0; i < menuList.size(); i++) {
                            // Moves the highlight to the entry tapped before the picker opened,
                            // using the saved menuIndex.
                            menuList.get(i).setChoice(i == menuIndex);
                        }
                        if (type == 3) {
                            // The picked date becomes a year-month string that is both the entry's
                            // new title and the request argument, so the menu shows which month is
                            // displayed.
                            yearMonth = ToolUtils.millionToYM(date.getTime());
                            menuList.get(menuIndex).setTitle(yearMonth);
                            orderCustomerNumberMonth(yearMonth);
                        } else {
                            year = ToolUtils.millionToYear(date.getTime());
                            menuList.get(menuIndex).setTitle(year);
                            orderCustomerNumberYear(year);
                        }
                        // One refresh covers both the highlight change and the new title.
                        menuAdapter.notifyDataSetChanged();

                    }
                }).show();

    }


    /**
     * Fills the two parallel fields from list and draws the count curve; an empty list gives a
     * chart with no categories and no data.
     */
    private void initSaleNumChat(List<ChatDataNumDto> list) {
        // These fields outlive a single call, so without clearing, points from the previous period
        // would stay in front of the new ones.
        numPointList.clear();
        saleNumList.clear();
        for (int i = 0; i < list.size(); i++) {
            numPointList.add(list.get(i).getPoint());
            saleNumList.add(Integer.valueOf(list.get(i).getNumber()));
        }

        // The chart model takes arrays, so both lists are copied out in the same order and stay
        // aligned by index.
        String[] categories = numPointList.toArray(new String[numPointList.size()]);
        Integer[] dataNum = saleNumList.toArray(new Integer[saleNumList.size()]);

        // Smoothed area curve with markers hidden by a radius of 0, no legend and no grid lines;
        // the y axis title and the series name are both order count.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .markerRadius(0f)
                .inverted(false)
                .yAxisTitle("订单数")
                .yAxisGridLineWidth(0f)
                .yAxisLineWidth(1f)
                .legendEnabled(false)
                .tooltipValueSuffix("")
                .categories(categories)
                .colorsTheme(new String[]{"#FDC826", "#FFA132"})
                .animationType("easeInBack")
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("订单数")
                                .data(dataNum)
                });
        saleNumChatView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * Draws a two-slice pie from the response's new and old customer counts, with slice labels and
     * a legend shown.
     */
    private void initSaleRateChat(CustomerDataDto dto) {

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("pie")
                .title("")
                .subtitle("")
                .markerRadius(0f)
                .inverted(false)
                .dataLabelsEnabled(true)
                .legendEnabled(true)
                .tooltipValueSuffix("")
                .colorsTheme(new String[]{"#33CCFF", "#FFCC2A"})
                .animationType("easeOutBack")
                .series(new AAPie[]{
                        new AAPie()
                                .name("")
                                .size(100f)
                                .data(new Object[][]{
                                        {"新客户数量", dto.getNewCount()},
                                        {"老客户数量", dto.getOldCount()},
                                })
                });
        saleRateChatView.aa_drawChartWithChartModel(aaChartModel);
    }


    /**
     * 订单数量统计
     */
    private void orderCustomerNumberYesterday() {
        // Called from init and from the menu tap, in both cases only while type is 1 or 2.
        Http.http.createApi(DataApi.class)
                .orderCustomerNumberYesterday(type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CustomerDataDto>() {
                    @Override
                    public void success(CustomerDataDto dto) throws Exception {
                        // The shared list is cleared here rather than in initSaleNumChat, which
                        // only reads it.
                        list.clear();
                        for (CustomerDataDto.SaleNumberDto saleNumberDto : dto.getShopOrderDateNumberDTOS()) {
                            ChatDataNumDto chatDataDto = new ChatDataNumDto();
                            // Each hour label is the time point followed by 时 (hour), so a point
                            // of 9 reads 9时.
                            chatDataDto.setPoint(saleNumberDto.getTimePoint() + "时");
                            chatDataDto.setNumber(saleNumberDto.getNumber());
                            list.add(chatDataDto);
                        }
                        // One response feeds both charts, so the curve and the pie describe the
                        // same period.
                        initSaleNumChat(list);
                        initSaleRateChat(dto);
                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        // On failure only the message is shown; both charts keep whatever the
                        // previous period drew.
                        showMessage(message);
                    }
                });
    }

    /**
     * Month view: one point per row of the month list, labelled with the day value exactly as
     * returned.
     */
    private void orderCustomerNumberMonth(String yearMonth) {
        Http.http.createApi(DataApi.class)
                .orderCustomerNumberMonth(yearMonth)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CustomerDataDto>() {
                    @Override
                    public void success(CustomerDataDto dto) throws Exception {
                        list.clear();
                        for (CustomerDataDto.SaleMonthNumDto saleMonthNumDto : dto.getShopOrderMonthNumberDTOS()) {
                            ChatDataNumDto chatDataDto = new ChatDataNumDto();
                            chatDataDto.setPoint(saleMonthNumDto.getDay());
                            chatDataDto.setNumber(saleMonthNumDto.getNumber());
                            list.add(chatDataDto);
                        }

                        initSaleNumChat(list);
                        initSaleRateChat(dto);
                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        showMessage(message);
                    }
                });
    }
    /**
     * Year view: one point per row of the year list, labelled with the year-month value from the
     * response.
     */
    private void orderCustomerNumberYear(String year){
        Http.http.createApi(DataApi.class)
                .orderCustomerNumberYear(year)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CustomerDataDto>() {
                    @Override
                    public void success(CustomerDataDto dto) throws Exception {
                        list.clear();
                        for (CustomerDataDto.SaleYearNumDto saleYearNumDto : dto.getShopOrderYearNumberDTOS()) {
                            ChatDataNumDto chatDataDto = new ChatDataNumDto();
                            chatDataDto.setPoint(saleYearNumDto.getYearMonth());
                            chatDataDto.setNumber(saleYearNumDto.getNumber());
                            list.add(chatDataDto);
                        }

                        initSaleNumChat(list);
                        initSaleRateChat(dto);
                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        showMessage(message);
                    }
                });
    }

}
