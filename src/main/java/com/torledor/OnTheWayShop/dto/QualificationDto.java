package com.torledor.OnTheWayShop.dto;

// shopQualificationList.json reply, see ZizhiDto
public class QualificationDto extends ZizhiDto {
}
