/*
 * Holds the endpoint paths used for network calls, as string constants grouped into a live-room
 * section and a seller section. Each path is relative, with no host and no leading slash, and ends
 * in .json. LIVE_ROOM_SHARE, GET_MINI_PROGRAM_SHARE_INFO1 and GET_MINI_PROGRAM_SHARE_INFO all hold
 * the same path, api/appUser/share.json, so editing one of them leaves the other two unchanged.
 */
package com.torledor.OnTheWayShop.base;

/**
 * Only static final String fields live here, so each value is a compile-time constant that the
 * compiler copies into every class that reads it as Apis.NAME; there is no instance state.
 */
public class Apis {
    /**
     * Image upload path, kept outside the live-room and seller groups below.
     */
    public final static String UPLOAD_IMAGE = "api/common/upload.json";

    /*********************************************直播间*********************************************************/
    //直播间列表
    public final static String LIVE_ROOM_LIST = "api/liveroom/anchor.json";
    //直播间开始直播
    public final static String LIVE_ROOM_START = "api/liveroom/start.json";
    //进入直播间
    public final static String LIVE_ROOM_ENTER = "api/appUser/enter.json";
    //直播间评论
    public final static String LIVE_ROOM_COMMENT = "api/comments/liveroom.json";
    //获取优惠券列表
    public final static String COUPON_LIST = "api/discount/liveroom.json";
    //添加优惠券
    public final static String LIVE_ADD_COUPON = "api/discount/add.json";
    //直播间详情
    public final static String LIVE_ROOM_DETAILS = "api/liveroom/detail.json";
    //直播间关注
    public final static String LIVE_ROOM_FOLLOW = "api/appUser/attention.json";
    //直播间点赞
    public final static String LIVE_ROOM_LIKE = "api/appUser/thumbsUp.json";
    //获取直播间详情
    public final static String LIVE_ROOM_INFO = "api/liveroom/info.json";
    //获取直播间图片列表
    public final static String LIVE_ROOM_IMAGE_LIST = "api/info/liveroomPic.json";
    //直播间分享
    public final static String LIVE_ROOM_SHARE = "api/appUser/share.json";
    //直播间发送口号
    public final static String LIVE_ROOM_SAY = "api/appUser/say.json";
    //显示直播间优惠券
    public final static String LIVE_ROOM_COUPON_LIST = "api/discount/userLiveDis.json";
    //获取直播间优惠券
    public final static String LIVE_ROOM_COUPON_GET = "api/discount/get.json";
    //获取直播间用户等级
    public final static String LIVE_ROOM_USER_LEVEL = "api/appUser/score.json";
    //直播间录屏列表
    public final static String LIVE_RECORDING = "api/liveroom/anchorHis.json";
    //删除直播间录屏列表
    public final static String LIVE_RECORDING_DELETE = "api/liveroom/delAnchorHis.json";

    /*********************************************卖家*********************************************************/
    //获取直播间IM信息
    public final static String GET_LOGIN_IM_INFO = "api/appUser/im.json";
    //结束主播开播状态接口
    public final static String LIVE_FINISH_PUSHER = "api/liveroom/endLive.json";
    //获取小程序二维码分享
    public final static String GET_MINI_PROGRAM_CODE_SHARE_INFO = "api/appUser/shareWithQRCode.json";
    //获取小程序分享
    public final static String GET_MINI_PROGRAM_SHARE_INFO1 = "api/appUser/share.json";
    //获取小程序分享
    public final static String GET_MINI_PROGRAM_SHARE_INFO = "api/appUser/share.json";

}
