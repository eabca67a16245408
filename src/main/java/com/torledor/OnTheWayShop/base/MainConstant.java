/*
 * Holds shared constants: a picture-selection limit of six, three string keys, one request code
 * and one result code.
 */
package com.torledor.OnTheWayShop.base;

public class MainConstant {

    public static final int MAX_SELECT_PIC_NUM = 6;

    public static final String IMG_LIST = "img_list";
    public static final String POSITION = "position";
	public static final String PIC_PATH = "pic_path";

    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;
}
