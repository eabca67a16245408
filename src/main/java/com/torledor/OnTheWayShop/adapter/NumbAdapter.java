/*
 * Edits a list of postage rules, one row per PostFreNumDto, each with four text fields (first
 * weight, first price, additional weight, additional price) and an area label. Nothing is written
 * back into the DTOs here. Every keystroke, area tap and delete tap goes to the ItemOnClick
 * listener with the row's bound position, and the listener owns the data. Watchers are swapped on
 * every bind through clearWatcher and addWatcher, which keep the attached watcher in a view tag.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.PostFreNumDto;

import java.util.List;

public class NumbAdapter extends BaseRecycleViewAdapter<PostFreNumDto> {

    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public NumbAdapter(Context context, int layoutId, List<PostFreNumDto> mDatas) {
        // The layoutId argument is not used; R.layout.item_number is passed to the base class
        // instead.
        super(context, R.layout.item_number, mDatas);
    }

    @Override
    public void convert(ViewHolderHelper helper, PostFreNumDto item) {

    }

    @Override
    public void convert(ViewHolderHelper helper, final PostFreNumDto postFreNumDto, final int postion) {
        if (postFreNumDto != null) {
            // Old watchers must come off before the setText calls below. Otherwise, filling in
            // this row's values would fire the previous binding's watchers and report those values
            // as edits under the old position.
            clearWatcher(helper.getView(R.id.et_weight));
            clearWatcher(helper.getView(R.id.et_price));
            clearWatcher(helper.getView(R.id.et_add_price));
            clearWatcher(helper.getView(R.id.et_add_weight));
            helper.setText(R.id.et_weight,postFreNumDto.getFirstNum());
            helper.setText(R.id.et_price,postFreNumDto.getFirstAmount());
            helper.setText(R.id.et_add_weight,postFreNumDto.getContinuedNum());
            helper.setText(R.id.et_add_price,postFreNumDto.getContinuedAmount());
            // A null or empty city list shows a fixed placeholder; otherwise only the province of
            // the first entry is shown.
            if (postFreNumDto.getPostageCityNum()!=null&&postFreNumDto.getPostageCityNum().size()>0){
                helper.setText(R.id.tv_area,postFreNumDto.getPostageCityNum().get(0).getProvince());
            }else {
                helper.setText(R.id.tv_area,"请选择");
            }

            helper.setOnClickListener(R.id.tv_area, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClick != null) {
                    // Passes on the DTO's own city list, which may be null.
                    itemOnClick.setlect(postion,postFreNumDto.getPostageCityNum());

                    }
                }
            });
            helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClick != null) {
                    itemOnClick.delete(postion);
                    }
                }
            });
            EditText et_weight = helper.getView(R.id.et_weight);
            EditText et_price = helper.getView(R.id.et_price);
            EditText et_add_price = helper.getView(R.id.et_add_price);
            EditText et_add_weight = helper.getView(R.id.et_add_weight);
            // The watchers are attached only after the texts are set, so binding triggers no
            // callbacks. Each one then fires on every change with the whole current text,
            // including an empty string when the field is cleared.
            addWatcher(et_weight, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (itemOnClick != null) {
                    itemOnClick.text1Change(s.toString(), postion);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            addWatcher(et_price, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (itemOnClick != null) {
                    itemOnClick.text2change(s.toString(), postion);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            addWatcher(et_add_price, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (itemOnClick != null) {
                    // et_add_price reports through text3change, and et_add_weight below reports
                    // through text4change; this order differs from the order of the setText calls
                    // above.
                    itemOnClick.text3change(s.toString(), postion);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            addWatcher(et_add_weight, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (itemOnClick != null) {
                        itemOnClick.text4change(s.toString(), postion);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


    }

    /**
     * Removes the watcher stored under the view's own id as tag key, if there is one; a view that
     * has never been bound has no such tag and is left alone.
     */
    private static void clearWatcher(EditText editText) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Records the watcher under the view id so the next clearWatcher on this view can find it. A
     * keyed setTag needs a resource id, which the layout's R.id values are.
     */
    private static void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    public interface ItemOnClick {
        void text1Change(String s, int postion);

        void text2change(String s, int postion);

        void text3change(String s, int postion);

        void text4change(String s, int postion);


        void setlect(int postion, List<PostFreNumDto.PostageCityNumBean> postionList);

        void delete(int postion);
    }
}
