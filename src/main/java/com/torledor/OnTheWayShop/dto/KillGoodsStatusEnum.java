/*
 * Maps six status codes, "1" to "6", to display labels, and of() looks up a label by its code.
 */
package com.torledor.OnTheWayShop.dto;

public enum KillGoodsStatusEnum {
    ONE("1","审核中"),TWO("2","未开始"),THREE("3","审核未通过"),FOUR("4","进行中"),FIVE("5","已下架"),SIX("6","已结束");

    public final String code;
    public final String alias;

    KillGoodsStatusEnum(String code, String alias) {
        this.code = code;
        this.alias = alias;
    }

    /**
     * Scans the constants in declaration order and returns the alias of the first whose code
     * equals the argument; for example, of("4") gives FOUR's alias. An unmatched code yields an
     * empty string, and a null code throws NullPointerException at code.equals.
     */
    public static String of(String code){
        for (KillGoodsStatusEnum killGoodsStatusEnum:KillGoodsStatusEnum.values()){
            if (code.equals(killGoodsStatusEnum.code)){
                return killGoodsStatusEnum.alias;
            }
        }
        return "";
    }

}
