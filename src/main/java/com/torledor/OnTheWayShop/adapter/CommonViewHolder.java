/*
 * Wraps one inflated row view and caches child lookups by id in a SparseArray. findViewById
 * therefore runs once for each id that is found. The setters fetch views through that cache and
 * return this, so calls can be chained.
 */
package com.torledor.OnTheWayShop.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private View mContentView;
    private SparseArray<View> mViews =new SparseArray<>();

    public CommonViewHolder(final View contentView) {
        super(contentView);
        this.mContentView = contentView;
    }

    /**
     * Inflating with a null parent means the layout parameters declared on the root of the XML are
     * not applied.
     */
    public static  CommonViewHolder getViewHolder(ViewGroup parent, int layoutId){
        return new CommonViewHolder(View.inflate(parent.getContext(),layoutId,null));
    }

    /**
     * The cast is unchecked: the caller's target type decides it, and a mismatch throws
     * ClassCastException where the result is assigned. A missing id returns null, and because null
     * counts as not cached, the id is searched again on the next call.
     */
    public <T extends View>T getView(int viewId){
        View view = mViews.get(viewId);
        if (view == null){
            view = mContentView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return (T)view;
    }

    public CommonViewHolder setText(int viewId,String text){
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId,int resId){
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * The id must name an ImageView, because the view is cast to one before the color is set.
     */
    public CommonViewHolder setBackgroundColor(int viewId, int color){
        ImageView imageView = getView(viewId);
        imageView.setBackgroundColor(color);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId,int color){
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    /**
     * The id must name a TextView or a subclass of it, because of the cast, even though every View
     * has a visibility.
     */
    public CommonViewHolder setVisibility(int viewId,int visibility){
        TextView textView = getView(viewId);
        textView.setVisibility(visibility);
        return this;
    }

}
