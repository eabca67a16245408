package com.torledor.OnTheWayShop.dto;

// a freight template in the list: the fields of FreDeaDto
public class FreighDto extends FreDeaDto {
}
