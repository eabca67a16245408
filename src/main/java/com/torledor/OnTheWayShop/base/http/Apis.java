/*
 * Holds the relative endpoint paths of the shop's HTTP API as string constants, one per server
 * action such as live rooms, coupons, sharing and uploads. Each path has no leading slash and ends
 * in .json, so it fits straight after a base address that ends in a slash, such as
 * BaseApi.BaseApis.
 */
package com.torledor.OnTheWayShop.base.http;

public class Apis {
    //获取登录信息
    public static final String GET_LOGIN_IM_INFO = "api/appUser/im.json";

    // 小程序 分享 生成码
    public static final String GET_MINI_PROGRAM_SHARE_INFO = "api/appUser/share.json";
    /**
     * Same path as GET_MINI_PROGRAM_SHARE_INFO and LIVE_ROOM_SHARE; each is a separate constant,
     * so editing one leaves the others unchanged.
     */
    public static final String GET_MINI_PROGRAM_SHARE_INFO1 = "api/appUser/share.json";
    /**
     * Goes to a different endpoint from the plain share call above.
     */
    public static final String GET_MINI_PROGRAM_CODE_SHARE_INFO = "api/appUser/shareWithQRCode.json";

    // 直播间列表
    public static final String LIVE_ROOM_LIST = "api/liveroom/anchor.json";
    // 直播间详情
    public static final String LIVE_ROOM_DETAILS = "api/liveroom/detail.json";
    // 开始直播
    public static final String LIVE_ROOM_START = "api/liveroom/start.json";
    // 直播间信息
    public static final String LIVE_ROOM_INFO = "api/liveroom/info.json";
    // 进入直播间
    public static final String LIVE_ROOM_ENTER = "api/appUser/enter.json";
    // 评论
    public static final String LIVE_ROOM_COMMENT = "api/comments/liveroom.json";
    // 关注
    public static final String LIVE_ROOM_FOLLOW = "api/appUser/attention.json";
    // 点赞
    public static final String LIVE_ROOM_LIKE = "api/appUser/thumbsUp.json";
    // 分享
    public static final String LIVE_ROOM_SHARE = "api/appUser/share.json";
    // 等级
    public static final String LIVE_ROOM_USER_LEVEL = "api/appUser/score.json";
    // 结束推流
    public static final String LIVE_FINISH_PUSHER = "api/liveroom/endLive.json";


    // 直播间优惠券列表
    public static final String COUPON_LIST = "api/discount/liveroom.json";
    // 发放优惠卷
    public static final String LIVE_ADD_COUPON = "api/discount/add.json";

    // 完成导播说
    public static final String LIVE_ROOM_SAY = "api/appUser/say.json";

    // 直播录像列表
    public static final String LIVE_RECORDING = "api/liveroom/anchorHis.json";
    // 删除录像
    public static final String LIVE_RECORDING_DELETE = "api/liveroom/delAnchorHis.json";

    // 上传图片
    public static final String UPLOAD_IMAGE = "api/common/upload.json";
    // 直播间图片列表
    public static final String LIVE_ROOM_IMAGE_LIST = "api/info/liveroomPic.json";

    // 优惠卷
    public static final String LIVE_ROOM_COUPON_LIST = "api/discount/userLiveDis.json";
    // 直播间优惠卷领劵
    public static final String LIVE_ROOM_COUPON_GET = "api/discount/get.json";

}
