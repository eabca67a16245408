/*
 * Backs a grid of up to six image-path tiles with a trailing add tile, inflating grid_items. Tiles
 * with a path load it through Glide and report delete taps by position. The remaining tile is the
 * add button, with its delete icon hidden.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;

import java.util.List;

public class GridViewAdapters extends BaseAdapter {
    Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;

    public GridViewAdapter.deleted deleted;

    /**
     * The listener type is GridViewAdapter.deleted, so one callback implementation can serve both
     * grid adapters.
     */
    public void setItemOnclick(GridViewAdapter.deleted deleted) {
        this.deleted = deleted;
    }

    public interface deleted {
        void deleted(int position);
    }

    public GridViewAdapters(Context context, List<String> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int max = 1;
        if (mList != null) {
            max = mList.size() + 1;
        }
        // 5 paths give 6 tiles with the add tile at position 5; 6 paths give 6 image tiles and no
        // add tile.
        return max > 6 ? mList.size() : max;
    }

    @Override
    public Object getItem(int position) {
        if (mList.size() < 6)
            return mList.get(position);
        else
            return 6;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The view is inflated anew on each call, so the delete icon is visible by default and
        // only the add tile hides it.
        View view = inflater.inflate(R.layout.grid_items, parent, false);
        // 给自定义图标赋值
        ImageView imageView = (ImageView) view.findViewById(R.id.pic_iv);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleted != null) {
                    deleted.deleted(position);
                }
            }
        });
        if (mList != null && position < mList.size()) {
            String path = mList.get(position);
            Glide.with(mContext).load(path).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.image_tianjia);
            delete.setVisibility(View.GONE);
        }
        return view;
    }
}
