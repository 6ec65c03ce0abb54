/*
 * Holds the keyword search reply: a list of matching goods, each with id, name, price and image
 * kept as text.
 */
package com.prireria.food.bean;

import java.io.Serializable;
import java.util.List;

/**
 * info of the keyword search reply.
 */
public class Search_bean {

    /**
     * Null if the reply has no data_info key.
     */
    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    /**
     * All four fields are Strings, so Serializable needs nothing more.
     */
    public static class DataInfoBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private String shop_price;
        private String goods_img;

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
