/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.torledor.OnTheWayShop.dto;

public class SplashDto {
}
