package com.torledor.OnTheWayShop.dto;

// shopQualificationList.json reply, see ZizhiDto
public class StatusDto extends ZizhiDto {
}
