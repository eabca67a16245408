/*
 * Edits a list of freight rules, one row per rule, each with first weight, first price, extra
 * weight, extra price and an area. Binding happens in the position-taking overload; the
 * two-argument one is empty. Every edit and tap goes to the host's ItemOnClick together with the
 * row position, and this adapter never writes to the rule object itself. Each field's TextWatcher
 * is kept in a view tag, so the next bind can remove it before writing new text.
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
import com.torledor.OnTheWayShop.dto.PostFreWeightDto;

import java.util.List;

public class EditAdressAdapter extends BaseRecycleViewAdapter<PostFreWeightDto> {


    /**
     * Host callback shared by every row. While it is null, taps and edits are ignored.
     */
    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public EditAdressAdapter(Context context, int layoutResId, List<PostFreWeightDto> data) {
        super(context, R.layout.item_weigth, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, PostFreWeightDto postFreWeightDto, int postion) {

        // A null item binds nothing.
        if (postFreWeightDto != null) {
            // Field values are written before this call attaches its watchers, so these writes
            // don't fire the new watchers. Watchers from an earlier bind are removed first.
            clearWatcher(helper.getView(R.id.et_weight));
            clearWatcher(helper.getView(R.id.et_price));
            clearWatcher(helper.getView(R.id.et_add_weight));
            clearWatcher(helper.getView(R.id.et_add_price));
            helper.setText(R.id.et_weight, postFreWeightDto.getFirstWeight());
            helper.setText(R.id.et_price, postFreWeightDto.getFirstAmount());
            helper.setText(R.id.et_add_weight, postFreWeightDto.getContinuedWeight());
            helper.setText(R.id.et_add_price, postFreWeightDto.getContinuedAmount());
            // The area shows only the province of the first city entry. A null or empty list shows
            // the placeholder text instead.
            if (postFreWeightDto.getPostageCityWeight() != null && postFreWeightDto.getPostageCityWeight().size() > 0) {
                helper.setText(R.id.tv_area, postFreWeightDto.getPostageCityWeight().get(0).getProvince());
            } else {
                helper.setText(R.id.tv_area, "请选择");
            }


            helper.setOnClickListener(R.id.tv_area, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClick != null) {
                        // The host receives the row's own city list, which may be null, and the
                        // position captured at this bind.
                        itemOnClick.setlect(postion, postFreWeightDto.getPostageCityWeight());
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

            // Fields map to callbacks as et_weight to text1Change, et_price to text2change,
            // et_add_price to text3change and et_add_weight to text4change. The last two are in
            // the opposite order to the setText calls above.
            EditText etWeight = helper.getView(R.id.et_weight);
            EditText etPrice = helper.getView(R.id.et_price);
            EditText etAddPrice = helper.getView(R.id.et_add_price);
            EditText etAddWeight = helper.getView(R.id.et_add_weight);

            addWatcher(etWeight, new TextWatcher() {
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

            addWatcher(etPrice, new TextWatcher() {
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

            addWatcher(etAddPrice, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (itemOnClick != null) {
                        itemOnClick.text3change(s.toString(), postion);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            addWatcher(etAddWeight, new TextWatcher() {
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

    @Override
    public void convert(ViewHolderHelper helper, PostFreWeightDto item) {
    }

    /**
     * Removes only the watcher this adapter stored in the tag; listeners added elsewhere stay
     * attached.
     */
    private void clearWatcher(EditText et) {
        // All four fields use R.id.et_weight as the tag key, and the keys don't collide because
        // each EditText keeps its own tags. A keyed setTag requires a resource id, so an id is
        // used rather than any int.
        Object old = et.getTag(R.id.et_weight);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Adding the watcher and storing it must happen together: a watcher added without the tag
     * could never be removed by clearWatcher and would keep reporting under its old position.
     */
    private void addWatcher(EditText et, TextWatcher watcher) {
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_weight, watcher);
    }


    /**
     * Callbacks the host implements. postion is the adapter position captured when the row was
     * last bound.
     */
    public interface ItemOnClick {

        public void setlect(int postion, List<PostFreWeightDto.PostageCityWeightBean> arealist);

        public void delete(int postion);

        public void text1Change(String text, int postion);

        public void text2change(String text, int postion);

        public void text3change(String text, int postion);

        public void text4change(String text, int postion);
    }


}
