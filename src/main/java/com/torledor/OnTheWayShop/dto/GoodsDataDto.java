/*
 * Adds two series to the inherited fields: counts keyed by amountParagraph text and a list of
 * ranked goods rows, each series a list of its own nested static bean. The lists are stored and
 * returned by reference and are null until set. No sorting or totals are computed here.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

// the three count series and their beans come from CustomerDataDto
public class GoodsDataDto extends CustomerDataDto {
    private List<SaleAmountDto> shopOrderAmountNumberDTOS;
    private List<GoodRankingDto> shopOrderGoodNumberDTOS;

    public List<SaleAmountDto> getShopOrderAmountNumberDTOS() {
        return shopOrderAmountNumberDTOS;
    }

    public void setShopOrderAmountNumberDTOS(List<SaleAmountDto> shopOrderAmountNumberDTOS) {
        this.shopOrderAmountNumberDTOS = shopOrderAmountNumberDTOS;
    }

    public List<GoodRankingDto> getShopOrderGoodNumberDTOS() {
        return shopOrderGoodNumberDTOS;
    }

    public void setShopOrderGoodNumberDTOS(List<GoodRankingDto> shopOrderGoodNumberDTOS) {
        this.shopOrderGoodNumberDTOS = shopOrderGoodNumberDTOS;
    }

    public static class SaleAmountDto {
        private String amountParagraph;
        /**
         * number is an int here and reads 0 when unset, while GoodRankingDto keeps number as a
         * String, so the two series need different handling.
         */
        private int number;

        public String getAmountParagraph() {
            return amountParagraph;
        }

        public void setAmountParagraph(String amountParagraph) {
            this.amountParagraph = amountParagraph;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    public static class GoodRankingDto {
        /**
         * ranking, number, percent and amount are all strings, so any ordering by ranking is done
         * by the caller. Text order differs from numeric order: for example, "10" sorts before
         * "9".
         */
        private String ranking;
        private String goodsName;
        private String number;
        private String percent;
        private String amount;

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
