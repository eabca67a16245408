package com.torledor.OnTheWayShop.widget.dateSelect.bean;

/**
 * What a DatePickerDialog asks for: a year, a year and month, or a date with hour and minute.
 */
public enum DateType {
    TYPE_Y, TYPE_YM, TYPE_YMDHM
}
