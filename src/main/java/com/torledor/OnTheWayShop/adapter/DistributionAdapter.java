/*
 * Shows one commission record per row: source, commission state, goods name, price, quantity,
 * commission and total, plus a thumbnail loaded by Glide.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.DistributionDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class DistributionAdapter extends BaseRecycleViewAdapter<DistributionDto> {



    public DistributionAdapter(Context context, int layoutResId, List<DistributionDto> data) {
        super(context, R.layout.item_distri_commodity, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, DistributionDto item) {

        helper.setText(R.id.txt_name,"来源："+item.getName());

        // Only the status string "1" gives the first label; any other value gives the second. A
        // null status throws on equals.
        helper.setText(R.id.txt_status,item.getStatus().equals("1") ? "待分佣" : "已分佣");

        helper.setText(R.id.txt_goodsName,item.getGoodsName());

        // Both this price field and the total below show getAmount, and the quantity appears both
        // here and in the summary line.
        helper.setText(R.id.txt_goodsPrice,"¥"+ ToolUtils.formatDecimal(item.getAmount()));

        helper.setText(R.id.txt_goodsNum,"x"+item.getGoodsNum());

        helper.setText(R.id.txt_commission,"+¥"+ToolUtils.formatDecimal(item.getCommission()));

        helper.setText(R.id.txt_goodsNum1,"共"+item.getGoodsNum()+"件,合计：");

        helper.setText(R.id.txt_amount,"¥"+ ToolUtils.formatDecimal(item.getAmount()));

        Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.img_thumbnailPic));
    }
}
