package com.torledor.OnTheWayShop.dto;

// priceStockInfo.json reply, see NewPriceStockInfoDto
public class PriceStockInfoDto extends NewPriceStockInfoDto {
}
