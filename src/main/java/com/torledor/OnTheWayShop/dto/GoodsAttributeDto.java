package com.torledor.OnTheWayShop.dto;

// goodsAttribute.json reply, see AttriDto
public class GoodsAttributeDto extends AttriDto {
}
