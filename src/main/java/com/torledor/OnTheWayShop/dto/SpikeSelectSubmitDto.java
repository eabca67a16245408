package com.torledor.OnTheWayShop.dto;

// one seckill goods entry posted as JSON: the fields of PostKillDto
public class SpikeSelectSubmitDto extends PostKillDto {
}
