/*
 * Lets the user build and edit the goods for a flash sale, kept in a SpikeSelectGoodsDto that
 * arrives in the bundle and goes back to the caller on confirm. The adapter is built on the DTO's
 * own goods list. Each edit mutates that list, then hands it back through setNewData: adding goods
 * from SelectSeckillCommActivity, deleting a row, or applying settings returned by AttriActivity
 * or ServiceGuiGeAcyivity. Goods are matched by ID throughout, so a returned item replaces the
 * entry with the same ID. Confirm checks that every item has its flash-sale price or SKU settings
 * before finishing with the DTO.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;
import com.torledor.OnTheWayShop.dto.SpikeSelectGoodsDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择商品
 */

public class KillSeiectActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.my_select)
    RecyclerView recyclerView;
    /**
     * Shares its data list with spikeSelectGoodsDto: init passes the DTO's list, and every edit
     * calls setNewData with that same list.
     */
    private BaseQuickAdapter selectSeckillCommAdapter;

    /**
     * Replaced by the DTO in the incoming bundle; this object is also what confirm returns.
     */
    private SpikeSelectGoodsDto spikeSelectGoodsDto = new SpikeSelectGoodsDto();

    @Override
    protected int getViewId() {
        return R.layout.activity_kill_seiect;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
        // Each row shows the minimum price as the flash price and the maximum price struck
        // through; the delete and set buttons are registered for the child-click listener.
        selectSeckillCommAdapter = new BaseQuickAdapter<SelectKillGoodsDto, BaseViewHolder>(R.layout.item_kill_select, spikeSelectGoodsDto.getGoodsDtoList()) {
            @Override
            protected void convert(BaseViewHolder helper, SelectKillGoodsDto item) {
                helper.setText(R.id.tv_commodity_name, item.getName());
                helper.setText(R.id.tv_preferential, "¥" + ToolUtils.formatDecimal(item.getMinPrice()));
                helper.setText(R.id.tv_price, "¥" + ToolUtils.formatDecimal(item.getMaxPrice()));
                ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                helper.setText(R.id.tv_sales_volume, "销量" + item.getSalesNum());
                helper.setText(R.id.tv_stock, "库存" + item.getSurplusRepertorySum());
                Glide.with(mContext)
                        .load(item.getThumbnail())
                        .into((ImageView) helper.getView(R.id.iv_photo));

                helper.addOnClickListener(R.id.btn_del);
                helper.addOnClickListener(R.id.btn_set);

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(selectSeckillCommAdapter);
    }

    @Override
    protected void initListener() {

        // The toolbar's right text opens the goods picker, whose result comes back under request
        // code 1001.
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                startForResult(bundle, 1001, SelectSeckillCommActivity.class);
            }

        });

        selectSeckillCommAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                SelectKillGoodsDto item = (SelectKillGoodsDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.btn_del: // 删除
                        // Removes every entry with the tapped item's ID. Iterator.remove lets the
                        // list shrink during the scan without a ConcurrentModificationException.
                        Iterator<SelectKillGoodsDto> iterator = spikeSelectGoodsDto.getGoodsDtoList().iterator();
                        while (iterator.hasNext()){
                            SelectKillGoodsDto next = iterator.next();
                            if(next.getId().equals(item.getId())){
                                iterator.remove();
                            }
                        }
                        // Passes the same list again so the adapter redraws after the removal.
                        selectSeckillCommAdapter.setNewData(spikeSelectGoodsDto.getGoodsDtoList());

                        break;
                    case R.id.btn_set: // 设置
                        // Type 2 goes to ServiceGuiGeAcyivity with code 1003; any other type is
                        // treated as multi-spec and goes to AttriActivity with code 1002.
                        if (item.getType() == 2) { // 单规格
                            bundle.putSerializable("selectKillGoodsDto", item);
                            startForResult(bundle, 1003, ServiceGuiGeAcyivity.class);
                        } else { //多规格
                            // Makes the SKU list non-null before sending, so AttriActivity
                            // receives an empty list rather than null.
                            if(item.getSelectGoodsSkuDtoList() == null){
                                item.setSelectGoodsSkuDtoList(new ArrayList<>());
                            }

                            bundle.putSerializable("selectKillGoodsDto", item);
                            startForResult(bundle, 1002, AttriActivity.class);
                        }


                        break;
                }

            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Replaces the default DTO. init builds the adapter from this DTO's list, so the adapter
        // shows these goods only if this runs before init.
        spikeSelectGoodsDto = (SpikeSelectGoodsDto) bundle.getSerializable("spikeSelectGoodsDto");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        SelectKillGoodsDto selectKillGoodsDto;
        switch (requestCode) {
            // 选择商品
            case 1001:
                // Merges the picked goods. Entries already present are replaced by the picked
                // copies with the same ID, and picked goods with new IDs are then appended.
                // Example: list [A, B] with picked [B', C] becomes [A, B', C].
                List<SelectKillGoodsDto> selectKillGoodsDtos = (List<SelectKillGoodsDto>) data.getSerializableExtra("goodsDtoList");
                // 用新选择的商品替换已选列表中相同的商品
                for (int j = 0; j < spikeSelectGoodsDto.getGoodsDtoList().size(); j++) {
                    for (SelectKillGoodsDto selectGoodsDto : selectKillGoodsDtos) {
                        if(spikeSelectGoodsDto.getGoodsDtoList().get(j).getId().equals(selectGoodsDto.getId())){
                            spikeSelectGoodsDto.getGoodsDtoList().set(j, selectGoodsDto);
                        }
                    }
                }
                // New items are collected separately and appended after the scan, so isContain
                // checks only the list as it stood before this merge.
                List<SelectKillGoodsDto> goodsDtoList = new ArrayList<>();
                // 将选择列表中不在已选列表中的加入已选列表
                for (SelectKillGoodsDto item : selectKillGoodsDtos) {
                    if(!isContain(item,spikeSelectGoodsDto.getGoodsDtoList())){
                        goodsDtoList.add(item);
                    }
                }
                spikeSelectGoodsDto.getGoodsDtoList().addAll(goodsDtoList);
                selectSeckillCommAdapter.setNewData(spikeSelectGoodsDto.getGoodsDtoList());
                break;
            // 设置属性
            case 1002:
                // The item returned by AttriActivity replaces every entry with its ID, carrying
                // its SKU settings into the list.
                selectKillGoodsDto = (SelectKillGoodsDto) data.getSerializableExtra("selectKillGoodsDto");
                for (int j = 0; j < spikeSelectGoodsDto.getGoodsDtoList().size(); j++) {
                    if (spikeSelectGoodsDto.getGoodsDtoList().get(j).getId().equals(selectKillGoodsDto.getId())) {
                        spikeSelectGoodsDto.getGoodsDtoList().set(j, selectKillGoodsDto);
                    }
                }
                selectSeckillCommAdapter.setNewData(spikeSelectGoodsDto.getGoodsDtoList());
                break;
            // 设置规格
            case 1003:
                // The same replacement is applied for the single-spec item returned by
                // ServiceGuiGeAcyivity.
                selectKillGoodsDto = (SelectKillGoodsDto) data.getSerializableExtra("selectKillGoodsDto");

                for (int j = 0; j < spikeSelectGoodsDto.getGoodsDtoList().size(); j++) {
                    if (spikeSelectGoodsDto.getGoodsDtoList().get(j).getId().equals(selectKillGoodsDto.getId())) {
                        spikeSelectGoodsDto.getGoodsDtoList().set(j, selectKillGoodsDto);
                    }
                }
                selectSeckillCommAdapter.setNewData(spikeSelectGoodsDto.getGoodsDtoList());
                break;
        }
    }

    /**
     * Linear scan that compares IDs with equals; returns false for an empty list.
     */
    private boolean isContain(SelectKillGoodsDto selectKillGoodsDto,List<SelectKillGoodsDto> list){
        boolean isContain = false;
        for (SelectKillGoodsDto item : list){
            if(item.getId().equals(selectKillGoodsDto.getId())){
                isContain = true;
                break;
            }
        }

        return isContain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the confirm-button handler to this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_determine)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_determine:
                // Stops at the first incomplete item with a message. An empty list passes the
                // check and returns the DTO with no goods.
                for (int i = 0; i < spikeSelectGoodsDto.getGoodsDtoList().size(); i++) {
                    if(spikeSelectGoodsDto.getGoodsDtoList().get(i).getType() == 2){ // 单规格
                        // Single-spec goods need a flash-sale price; TextUtils.isEmpty treats null
                        // as missing too.
                        if(TextUtils.isEmpty(spikeSelectGoodsDto.getGoodsDtoList().get(i).getSeckillPrice())){
                            showMessage("请设置规格对应的秒杀价");
                            return;
                        }
                    }else{
                        // Other goods need at least one SKU entry; a null list counts as none.
                        if(spikeSelectGoodsDto.getGoodsDtoList().get(i).getSelectGoodsSkuDtoList() == null || spikeSelectGoodsDto.getGoodsDtoList().get(i).getSelectGoodsSkuDtoList().size() == 0){
                            showMessage("请设置规格对应的秒杀价");
                            return;
                        }
                    }
                }

                // Returns the edited DTO under the same key that onGetBundle reads.
                Intent intent = new Intent().putExtra("spikeSelectGoodsDto", spikeSelectGoodsDto);
                finishResult(intent);

                break;
        }
    }

}
