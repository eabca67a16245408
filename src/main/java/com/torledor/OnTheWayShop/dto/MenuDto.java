/*
 * Describes one menu entry by position, title and two boolean flags. Four constructors each set
 * more fields than the last, and anything not passed keeps its default: index 0, title null, flags
 * false.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;

public class MenuDto implements Serializable {
    private int index;
    private String title;
    private boolean isChoice;
    private boolean isShow;

    public MenuDto() {

    }

    /**
     * Leaves index at 0, so entries built this way all share position 0 unless setIndex is called.
     */
    public MenuDto(String title, boolean isChoice) {
        this.title = title;
        this.isChoice = isChoice;
    }

    public MenuDto(int index, String title, boolean isChoice) {
        this.index = index;
        this.title = title;
        this.isChoice = isChoice;
    }

    /**
     * The only constructor that sets isShow; the others leave it false.
     */
    public MenuDto(int index, String title, boolean isChoice,boolean isShow) {
        this.index = index;
        this.title = title;
        this.isChoice = isChoice;
        this.isShow = isShow;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessors drop the is prefix from the field name (isChoice() with setChoice, isShow()
     * with setShow), so under JavaBeans naming the properties are choice and show.
     */
    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
