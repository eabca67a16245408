package com.torledor.OnTheWayShop.dto;

// goodOrderDetails.json reply, see GoodsOrderdeatisDto
public class SendGoodsDto extends GoodsOrderdeatisDto {
}
