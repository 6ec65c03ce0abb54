/*
 * Holds the home page cards. Each card has a name, an ad_code and its own goods list in gid, so
 * the data is two levels deep.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * info of the home category cards reply; each card holds its goods in gid.
 */
public class Home_fl_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    /**
     * gid may be null or empty for a card, and nothing here replaces it with an empty list.
     */
    public static class DataInfoBean {
        private String ad_name;
        private String ad_code;
        private List<Gid> gid;

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_code() {
            return ad_code;
        }

        public List<Gid> getGid() {
            return gid;
        }

        /**
         * Mirrors the goods fields of a list entry but without cat_id.
         */
        public static class Gid {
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
}
