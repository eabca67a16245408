/*
 * Renders bank cards as rows in alternating colors, each showing the bank name, a card-type label
 * and a masked card number. A tap on R.id.btn_unbundling is reported to an ItemOnClick listener
 * with the card id.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.MyBankCardDto;

import java.util.List;

public class MyBankCardAdapter extends BaseRecycleViewAdapter<MyBankCardDto>{
    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }
    public MyBankCardAdapter(Context context, int layoutId, List<MyBankCardDto> mDatas) {
        super(context, R.layout.item_bank_card, mDatas);

    }

    @Override
    public void convert(ViewHolderHelper helper, MyBankCardDto myBankCardDto) {

    }

    @Override
    public void convert(ViewHolderHelper helper, final MyBankCardDto myBankCardDto, int postion) {

        helper.setText(R.id.tv_bank_name, myBankCardDto.getBankName());
        // Type 1 and type 2 each get their own fixed label. For any other value, tv_type is not
        // written here and keeps whatever text the view already holds.
        if (myBankCardDto.getType() == 1) {
            helper.setText(R.id.tv_type, "储蓄卡");
        }
        if (myBankCardDto.getType() == 2) {
            helper.setText(R.id.tv_type, "信用卡");
        }
        String cardNum = myBankCardDto.getCardNum();
        // cardNum needs at least 12 characters or substring throws. For example,
        // "6222020200112233" becomes "6222 **** **** 2233". Only the first four and at most the
        // last four characters stay visible.
        helper.setText(R.id.tv_card_id, cardNum.substring(0, 4) + " **** **** "
                + cardNum.substring(Math.max(12, cardNum.length() - 4)));

        // The background alternates by position parity: rows 0, 2 and 4 use bg_red, and rows 1, 3
        // and 5 use bg_blue.
        if (postion % 2 == 0) {
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.bg_red);
        } else {
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.bg_blue);
        }

        helper.setOnClickListener(R.id.btn_unbundling, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the row itself; it only passes the id on, so the
                // listener must update the data and refresh the list.
                if (itemOnClick != null) {
                    itemOnClick.deltedBankCard(myBankCardDto.getId());
                }
            }
        });
    }

    public interface ItemOnClick {
        void deltedBankCard(String id);
    }
}
