/*
 * Lists rider applications in two row styles, chosen by the item type each RidMangerDto reports.
 * Type 1 rows are pending applications with refuse and agree buttons; type 2 rows are processed
 * ones that show the outcome. BaseMultiItemQuickAdapter picks the layout registered for that type,
 * and convert fills it.
 */
package com.torledor.OnTheWayShop.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.RidMangerDto;

import java.util.List;

public class AuditedAdapter extends BaseMultiItemQuickAdapter<RidMangerDto,BaseViewHolder> {
    public AuditedAdapter(List<RidMangerDto> data) {
        super(data);
        addItemType(1,R.layout.item_rider_audit);
        addItemType(2,R.layout.item_rider_audit1);
    }

    @Override
    protected void convert(BaseViewHolder helper, RidMangerDto item) {
        switch (helper.getItemViewType()){
            case 1:
                Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_apply_time,item.getApplyTime());
                // The application's own type field picks the text. Type 1 appends a request to
                // open an on-site car wash service account to the real name, type 2 a road rescue
                // one, and other values set no content text.
                if (item.getType().equals("1")){
                    helper.setText(R.id.tv_apply_content,item.getRealName()+"申请开通上门洗车服务号");

                }else if (item.getType().equals("2")){
                    helper.setText(R.id.tv_apply_content,item.getRealName()+"申请开通道路救援服务号");

                }
                // Registering the two button ids lets the screen's item child click listener tell
                // refuse from agree; the taps are not handled here.
                helper.addOnClickListener(R.id.btn_refuse);
                helper.addOnClickListener(R.id.btn_agree);
                break;
            case 2:
                // Processed rows fall back to the ic_qishou drawable when the avatar fails to
                // load, unlike pending rows.
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.drawable.ic_qishou)).into((ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_apply_time,item.getCreateTime());
                helper.setText(R.id.tv_apply_content,item.getRealName());
                // Status 1 shows "agreed" in #FFC31A and status 2 shows "refused" in #666666;
                // other values set neither text nor color.
                if (item.getStatus().equals("1")){
                    helper.setText(R.id.tv_apply_result,"已同意");
                    helper.setTextColor(R.id.tv_apply_result, Color.parseColor("#FFC31A"));
                }else if (item.getStatus().equals("2")){
                    helper.setText(R.id.tv_apply_result,"已拒绝");
                    helper.setTextColor(R.id.tv_apply_result, Color.parseColor("#666666"));
                }
                break;
            default:
                break;
        }
    }
}
