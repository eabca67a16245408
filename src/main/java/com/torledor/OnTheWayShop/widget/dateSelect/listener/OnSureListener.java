package com.torledor.OnTheWayShop.widget.dateSelect.listener;

import java.util.Date;

/**
 * Receives the moment picked in a DatePickerDialog.
 */
public interface OnSureListener {
    void onSure(Date date);
}
