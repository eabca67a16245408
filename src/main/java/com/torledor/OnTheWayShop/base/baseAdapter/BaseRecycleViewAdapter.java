/*
 * Rows map one to one onto mDatas by position. The add, addAll, remove, removeAll and replaceAll
 * helpers change that list in place and then call notifyDataSetChanged, which rebinds every
 * visible row instead of animating the single change.
 */
package com.torledor.OnTheWayShop.base.baseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list the caller hands in (kept, not copied): every row is inflated from one layout
 * and filled by convert(helper, item, position), which by default calls convert(helper, item).
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    protected int layoutId;
    protected List<T> mDatas;

    public BaseRecycleViewAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getItemCount and the helpers work before any data
        // arrives.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    /**
     * Subclasses override this form when a row needs its position; the others implement only the
     * two-argument convert.
     */
    protected void convert(ViewHolderHelper helper, T t, int position) {
        convert(helper, t);
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void add(T t) {
        mDatas.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(T t) {
        // List.remove(Object) drops only the first element equal to t, and nothing changes if none
        // matches.
        mDatas.remove(t);
        notifyDataSetChanged();
    }

    public void removeAll(List<T> list) {
        mDatas.removeAll(list);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        // Clearing first means the list ends up holding exactly the given items.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
