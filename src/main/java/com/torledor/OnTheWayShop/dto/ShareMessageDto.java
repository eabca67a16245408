package com.torledor.OnTheWayShop.dto;

// couponShare.json reply, see ShareCouponDto
public class ShareMessageDto extends ShareCouponDto {
}
