package com.torledor.OnTheWayShop.dto;

import com.torledor.OnTheWayShop.api.CommenDtos;

// shopDetails.json reply, read by MineApi as CommenDtos
public class ShopMessageDto extends CommenDtos {
}
