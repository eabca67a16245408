package com.torledor.OnTheWayShop.widget.area.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Supplies a WheelView's rows: subclasses give the count and the text of each item, and each row
 * is the item layout (a TextView) showing that text.
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    protected int itemResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResourceId = itemResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * The row for index, reusing convertView when given. An index outside the items gives an empty
     * row (the wheel's ends).
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        ((TextView) convertView).setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        return convertView;
    }
}
