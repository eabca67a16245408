/*
 * Gathers app-wide values: IM SDK settings, the image host, the server code for an expired login
 * and the download folder. It also holds nested groups of int codes for activity requests,
 * permission requests, chat messages, follow states and coupon states. The nested classes only
 * group constants and hold no state.
 */
package com.torledor.OnTheWayShop.base.http;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static final int IM_SDK_APP_ID = 0;
    public static final String IM_SDK_ACCOUNT_TYPE = "YOUR_IM_ACCOUNT_TYPE";
    public static final String IMAGE_BASE_RUL = "http://203.0.113.10:10083/image-base";
    public static final String LOGIN_INVALID = "10001";
    /**
     * Resolved once, when the class is first loaded, from the public Downloads folder. It ends
     * with a separator, so a file name can be appended directly.
     */
    public static final String APP_DOWNLOAD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
    /**
     * 打开图库或者相机的标识码
     */
    public static class IMAGE_SELECTOR {
        /**
         * Request codes 1001 to 1004 stay clear of the permission codes 1000 and 1100, so one
         * result handler can tell them apart.
         */
        public static final int BIG_IMAGE = 1001;
        public static final int SMALL_IMAGE1 = 1002;
        public static final int SMALL_IMAGE2 = 1003;
        public static final int SMALL_IMAGE3 = 1004;
    }

    public static class PERMISSION {
        public static final int CAMERA_AND_READ_EXTERNAL_STORAGE = 1000;
        public static final int SYSTEM_ALTER_WINDOW_CODE = 1100;
    }

    // 直播间聊天数据类型
    public static class LIVE_ROOM_CHAT {
        public static final int SEND_TEXT = 1;
        public static final int SEND_IMAGE = 2;
        public static final int RECEIVE_TEXT = 3;
        public static final int RECEIVE_IMAGE = 4;

        /**
         * Send states reuse the numbers 1 to 3 of the message types above, so a value only has
         * meaning once you know which field holds it.
         */
        public static final int STATE_SENDING = 1;
        public static final int STATE_SUCCESS = 2;
        public static final int STATE_FAILED = 3;

    }

    public enum HD {
        HD, SD
    }

    // 直播间聊天接收数据类型
    public static class CHART_ROOM_MESSAGE_TYPE {
        public static final int WELCOME = 0;
        public static final int MESSAGE = 1;
        public static final int LIKE = 2;
        public static final int FOLLOW = 3;
        public static final int SHARE = 4;
        public static final int EXIT = 4;

        public static final int SELF_SEN = -1;
    }

    // 关注状态
    public final static class FOLLOW_STATE {
        public final static int FOLLOWED = 1;
        public final static int NO_FOLLOW = 0;
    }

    public static class COUPON_LIST_GET {
        public static final int NO_RECEIVED = 1;
        public static final int RECEIVED = 2;
        public static final int EXPIRED = 3;
    }

    public static class LIVE_PLAY_RESULT {
        public static final int RESULT_CODE = 1;
    }
}
