/*
 * Holds one page of goods. Each entry carries its cat_id, so it can be matched back to the
 * category it was loaded for.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * info of the goods list reply (one page of a category).
 */
public class Food_list_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    /**
     * Ids and prices are strings, and nothing here checks them or defaults them.
     */
    public static class DataInfoBean {
        private String cat_id;
        private String goods_id;
        private String goods_name;
        private String shop_price;
        private String goods_img;

        public String getCat_id() {
            return cat_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }
}
