/*
 * Shows a shop's goods sales for a chosen period: an area chart of order counts over time, a
 * column chart of order counts per amount range, and a goods ranking list. init builds a
 * four-entry period menu and the ranking adapter, then loads the first period. Tapping entry 1 or
 * 2 reloads at once, while entries 3 and 4 open a month or year picker and load only after a date
 * is confirmed. Each of the three loaders maps its own time-series DTOs into the shared list, then
 * passes it and the response's amount buckets to the two chart builders and swaps in the new
 * ranking data. The fields type and menuIndex and the chart buffers are shared across these steps,
 * so the highlight, the request and the charts all follow the last selection.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.DataApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.ChatDataNumDto;
import com.torledor.OnTheWayShop.dto.GoodsDataDto;
import com.torledor.OnTheWayShop.dto.MenuDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.dateSelect.DatePickerDialog;
import com.torledor.OnTheWayShop.widget.dateSelect.bean.DateType;
import com.torledor.OnTheWayShop.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品销售数据
 **/
public class GoodsDataFragment extends BaseLazyFragment {

    /**
     * The generated binder assigns these four fields from their layout ids, so they must not be
     * private.
     */
    @Bind(R.id.rv_date_menu)
    RecyclerView rvDateMenu;
    @Bind(R.id.sale_num_chat_view)
    AAChartView saleNumChatView;
    @Bind(R.id.sale_amount_chat_view)
    AAChartView saleAmountChatView;
    @Bind(R.id.rv_sales_ranking)
    RecyclerView rvSalesRanking;


    /**
     * menuAdapter draws menuList directly, so changes to an entry's choice or title show only
     * after notifyDataSetChanged.
     */
    private BaseQuickAdapter menuAdapter;
    private List<MenuDto> menuList;

    /**
     * rankingList is replaced by each response rather than cleared, and is then handed to
     * setNewData so that the adapter shows that same list.
     */
    private BaseQuickAdapter rankingAdapter;
    private List<GoodsDataDto.GoodRankingDto> rankingList;

    /**
     * Holds the menu position that was last tapped; onSure uses it to pick which entry to
     * highlight and retitle.
     */
    private int menuIndex = 0;
    /**
     * Holds the selected entry index, 1 to 4. It starts at 1 to match the entry that is
     * highlighted first. Only 1 and 2 are sent to the server, as the day selector.
     */
    private int type = 1;
    /**
     * These hold the last confirmed month and year strings, as formatted by ToolUtils.
     */
    private String yearMonth = "";
    private String year = "";

