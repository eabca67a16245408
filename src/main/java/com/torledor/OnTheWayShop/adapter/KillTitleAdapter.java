/*
 * Shows each KillDatadto as a tappable title row. The item's name goes into R.id.name, and the
 * text color follows the item's check flag. A tap on R.id.rl_bg hands the item id, that name view
 * and the row position to a CheckItemOnClick listener. The adapter never changes the check flag
 * itself, so the listener has to update the data and rebind before the color changes.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.KillDatadto;

import java.util.ArrayList;
import java.util.List;

public class KillTitleAdapter extends BaseRecycleViewAdapter<KillDatadto> {
    public List<KillDatadto> list;
    TextView textView;
    public CheckItemOnClick checkItemOnClick;
    public List<Boolean> booleanList = new ArrayList<>();

    public void setCheckItemOnClick(CheckItemOnClick checkItemOnClick) {
        this.checkItemOnClick = checkItemOnClick;
    }

    public KillTitleAdapter(Context context, int layoutId, List<KillDatadto> mDatas) {
        // The layoutId argument is not used; R.layout.item_kill_title is passed to the base class
        // instead.
        super(context, R.layout.item_kill_title, mDatas);
        this.list = mDatas;
    }

    @Override
    public void convert(ViewHolderHelper helper, final KillDatadto killDatadto) {

    }

    @Override
    public void convert(final ViewHolderHelper helper, final KillDatadto killDatadto, final int postion) {
        helper.setText(R.id.name, killDatadto.getName());
        final TextView view = (TextView) helper.getView(R.id.name);

        // Both branches set a color, so a recycled row never keeps the color of the item it showed
        // before.
        if (killDatadto.isCheck()){
            view.setTextColor(Color.parseColor("#ffe536"));
        }else {
            view.setTextColor(Color.parseColor("#000000"));
        }

        helper.setOnClickListener(R.id.rl_bg, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (checkItemOnClick != null) {
                    checkItemOnClick.setIemOnClick(killDatadto.getId(), (TextView) helper.getView(R.id.name), postion);

                }
            }
        });

    }

    public interface CheckItemOnClick {
        void setIemOnClick(String id, TextView textView, int postion);

    }


}
