package com.torledor.OnTheWayShop.dto;

// a remote-area rule in the list: the fields of FreDeaDto
public class RegionDto extends FreDeaDto {
}
