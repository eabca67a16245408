/*
 * Lets the user review and edit the list of specs chosen for one product before returning it. The
 * dto from the bundle supplies the product id and the spec list, which the adapter displays
 * directly. The toolbar's right button opens a spec picker, whose result replaces or appends an
 * entry, and each row's delete button drops entries by goodsDetailsId. The confirm button returns
 * the whole dto to the caller and refuses when no spec is left.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.ActivitySettingGoodsDetailsDto;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * 已选规格
 */

public class AttriActivity extends BaseActivity {

    @Bind(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private BaseQuickAdapter attriAdapter;

    /**
     * Default empty dto, replaced by the one read in onGetBundle; init hands this dto's spec list
     * to the adapter, so changes to that list are what the rows show.
     */
    private SelectKillGoodsDto selectKillGoodsDto = new SelectKillGoodsDto();



    @Override
    protected void init(Bundle bundle) throws IOException {
        // Each row shows a spec's name, and its delete icon is registered as a child click so the
        // listener set in initListener receives it.
        this.attriAdapter = new BaseQuickAdapter<ActivitySettingGoodsDetailsDto, BaseViewHolder>(R.layout.item_attr, this.selectKillGoodsDto.getSelectGoodsSkuDtoList()) {
            protected void convert(BaseViewHolder holder, ActivitySettingGoodsDetailsDto detailsDto) {
                holder.setText(R.id.name, detailsDto.getName());
                holder.addOnClickListener(R.id.delted);
            }
        };
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.attriAdapter);
    }

    @Override
    protected void initListener() {
        // Opens the spec picker for this product; request code 1001 is the one onActivityResult
        // accepts.
        this.toolbar.setRightListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", selectKillGoodsDto.getId());
                startForResult(bundle, 1001, GuiGeAcyivity.class);
            }
        });
        this.attriAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivitySettingGoodsDetailsDto clickedDto = (ActivitySettingGoodsDetailsDto)adapter.getItem(position);
                if (view.getId() == R.id.delted) {
                    // Removes every entry that shares the tapped row's goodsDetailsId, not just
                    // the tapped one, then resets the adapter to the same list to redraw it.
                    Iterator<ActivitySettingGoodsDetailsDto> iterator = selectKillGoodsDto.getSelectGoodsSkuDtoList().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            ActivitySettingGoodsDetailsDto detailsDto = iterator.next();
                            if (detailsDto.getGoodsDetailsId().equals(clickedDto.getGoodsDetailsId()))
                                iterator.remove();
                            continue;
                        }
                        attriAdapter.setNewData(selectKillGoodsDto.getSelectGoodsSkuDtoList());
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        this.selectKillGoodsDto = (SelectKillGoodsDto)bundle.getSerializable("selectKillGoodsDto");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker leaves the list untouched.
        if (resultCode != -1)
            return;
        if (requestCode == 1001) {
            ActivitySettingGoodsDetailsDto detailsDto = (ActivitySettingGoodsDetailsDto)data.getSerializableExtra("goodsDetailsDto");
            // replace an already selected spec with the returned one
            for (int i = 0; i < this.selectKillGoodsDto.getSelectGoodsSkuDtoList().size(); i++) {
                if (((ActivitySettingGoodsDetailsDto)this.selectKillGoodsDto.getSelectGoodsSkuDtoList().get(i)).getGoodsDetailsId().equals(detailsDto.getGoodsDetailsId()))
                    selectKillGoodsDto.getSelectGoodsSkuDtoList().set(i, detailsDto);
            }
            // Appends only when no entry had the same goodsDetailsId. Example: list [a, b] with
            // returned b' gives [a, b']; returned c gives [a, b, c].
            if (!isContain(detailsDto, selectKillGoodsDto.getSelectGoodsSkuDtoList()))
                selectKillGoodsDto.getSelectGoodsSkuDtoList().add(detailsDto);
            this.attriAdapter.setNewData(this.selectKillGoodsDto.getSelectGoodsSkuDtoList());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the confirm click through the generated
        // AttriActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_determine})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_determine) {
            // Null and empty lists both count as nothing selected and show a prompt to add a spec;
            // otherwise the full dto goes back under the key selectKillGoodsDto.
            if (selectKillGoodsDto.getSelectGoodsSkuDtoList() == null || selectKillGoodsDto.getSelectGoodsSkuDtoList().size() == 0) {
                showMessage("请添加规格");
                return;
            }
            finishResult((new Intent()).putExtra("selectKillGoodsDto", this.selectKillGoodsDto));
        }
    }

    /**
     * Linear scan that compares goodsDetailsId with equals; it returns false for an empty list.
     */
    private boolean isContain(ActivitySettingGoodsDetailsDto target, List<ActivitySettingGoodsDetailsDto> list) {
        Iterator<ActivitySettingGoodsDetailsDto> iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ActivitySettingGoodsDetailsDto detailsDto = iterator.next();
                if (detailsDto.getGoodsDetailsId().equals(target.getGoodsDetailsId()))
                    return true;
                continue;
            }
            return false;
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_attri;
    }
}