    //订单数分时段折线图
    private List<ChatDataNumDto> list;
    /**
     * Reusable buffers for chart categories, values and bar colours. Each chart builder clears its
     * own buffers before refilling them, so a repeated load does not append to the old data.
     */
    private List<String> numPointList;
    private List<String> amountPointList;
    private List<Integer> saleNumList;
    private List<Integer> saleAmountList;
    private List<String> colorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Entries carry indexes 1 to 4, and the click handler and the dialog switch on these
        // indexes rather than on positions. Only the first entry starts chosen.
        menuList = new ArrayList<>();
        menuList.add(new MenuDto(1, "昨日", true, false));
        menuList.add(new MenuDto(2, "今日", false, false));
        menuList.add(new MenuDto(3, "本月", false, true));
        menuList.add(new MenuDto(4, "本年度", false, true));
        menuAdapter = new BaseQuickAdapter<MenuDto, BaseViewHolder>(R.layout.item_data_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuDto item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // A chosen entry gets white text on the orange background; the other entries get
                // grey text on a transparent background.
                helper.setTextColor(R.id.tv_title, item.isChoice() ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.color_666666));
                helper.setGone(R.id.iv_image, item.isShow());
                helper.setBackgroundRes(R.id.ll_layout, item.isChoice() ? R.drawable.bg_orange_radius : android.R.color.transparent);

            }
        };

        // Four columns place all four period entries in a single row.
        rvDateMenu.setLayoutManager(new GridLayoutManager(context, 4));
        rvDateMenu.setAdapter(menuAdapter);

        list = new ArrayList<>();
        numPointList = new ArrayList<>();
        amountPointList = new ArrayList<>();
        saleNumList = new ArrayList<>();
        saleAmountList = new ArrayList<>();
        colorList = new ArrayList<>();

        rankingList = new ArrayList<>();
        rankingAdapter = new BaseQuickAdapter<GoodsDataDto.GoodRankingDto, BaseViewHolder>(R.layout.item_sale_ranking, rankingList) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsDataDto.GoodRankingDto item) {
                // The text is blanked first because holders are reused. Ranks 1 to 3 show only a
                // medal background, so any number left over from a recycled row has to be removed.
                holder.setText(R.id.tv_ranking, "");
                // getRanking is a String, so the switch matches "1", "2" and "3". For example, "5"
                // falls to default: background 0 removes a recycled medal, and the text shows 5 in
                // dark grey.
                switch (item.getRanking()) {
                    case "1":
                        holder.setBackgroundRes(R.id.tv_ranking, R.mipmap.ic_ranking_one);
                        holder.setTextColor(R.id.tv_ranking, ContextCompat.getColor(context, R.color.white));
                        break;
                    case "2":
                        holder.setBackgroundRes(R.id.tv_ranking, R.mipmap.ic_ranking_two);
                        holder.setTextColor(R.id.tv_ranking, ContextCompat.getColor(context, R.color.white));
                        break;
                    case "3":
                        holder.setBackgroundRes(R.id.tv_ranking, R.mipmap.ic_ranking_three);
                        holder.setTextColor(R.id.tv_ranking, ContextCompat.getColor(context, R.color.white));
                        break;
                    default:
                        holder.setBackgroundRes(R.id.tv_ranking, 0);
                        holder.setText(R.id.tv_ranking, item.getRanking());
                        holder.setTextColor(R.id.tv_ranking, ContextCompat.getColor(context, R.color.color_333333));
                        break;
                }
                holder.setText(R.id.tv_name, item.getGoodsName());
                holder.setText(R.id.tv_num, item.getNumber());
                holder.setText(R.id.tv_rate, item.getPercent());
                holder.setText(R.id.tv_money, item.getAmount());

            }
        };


        rvSalesRanking.setLayoutManager(new LinearLayoutManager(context));
        rvSalesRanking.setAdapter(rankingAdapter);

        // Loads period type 1 once the views and adapters exist, because the loader writes to both
        // charts and to the ranking adapter.
        orderGoodsNumberYesterday();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {
        rvDateMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before branching, so that a month or year pick confirmed later can find
                // this entry.
                menuIndex = position;
                MenuDto item = (MenuDto) adapter.getItem(position);
                // Month and year move the highlight only once a date is confirmed.
                if (item.getIndex() == 3 || item.getIndex() == 4) {
                    showDateDialog(item.getIndex());
                    return;
                }
                // Exactly one entry ends up chosen, and the full notify redraws the colours of
                // every entry.
                for (int j = 0; j < menuList.size(); j++) {
                    if (j == position) {
                        menuList.get(j).setChoice(true);
                    } else {
                        menuList.get(j).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
                type = item.getIndex();
                // Only 1 and 2 reach this switch, because 3 and 4 returned above.
                switch (type) {
                    case 1:
                    case 2:
                        orderGoodsNumberYesterday();
                        break;
                }
            }
        });

    }

    //选择年份月份弹窗
    private void showDateDialog(int type) {
        // Type 3 asks for a year and month; any other type asks for a year only.
        new DatePickerDialog.Builder(context)
                .setTitle(type == 3 ? "选择月份" : "选择年份")
                .setType(type == 3 ? DateType.TYPE_YM : DateType.TYPE_Y)
                //设置取消按钮的点击事件
                .setCancelListener(null)
                //设置确认按钮的点击事件
                .setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        // The parameter shadows the field, so the outer field is set explicitly.
                        // The new type takes effect only when a date is confirmed.
                        GoodsDataFragment.this.type = type;
                        for (int j = 0; j < menuList.size(); j++) {
                            menuList.get(j).setChoice(j == menuIndex);
                        }
                        if (type == 3) {
                            // The formatted period becomes both the entry's title and the request
                            // argument, so the menu shows the period that was loaded.
                            yearMonth = ToolUtils.millionToYM(date.getTime());
                            menuList.get(menuIndex).setTitle(yearMonth);
                            orderGoodsNumberMonth(yearMonth);
                        } else {
                            year = ToolUtils.millionToYear(date.getTime());
                            menuList.get(menuIndex).setTitle(year);
                            orderGoodsNumberYear(year);
                        }
                        menuAdapter.notifyDataSetChanged();
                    }
                }).show();
    }

    /***
     * 初始化销量数量图表
     */
    private void initSaleNumChat(List<ChatDataNumDto> list) {
        // Each DTO gives one x category and one y value, in matching order. For example, point
        // "9时" with number "12" gives category "9时" and value 12.
        numPointList.clear();
        saleNumList.clear();
        for (int i = 0; i < list.size(); i++) {
            numPointList.add(list.get(i).getPoint());
            // Integer.valueOf needs each count to be a decimal int string; otherwise a
            // NumberFormatException is thrown out of the caller's success callback.
            saleNumList.add(Integer.valueOf(list.get(i).getNumber()));
        }
        // The chart model receives its categories and its data as arrays, so the buffers are
        // copied into arrays here.
        String[] numPointArray = numPointList.toArray(new String[numPointList.size()]);
        Integer[] saleNumArray = saleNumList.toArray(new Integer[saleNumList.size()]);

        // An area spline with markers hidden (radius 0), no legend and no grid lines, using a
        // fixed two-colour theme for its single series.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .markerRadius(0f)
                .inverted(false)//设置X轴和Y轴坐标是否反转
                .yAxisTitle("订单数")
                .yAxisGridLineWidth(0F)
                .yAxisLineWidth(1f)
                .legendEnabled(false)
                .tooltipValueSuffix("")
                .categories(numPointArray)
                .colorsTheme(new String[]{"#FDC826", "#FFA132"})
                .animationType("easeInBack")
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("订单数")
                                .data(saleNumArray)
                });
        //The chart view object calls the instance object of AAChartModel and draws the final graphic
        saleNumChatView.aa_drawChartWithChartModel(aaChartModel);
    }

    /***
     * 初始化金额分段订单数图表
     */
    private void initSaleAmountChat(List<GoodsDataDto.SaleAmountDto> list) {
        amountPointList.clear();
        saleAmountList.clear();
        colorList.clear();
        // Adds one random colour per amount bucket. With colorByPoint, each column takes its own
        // colour from this theme, so the colours differ from one load to the next.
        for (int i = 0; i < list.size(); i++) {
            amountPointList.add(list.get(i).getAmountParagraph());
            saleAmountList.add(Integer.valueOf(list.get(i).getNumber()));
            colorList.add(ToolUtils.getRandColorCode());
        }
        String[] amountPointArray = amountPointList.toArray(new String[amountPointList.size()]);
        Integer[] saleAmountArray = saleAmountList.toArray(new Integer[saleAmountList.size()]);
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .markerRadius(0f)
                .inverted(false)//设置X轴和Y轴坐标是否反转
                .yAxisTitle("订单数")
                .yAxisGridLineWidth(0F)
                .yAxisLineWidth(0.5f)
                .legendEnabled(false)
                .tooltipValueSuffix("")
                .categories(amountPointArray)
                .colorsTheme(colorList.toArray())
                .animationType("easeOutBack")
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("订单数")
                                .data(saleAmountArray)
                                .colorByPoint(true)
                });


        //The chart view object calls the instance object of AAChartModel and draws the final graphic
        saleAmountChatView.aa_drawChartWithChartModel(aaChartModel);

    }


    //昨日/今日订单
    private void orderGoodsNumberYesterday() {
        // One endpoint serves both yesterday and today: the current type, 1 or 2, is sent as the
        // selector.
        Http.http.createApi(DataApi.class)
                .orderGoodsNumberYesterday(type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GoodsDataDto>() {
                    @Override
                    public void success(GoodsDataDto data) throws Exception {

                        // Reuses the shared list. Each hour point gets the hour suffix, so a
                        // timePoint of 14 becomes category "14时".
                        list.clear();
                        for (GoodsDataDto.SaleNumberDto dto : data.getShopOrderDateNumberDTOS()) {
                            ChatDataNumDto numDto = new ChatDataNumDto();
                            numDto.setPoint(dto.getTimePoint() + "时");
                            numDto.setNumber(dto.getNumber());
                            list.add(numDto);
                        }
                        initSaleNumChat(list);
                        // The amount buckets go straight to the column chart. The ranking list
                        // then replaces both rankingList and the adapter's data.
                        initSaleAmountChat(data.getShopOrderAmountNumberDTOS());

                        rankingList = data.getShopOrderGoodNumberDTOS();
                        rankingAdapter.setNewData(rankingList);

                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        // A failure only shows the server message, so the charts and the ranking
                        // keep the previous period's data.
                        showMessage(message);
                    }
                });
    }

    //月订单
    private void orderGoodsNumberMonth(String date) {
        Http.http.createApi(DataApi.class)
                .orderGoodsNumberMonth(date)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GoodsDataDto>() {
                    @Override
                    public void success(GoodsDataDto data) throws Exception {
                        list.clear();
                        // Same flow as the day loader, except that each point is a day from the
                        // month response and gets no suffix.
                        for (GoodsDataDto.SaleMonthNumDto dto : data.getShopOrderMonthNumberDTOS()) {
                            ChatDataNumDto numDto = new ChatDataNumDto();
                            numDto.setPoint(dto.getDay());
                            numDto.setNumber(dto.getNumber());
                            list.add(numDto);
                        }
                        initSaleNumChat(list);
                        initSaleAmountChat(data.getShopOrderAmountNumberDTOS());

                        rankingList = data.getShopOrderGoodNumberDTOS();
                        rankingAdapter.setNewData(rankingList);

                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        showMessage(message);
                    }
                });
    }

    //年订单
    private void orderGoodsNumberYear(String date) {
        Http.http.createApi(DataApi.class)
                .orderGoodsNumberYear(date)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GoodsDataDto>() {
                    @Override
                    public void success(GoodsDataDto data) throws Exception {
                        list.clear();
                        // Here the points are the year-month values from the year response, again
                        // used without a suffix.
                        for (GoodsDataDto.SaleYearNumDto dto : data.getShopOrderYearNumberDTOS()) {
                            ChatDataNumDto numDto = new ChatDataNumDto();
                            numDto.setPoint(dto.getYearMonth());
                            numDto.setNumber(dto.getNumber());
                            list.add(numDto);
                        }
                        initSaleNumChat(list);

                        initSaleAmountChat(data.getShopOrderAmountNumberDTOS());

                        rankingList = data.getShopOrderGoodNumberDTOS();
                        rankingAdapter.setNewData(rankingList);

                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        showMessage(message);
                    }
                });
    }
}
