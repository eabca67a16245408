package com.torledor.OnTheWayShop.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows the listener lays out (getLayoutId by view type) and fills
 * (onBindViewHolder with the row's model, holder, view type and position).
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private List<T> mData;
    private OnBindDataListener<T> onBindDataListener;

    public CommonAdapter(List<T> data, OnBindDataListener<T> onBindDataListener) {
        this.mData = data;
        this.onBindDataListener = onBindDataListener;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, onBindDataListener.getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        onBindDataListener.onBindViewHolder(mData.get(position), holder, getItemViewType(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnBindDataListener<T> {
        void onBindViewHolder(T model, CommonViewHolder viewHolder, int type, int position);

        int getLayoutId(int type);
    }
}
