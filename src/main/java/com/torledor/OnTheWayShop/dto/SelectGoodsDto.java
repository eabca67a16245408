package com.torledor.OnTheWayShop.dto;

// couponGoodsInfo.json item, see SelectKillGoodsDto
public class SelectGoodsDto extends SelectKillGoodsDto {
}
