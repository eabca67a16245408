/*
 * Shows up to five picked images in a RecyclerView grid, and adds a trailing add cell while fewer
 * than five are present. Each image cell loads its LocalMedia's compressed path with Glide and
 * opens a full-screen preview on tap. Its delete icon removes the entry from the list shared with
 * the caller and hands that list to OnItemClickListener. The add cell only forwards taps through
 * onItemAddClick, so adding pictures and refreshing the grid are up to the listener.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.RoundAngleImageView;

import java.util.List;

import timber.log.Timber;

public class FeedBackUploadImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the two actions; onItemDelClick receives the same list instance the adapter
     * holds, after the entry has been removed.
     */
    public interface OnItemClickListener {
        void onItemAddClick();

        void onItemDelClick(List<LocalMedia> data);
    }

    private List<LocalMedia> list;

    /**
     * The list reference is kept, so removals made here are visible to the caller, and items the
     * caller adds appear on the next bind.
     */
    public FeedBackUploadImgAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_upload_img, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final int position = pos;
        final ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Cell height is a third of the screen width after subtracting ToolUtils.dip2px(context,
        // 10) and a further 80 pixels; on a 1080-pixel screen where dip2px returns 30, the width
        // is 970 and the height 323.
        int imgWidth = metrics.widthPixels - ToolUtils.dip2px(context, 10) - 80;
        int imgHeight = imgWidth / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.item_img.getLayoutParams();
        params.height = imgHeight;
        viewHolder.item_img.setLayoutParams(params);
        Timber.e("imgHeight===" + imgHeight);
        // Positions below list.size() are images; the one extra position counted by getItemCount
        // is the add cell.
        if (position < list.size()) {
            Glide.with(context)
                    .load(list.get(position).getCompressPath())
                    .into(viewHolder.item_img);
            viewHolder.img_delete.setVisibility(View.VISIBLE);
            viewHolder.img_delete.setImageResource(R.mipmap.e_ic_slip_bonus);
            viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Removal happens only when a listener is set, and no notify call is made
                        // here, so the grid changes on screen only when the listener refreshes it.
                        list.remove(position);
                        onItemClickListener.onItemDelClick(list);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview.getInstance().setContext(context).setIndex(0).setImage(list.get(position).getCompressPath()).setShowDownButton(false).start();
                }
            });
        } else {
            viewHolder.item_img.setImageResource(R.mipmap.e_tianjiatupian_huaban_48);
            viewHolder.img_delete.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemAddClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is one extra cell for the add button until five images exist: 3 images give 4
        // items, and 5 images give 5 items with no add cell.
        return list.size() < 5 ? list.size() + 1 : list.size();
    }

    private class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_delete;
        RoundAngleImageView item_img;

        public ListItemViewHolder(View view) {
            super(view);
            item_img = view.findViewById(R.id.item_img);
            img_delete = view.findViewById(R.id.img_delete);
        }
    }
}
