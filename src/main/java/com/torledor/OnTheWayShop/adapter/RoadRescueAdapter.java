/*
 * Renders road-rescue orders in BaseQuickAdapter rows. Order status and rescue type choose the
 * evaluate section, the icons and the second line, and distance and price are formatted into text.
 */
package com.torledor.OnTheWayShop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.RoadRescueDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.math.BigDecimal;
import java.util.List;

public class RoadRescueAdapter extends BaseQuickAdapter<RoadRescueDto, BaseViewHolder> {
    public RoadRescueAdapter(int layoutResId, @Nullable List<RoadRescueDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadRescueDto item) {
        // orderStatus must be non-null. The ll_evaluate visibility flag is true only for status
        // "6".
        if (item.getOrderStatus().equals("6")) {
            helper.setGone(R.id.ll_evaluate,true);
        } else {
            helper.setGone(R.id.ll_evaluate,false);
        }
        // Type "1" shows start and end icons, with the target area and address on the second line.
        // Every other type shows GPS and car icons, with brand and model there.
        if (item.getRoadRescueId().equals("1")) {
            helper.setImageResource(R.id.iv_start,R.drawable.icon_start);
            helper.setImageResource(R.id.iv_end,R.drawable.icon_end);
            helper.setText(R.id.tv_address,item.getAddressDetail());
            helper.setText(R.id.tv_date,item.getTargetAreaName()+item.getTargetAdress());
        } else {
            helper.setImageResource(R.id.iv_start,R.drawable.icon_gps);
            helper.setImageResource(R.id.iv_end,R.drawable.icon_car);
            helper.setText(R.id.tv_address,item.getAddressDetail());
            helper.setText(R.id.tv_date,item.getBrandName()+"-" +item.getModel());
        }
        // Distance arrives as a numeric string, is divided by 1000 and rounded half up to two
        // places. "1500" becomes 1.50, which prints as 1.5km once turned back into a double, while
        // "12345" prints 12.35km. A non-numeric string throws NumberFormatException.
        double distance = Double.parseDouble(item.getDistance());
        BigDecimal bigDecimalValue = BigDecimal.valueOf(distance).movePointLeft(3);
        BigDecimal b=bigDecimalValue.setScale(2,BigDecimal.ROUND_HALF_UP);
        double  newKl = b.doubleValue();
        helper.setText(R.id.tv_distance,"距离"+newKl+"km");
        helper.setText(R.id.tv_price,"\uffe5 "+ ToolUtils.formatDecimal(item.getRealAmount())+"("+item.getRoadRescueName()+")");
        // Taps on this button go to the adapter's item-child click listener; they are not handled
        // here.
        helper.addOnClickListener(R.id.btn_query_evaluate);
    }
}
