/*
 * Screen for setting a flash-sale price and stock for one goods entry, which arrives as a
 * serialised SelectKillGoodsDto. init shows the entry's max and min price and prefills its
 * remaining stock. The confirm button checks the inputs, writes them back into the same DTO and
 * returns it in a result intent under the key it came in with.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;

public class ServiceGuiGeAcyivity extends BaseActivity {
    @Bind(R.id.txt_linePrice)
    TextView txtLinePrice;
    @Bind(R.id.txt_salesPrice)
    TextView txtSalesPrice;
    @Bind(R.id.et_seckillPrice)
    EditText etSeckillPrice;
    @Bind(R.id.et_repertory)
    EditText etRepertory;
    @Bind(R.id.btn_determine)
    Button btnDetermine;

    /**
     * Placeholder until onGetBundle replaces it with the DTO passed under "selectKillGoodsDto".
     */
    private SelectKillGoodsDto selectKillGoodsDto = new SelectKillGoodsDto();

    @Override
    protected void init(Bundle bundle) throws IOException {
        txtLinePrice.setText("¥" + ToolUtils.formatDecimal(selectKillGoodsDto.getMaxPrice()));
        txtSalesPrice.setText("¥" + ToolUtils.formatDecimal(selectKillGoodsDto.getMinPrice()));
        // The flash-sale price starts empty so it must be typed, while the stock starts at the
        // full remaining quantity.
        etSeckillPrice.setText("");
        etRepertory.setText(selectKillGoodsDto.getSurplusRepertorySum());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        selectKillGoodsDto = (SelectKillGoodsDto) bundle.getSerializable("selectKillGoodsDto");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_gui_ge_acyivity;
    }


    @OnClick(R.id.btn_determine)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // The empty checks run before any parsing, so Double.parseDouble never sees an
                // empty string.
                if (TextUtils.isEmpty(etSeckillPrice.getText().toString())) {
                    showMessage("请输入秒杀价");
                    return;
                }
                if (TextUtils.isEmpty(etRepertory.getText().toString())) {
                    showMessage("请输入库存");
                    return;
                }
                // The stock is parsed as a double. Values below one or with a fractional part
                // are rejected.
                if (Double.parseDouble(etRepertory.getText().toString()) < 1 || Double.parseDouble(etRepertory.getText().toString()) % 1 != 0) {
                    showMessage("库存必须大于1");
                    return;
                }
                // Caps the stock at the DTO's remaining total, which is parsed as well. With a
                // total of "50", an input of 60 is rejected and 50 passes.
                if (Double.parseDouble(etRepertory.getText().toString()) > Double.parseDouble(selectKillGoodsDto.getSurplusRepertorySum())) {
                    showMessage("不能大于总库存");
                    return;
                }
                // Both values are stored as the raw typed strings on the incoming DTO, which then
                // goes back to the caller.
                selectKillGoodsDto.setSeckillPrice(etSeckillPrice.getText().toString());
                selectKillGoodsDto.setSeckillRepertory(etRepertory.getText().toString());
                Intent intent = new Intent().putExtra("selectKillGoodsDto", selectKillGoodsDto);
                finishResult(intent);
                break;
        }
    }
}
