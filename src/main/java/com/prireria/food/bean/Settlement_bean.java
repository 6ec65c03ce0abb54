/*
 * Holds the checkout reply as three independent Serializable beans: the consignee's address, the
 * price totals and one cart goods line. The outer class has no fields, so each nested bean is
 * filled from its own part of the reply. Every value, prices included, stays a String that callers
 * must parse.
 */
package com.prireria.food.bean;

import java.io.Serializable;

/**
 * Parts of the checkout reply, parsed one by one: info.consignee, info.total and info.cart_goods[].
 */
public class Settlement_bean {

    public static class ConsigneeBean implements Serializable {
        private String address_id;
        private String user_id;
        private String consignee;
        private String tel;
        private String address_city;
        private String address;

        public String getAddress_id() {
            return address_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress_city() {
            return address_city;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * goods_price, shipping_fee and amount are kept as sent, and nothing here checks that amount
     * equals the other two added together.
     */
    public static class TotalBean implements Serializable {
        private String goods_price;
        private String shipping_fee;
        private String amount;

        public String getGoods_price() {
            return goods_price;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class CartGoodsBean implements Serializable {
        /**
         * Uses the same rec_id key as the cart lines in ShopCart_bean.
         */
        private String rec_id;
        private String goods_name;
        private String goods_price;
        private String goods_thumb;

        public String getRec_id() {
            return rec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
