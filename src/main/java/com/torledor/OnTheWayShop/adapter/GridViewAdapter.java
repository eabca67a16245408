/*
 * Backs a GridView of picked image paths that ends with an add tile while there is room, up to six
 * tiles in all. Image tiles load their path with Glide and show a delete icon whose tap reports
 * the position through the deleted interface. The add tile shows image_tianjia and hides the
 * delete icon.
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

public class GridViewAdapter extends BaseAdapter {

    Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;

    public GridViewAdapter.deleted deleted;

    public void setItemOnclick(GridViewAdapter.deleted deleted) {
        this.deleted = deleted;
    }

    public interface deleted {
        void deleted(int position);
    }

    public GridViewAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 图片数量加一个添加按钮
     *
     * @return 数量加一超过6时不再显示添加按钮, 只返回图片数量
     */
    @Override
    public int getCount() {
        int max = 1;
        if (mList != null) {
            max = mList.size() + 1;
        }
        // For example, 4 paths give 5 tiles and 5 give 6, while 6 give 7, which exceeds six, so
        // only the 6 images are shown; a null list gives just the add tile. mList is non-null in
        // the first branch, since max only exceeds six after being set from the list.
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

        // Each call inflates a fresh view rather than using convertView, so the delete icon starts
        // out visible for every image tile.
        View view = inflater.inflate(R.layout.grid_item, parent, false);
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
