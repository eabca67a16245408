package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.AttestationDto;

import java.util.List;

/**
 * layoutId is ignored and rows always use item_qualifications.
 */
public class QualificaTionAdapter extends BaseRecycleViewAdapter<AttestationDto.ImageBean> {
    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public QualificaTionAdapter(Context context, int layoutId, List<AttestationDto.ImageBean> mDatas) {
        super(context, R.layout.item_qualifications, mDatas);

    }

    @Override
    public void convert(ViewHolderHelper helper, AttestationDto.ImageBean item) {

    }

    @Override
    public void convert(ViewHolderHelper helper, final AttestationDto.ImageBean attestationDto, final int postion) {
        // The checkbox image is set in both branches, so a recycled row shows this item's state.
        ImageView view = helper.getView(R.id.cb_is_check);
        if (attestationDto.isCheck()) {
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.icon_checkbox_press));
        } else {
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.icon_checkbox_normal));
        }
        Glide.with(mContext).load(attestationDto.getImage()).into((ImageView) helper.getView(R.id.iv_qualifications));

        helper.setOnClickListener(R.id.cb_is_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemOnClick != null) {
                    // The adapter never toggles isCheck itself. It passes the state from before
                    // the tap, so the change shows only after the receiver updates the item and
                    // the row is bound again.
                    itemOnClick.setIemOnClic(postion, attestationDto.isCheck());
                }

            }
        });
    }

    public interface ItemOnClick {
        void setIemOnClic(int postion, boolean isCheck);
    }
}
