/*
 * Drives a two-level expandable list in which each CityDto is a group row and its getCities
 * entries are child rows. Row views are inflated once and reused through a holder kept in the view
 * tag. Every bind redraws the check and expand icons from the beans' isCheck and isOpen flags.
 * Icon taps are only forwarded, with their positions, to the OnClickListener set from outside. The
 * adapter itself changes no flag, so icons change only after the beans are updated and the list is
 * redrawn.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.CityDto;

import java.util.List;

public class AreaAdapter extends BaseExpandableListAdapter {

    private List<CityDto> infoList;
    private Context context;

    public AreaAdapter(Context context, List<CityDto> infoList) {
        this.context = context;
        this.infoList = infoList;

    }

    @Override
    public int getGroupCount() {
        return infoList == null ? 0 : infoList.size();
    }

    /**
     * A group whose cities list is null reports zero children, so it expands to nothing. Unlike
     * getGroupCount, this method requires infoList to be non-null.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return infoList.get(groupPosition).getCities() == null ? 0 : infoList.get(groupPosition).getCities().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return infoList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return infoList.get(groupPosition).getCities().get(childPosition);
    }

    /**
     * Every group and child reports id 0, and hasStableIds returns false, so the list cannot use
     * ids to tell rows apart.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;

        // A null convertView means no recycled row is available, so item_province is inflated and
        // its holder is stored in the tag. Otherwise the tag already holds the GroupHolder from an
        // earlier inflate, which is why both branches must use the same tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_province, null);
            holder = new GroupHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }


        final CityDto cityDto = (CityDto) getGroup(groupPosition);
        holder.ivCheck.setImageResource(cityDto.isCheck() ? R.drawable.ic_checked_s : R.drawable.ic_checked_n);
        holder.tvName.setText(cityDto.getAreaName());
        holder.ivOpen.setImageResource(cityDto.isOpen() ? R.drawable.icon_drop_up : R.drawable.icon_drop_down);

        // Listeners are reattached on every bind because a recycled view may have shown another
        // group. Each closure captures this call's groupPosition and reads onClickListener at
        // click time, so a listener set later still receives taps.
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onGroupCheckedClickListener(groupPosition);
            }
        });

        holder.ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onGroupOpenClickListener(groupPosition);
            }
        });


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;

        if (convertView == null) {
            // Children use the item_city layout and a ChildHolder, with the same tag-reuse pattern
            // as groups.
            convertView = View.inflate(context, R.layout.item_city, null);
            holder = new ChildHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        final CityDto.CitiesBean citiesBean = (CityDto.CitiesBean) getChild(groupPosition, childPosition);
        holder.ivCheck.setImageResource(citiesBean.isCheck() ? R.drawable.ic_checked_s : R.drawable.ic_checked_n);
        holder.tvName.setText(citiesBean.getAreaName());

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onChildCheckedClickListener(groupPosition, childPosition);
            }
        });


        return convertView;
    }

    /**
     * Returning false keeps children from being selected as list items; the only child interaction
     * is the check icon's own click handler.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    static class GroupHolder {
        @Bind(R.id.iv_check)
        ImageView ivCheck;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_open)
        ImageView ivOpen;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildHolder {
        @Bind(R.id.iv_check)
        ImageView ivCheck;
        @Bind(R.id.tv_name)
        TextView tvName;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private OnClickListener onClickListener;

    /**
     * Callbacks carry positions only, and the receiver looks the beans up by position. For
     * example, a tap on the third city of the first group arrives as
     * onChildCheckedClickListener(0, 2).
     */
    public interface OnClickListener {
        void onGroupCheckedClickListener(int groupPosition);

        void onGroupOpenClickListener(int groupPosition);

        void onChildCheckedClickListener(int groupPosition, int childPosition);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The current list is cleared before the field is pointed at the new one. notifyDataSetChanged
     * then makes every group and child redraw from the new data.
     */
    public void setNewData(List<CityDto> infoList) {
        this.infoList.clear();
        this.infoList = infoList;

        notifyDataSetChanged();
    }

}
