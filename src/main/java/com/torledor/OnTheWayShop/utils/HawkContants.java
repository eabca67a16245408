/*
 * Key strings for values the app persists: the first-launch flag, address and goods-search
 * history, the service phone, the group-order id, the group-buy switch, the session and the login
 * flag.
 */
package com.torledor.OnTheWayShop.utils;

public class HawkContants {
    public static final String FIRST_IN = "first_in";
    public static final String ADDRESS_KEY = "address_history";
    public static final String SERVICE_PHONE_KEY = "service_phone_key";
    //商品搜索历史
    public static final String GOODS_HISTORY_KEY = "goods_history_key";
    public static final String KEY_GROUP_ORDERID = "key_group_order_id";
    /**
     * 是否开启团购
     */
    public static final String KEY_IS_OPEN_GROUP = "key_is_open_group";
    public static final String SESSION = "user_session";
    public static final String HAS_LOGIN = "has_login";

    /**
     * Keys for the logged-in user's profile fields and IM identity and signature. Every value is
     * distinct from the outer keys, so entries cannot overwrite each other.
     */
    public static class Login {

        //头像
        public static final String AVATAR = "login_avatar";
        public static final String USERNAME = "login_user_name";
        public static final String NICKNAME = "login_nickname";
        public static final String ID = "login_id";
        public static final String PHONE = "login_phone";
        public static final String AUDIT_STATUS = "login_audit_status";
        public static final String AUTHENTICATION = "authentication";

        public static final String IM = "login_im";

        public static final String IM_SIG = "login_im_sig";

    }
}
