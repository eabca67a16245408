/*
 * Holds one goods line together with the comments left on it: the goods picture, name,
 * specification, price and count, then a list of comments. Each comment has its author, text,
 * reply state and pictures. All fields are plain getters and setters with no logic, price and
 * goodsNum are text, and each list stays null until set and is returned as the stored reference.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class CommenDto {
    private String thumbnailPic;
    private String goodsName;
    private String specificationValue;
    /**
     * Price and goodsNum are strings, so a total such as 2.50 times 3 = 7.50 has to be computed
     * after parsing, outside this class.
     */
    private String price;
    private String goodsNum;
    private List<GoodCommentListBean> goodCommentList;

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecificationValue() {
        return specificationValue;
    }

    public void setSpecificationValue(String specificationValue) {
        this.specificationValue = specificationValue;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public List<GoodCommentListBean> getGoodCommentList() {
        return goodCommentList;
    }

    public void setGoodCommentList(List<GoodCommentListBean> goodCommentList) {
        this.goodCommentList = goodCommentList;
    }

    public static class GoodCommentListBean {
        private String id;
        private String avatar;
        private String nickName;
        private String content;
        /**
         * isReply is an int, not a boolean: it reads 0 until set, and replyContent is kept
         * separately, so nothing here makes the two agree.
         */
        private int isReply;
        private String replyContent;
        /**
         * Each picture entry holds an image string and an int type; the list stays null for a
         * comment whose pictures were never set.
         */
        private List<GoodsCommentPicBean> goodsCommentPic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsReply() {
            return isReply;
        }

        public void setIsReply(int isReply) {
            this.isReply = isReply;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public List<GoodsCommentPicBean> getGoodsCommentPic() {
            return goodsCommentPic;
        }

        public void setGoodsCommentPic(List<GoodsCommentPicBean> goodsCommentPic) {
            this.goodsCommentPic = goodsCommentPic;
        }

        public static class GoodsCommentPicBean {
            private String image;
            /**
             * type is a primitive int that reads 0 until set, and this class gives no meaning to
             * any of its values.
             */
            private int type;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
