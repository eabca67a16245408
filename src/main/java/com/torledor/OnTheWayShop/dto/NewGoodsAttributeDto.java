package com.torledor.OnTheWayShop.dto;

// goodsAttribute.json reply, see AttriDto
public class NewGoodsAttributeDto extends AttriDto {
}
