/*
 * Holds one goods comment: the author's avatar and nick name, a float rate, the text, the creation
 * time and a list of attached media beans. Values are stored and returned unchanged, with no range
 * check on rate.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class GoodeCommenDto {
    private String avatar;
    private String nickName;
    /**
     * A float, so a rate such as 4.5 keeps its fraction; it is 0.0 when never set.
     */
    private float rate;
    private String content;
    private String createTime;
    private List<GoodsCommentPicListBean> goodsCommentPicList;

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

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<GoodsCommentPicListBean> getGoodsCommentPicList() {
        return goodsCommentPicList;
    }

    public void setGoodsCommentPicList(List<GoodsCommentPicListBean> goodsCommentPicList) {
        this.goodsCommentPicList = goodsCommentPicList;
    }

    public static class GoodsCommentPicListBean {
        private String image;
        /**
         * Each media entry pairs an image path with an int type that is 0 when unset. What each
         * type value means is left to the code using it.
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
