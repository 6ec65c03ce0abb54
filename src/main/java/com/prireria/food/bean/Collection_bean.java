/*
 * Holds the collected goods. Each entry pairs the record id rec_id with its shop and goods data;
 * prices and ids stay strings.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * info of the goods collection list reply.
 */
public class Collection_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    /**
     * shop_price is a string, so any sum or comparison must parse it first. The getters return it
     * unchanged.
     */
    public static class DataInfoBean {
        private String rec_id;
        private String alliance_shop_id;
        private String goods_name;
        private String shop_price;
        private String goods_thumb;

        public String getRec_id() {
            return rec_id;
        }

        public String getAlliance_shop_id() {
            return alliance_shop_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
