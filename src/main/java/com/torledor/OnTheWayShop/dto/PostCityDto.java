package com.torledor.OnTheWayShop.dto;

// a chosen province/city, passed between screens as JSON
public class PostCityDto extends PostFreNumDto.PostageCityNumBean {
}
