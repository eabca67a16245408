/*
 * Binds editable rows, each with a price EditText whose text is written straight into the row's
 * FullAmountPostDto as the user types. A remove icon appears only while more than one row exists.
 * It reports the row position through ItemOnClic and leaves the actual removal to the host.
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
import com.torledor.OnTheWayShop.dto.FullAmountPostDto;

import java.util.List;

public class FullAmountAdapter extends BaseRecycleViewAdapter<FullAmountPostDto> {

    public FullAmountAdapter(Context context, int layoutId, List<FullAmountPostDto> datas) {
        super(context, R.layout.item_new_activity, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, FullAmountPostDto dto) {

    }

    @Override
    public void convert(ViewHolderHelper helper, FullAmountPostDto dto, int postion) {
        // With a single row the remove icon is hidden, so the last row can't be removed from this
        // view.
        if (mDatas.size() > 1) {
            helper.setVisible(R.id.iv_remove, true);
        }else {
            helper.setVisible(R.id.iv_remove, false);
        }
        helper.setOnClickListener(R.id.iv_remove, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClic != null) {
                    itemOnClic.deltedActivity(postion);
                }
            }
        });
        EditText et_text1 = (EditText) helper.getView(R.id.et_text1);
        // Recycled rows keep their EditText, so the watcher from the previous bind, stored in the
        // tag, is detached first; otherwise edits would also be written into the dto of the row
        // that view showed before.
        if (et_text1.getTag() instanceof TextWatcher) {
            et_text1.removeTextChangedListener((TextWatcher) et_text1.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged stores the old text, but onTextChanged runs next with the new
                // text and overwrites it, so after each edit the dto holds what is on screen.
                dto.setPrice(charSequence + "");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                dto.setPrice(charSequence + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_text1.setTag(watcher);
        et_text1.addTextChangedListener(watcher);
    }

    public ItemOnClic itemOnClic;

    public void setItemOnClic(ItemOnClic itemOnClic) {
        this.itemOnClic = itemOnClic;
    }

    public interface ItemOnClic {
        void deltedActivity(int postion);
    }
}
