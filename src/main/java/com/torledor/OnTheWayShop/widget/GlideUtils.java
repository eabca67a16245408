/*
 * Builds Glide request options that show one drawable both while an image loads and when loading
 * fails: a generic error icon in one case and an avatar icon in the other.
 */
package com.torledor.OnTheWayShop.widget;

import com.bumptech.glide.request.RequestOptions;
import com.torledor.OnTheWayShop.R;

public class GlideUtils {


    public static  RequestOptions myRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_error).error(R.drawable.icon_error);
        return options;
    }
    public static  RequestOptions avatarRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_avatar).error(R.drawable.icon_avatar);
        return options;
    }
}
