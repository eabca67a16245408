/*
 * Binds Tencent IM messages to list rows. A tap on R.id.ll_custom becomes an OnItemClickListener
 * call that carries the message's conversation peer and the name shown in R.id.tv_cs_name.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessage;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;

public class MessageAdapter extends BaseRecycleViewAdapter<TIMMessage> {
    private static final String TAG = "MessageAdapter";

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String id,String name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MessageAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    @Override
    public void convert(final ViewHolderHelper helper, TIMMessage item) {
        long timestamp = item.timestamp();


        // The peer is read once at bind time and captured by the click handler, so a tap reports
        // the conversation of the message this row was last bound to.
        final String conversationPeer = item.getConversation().getPeer();

        helper.setOnClickListener(R.id.ll_custom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The name comes from the view's text at the moment of the tap, not from the
                    // message.
                    TextView name = helper.getView(R.id.tv_cs_name);
                    listener.onItemClick(conversationPeer,name.getText().toString());
                }
            }
        });
    }
}
