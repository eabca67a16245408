package com.torledor.OnTheWayShop.dto;

// riderView.json reply, see AyditDto
public class RiderViewDto extends AyditDto {
}
