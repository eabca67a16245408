/*
 * Renders logistics trace entries as a timeline. Each row shows a date and time cut from ftime, a
 * status and a description. The row at position 0 is highlighted with text_333333, its own icon
 * and a hidden connector line. keepDefaultColor remembers each text view's layout color so
 * recycled rows drop the highlight.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.QueeryLogist;

import java.util.List;

public class QuerrrLogistAdapter extends BaseRecycleViewAdapter<QueeryLogist.DataBean> {


    public QuerrrLogistAdapter(Context context, int layoutId, List<QueeryLogist.DataBean> mDatas) {
        super(context, layoutId, mDatas);

    }

    @Override
    public void convert(ViewHolderHelper helper, QueeryLogist.DataBean item) {

    }

    @Override
    public void convert(ViewHolderHelper helper, QueeryLogist.DataBean dataBean, int postion) {

        // This runs only when time is non-empty, and then ftime needs at least 16 characters. For
        // a value laid out as yyyy-MM-dd HH:mm:ss, characters 5 to 9 give MM-dd and characters 11
        // to 15 give HH:mm.
        if (!dataBean.getTime().equals("")) {
            helper.setText(R.id.tv_date,dataBean.getFtime().substring(5, 10));
            helper.setText(R.id.tv_time, dataBean.getFtime().substring(11, 16));

        }
        helper.setText(R.id.tv_state, dataBean.getStatus());
        helper.setText(R.id.tv_address, dataBean.getContext());

        ImageView img = (ImageView) helper.getView(R.id.iv_logistics);
        // These calls must come before the position-0 colors are set, so that the color captured
        // on a view's first bind is its layout default rather than the highlight.
        keepDefaultColor(helper, R.id.tv_date, postion != 0);
        keepDefaultColor(helper, R.id.tv_time, postion != 0);
        keepDefaultColor(helper, R.id.tv_state, postion != 0);
        keepDefaultColor(helper, R.id.tv_address, postion != 0);
        if (postion == 0) {
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_333333));
             helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.text_333333));
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_333333));
            helper.setTextColor(R.id.tv_address, mContext.getResources().getColor(R.color.text_333333));
            img.setImageResource(R.drawable.icon_logistics);
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            img.setImageResource(R.drawable.icon_point);
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, a view first bound at position 0 saves its default color here and is then
     * turned text_333333. When that view is recycled to position 4, restore is true and the saved
     * color is put back.
     */
    private void keepDefaultColor(ViewHolderHelper helper, int viewId, boolean restore) {
        TextView tv = helper.getView(viewId);
        if (tv.getTag(viewId) == null) {
            tv.setTag(viewId, tv.getTextColors());
        } else if (restore) {
            tv.setTextColor((ColorStateList) tv.getTag(viewId));
        }
    }
}
