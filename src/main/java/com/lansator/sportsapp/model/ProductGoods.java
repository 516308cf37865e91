/*
 * Holds two lists, advertises and plates. Each plate carries its own id, title, picture strings, a
 * type and a list of products. The getters differ in how they treat null: getAdvertises returns
 * the stored list or null, while getPlates and getProList return a new empty list when nothing is
 * stored.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 心水商品实体类
 * Pkg : com.lansator.sportsapp.model
 */
public class ProductGoods {

    private List<GoodsAdvertises> Advertises;
    private List<PlatesEntity> Plates;

    public void setAdvertises(List<GoodsAdvertises> Advertises) {
        this.Advertises = Advertises;
    }

    public void setPlates(List<PlatesEntity> Plates) {
        this.Plates = Plates;
    }

    public List<GoodsAdvertises> getAdvertises() {
        return Advertises;
    }

    public List<PlatesEntity> getPlates() {
        // The empty list is not stored back, so items added to it are lost. Plates only persist
        // when passed through setPlates or added to a list that is already set; getProList below
        // behaves the same way.
        return Plates == null ? new ArrayList<PlatesEntity>() : Plates;
    }

    public static class PlatesEntity {

        private int Id;
        private String FTITLE;
        private String TitlePic;
        private String Pic;
        private String Url;
        /**
         * Every new PlatesEntity starts with Type 1, not 0, so one built without calling setType
         * reports 1.
         */
        private int Type = 1;
        private List<GoodsTopProducts> proList;

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setFTITLE(String FTITLE) {
            this.FTITLE = FTITLE;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setTitlePic(String TitlePic) {
            this.TitlePic = TitlePic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setProList(List<GoodsTopProducts> proList) {
            this.proList = proList;
        }

        public int getId() {
            return Id;
        }

        public String getFTITLE() {
            return FTITLE;
        }

        public String getUrl() {
            return Url;
        }

        public String getTitlePic() {
            return TitlePic;
        }

        public String getPic() {
            return Pic;
        }

        public int getType() {
            return Type;
        }

        public List<GoodsTopProducts> getProList() {
            return proList == null ? new ArrayList<GoodsTopProducts>() : proList;
        }
    }
}
