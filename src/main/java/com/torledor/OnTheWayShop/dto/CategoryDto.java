/*
 * Holds a three-level category tree as plain getters and setters with no logic. Each top-level
 * category holds a list of second-level ones, and each of those holds a list of ThreeCategory
 * leaves. Every level has its own check flag, and nothing here keeps a parent's flag in step with
 * its children's.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class CategoryDto {
    private String id;
    private String name;
    private boolean check;
    /**
     * The list is null until set and is returned as the stored reference, so edits through the
     * getter change this tree.
     */
    private List<ShopCategoryResultListBean> shopCategoryResultList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ShopCategoryResultListBean> getShopCategoryResultList() {
        return shopCategoryResultList;
    }

    public void setShopCategoryResultList(List<ShopCategoryResultListBean> shopCategoryResultList) {
        this.shopCategoryResultList = shopCategoryResultList;
    }

    public static class ShopCategoryResultListBean {
        private String id;
        private String name;
        private boolean check;
        /**
         * Same field name as the outer level's list but typed to ThreeCategory, the leaf type, so
         * the two lists can't be assigned to each other.
         */
        private List<ThreeCategory> shopCategoryResultList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ThreeCategory> getShopCategoryResultList() {
            return shopCategoryResultList;
        }

        public void setShopCategoryResultList(List<ThreeCategory> shopCategoryResultList) {
            this.shopCategoryResultList = shopCategoryResultList;
        }

        /**
         * Leaf level: an id, a name and a check flag with no further list, so the tree ends here.
         */
        public static class ThreeCategory {
            private String id;
            private String name;
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
