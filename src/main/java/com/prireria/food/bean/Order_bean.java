/*
 * Holds the order list reply's parts as getter-only beans: an order with its goods lines, a single
 * goods line, and the user's order counts. There are no setters or constructors, so the fields are
 * filled only by reflection, as Gson does in the network layer. Field names must therefore match
 * the reply's keys.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * Parts of the order list reply, parsed one by one: info.orders[] and info.cunt[].
 */
public class Order_bean {

    /**
     * One order from info.orders[]. Its ids, status and total_fee all arrive as text, so parse
     * total_fee before doing any arithmetic with it.
     */
    public static class OrdersBean {
        private String order_id;
        private String order_sn;
        private String order_status;
        private String total_fee;
        /**
         * Null when the reply has no goods_list key.
         */
        private List<GoodsBean> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public List<GoodsBean> getGoods_list() {
            return goods_list;
        }
    }

    public static class GoodsBean {
        private String goods_name;
        private String shop_price;
        private String goods_number;
        private String goods_thumb;

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }

    /**
     * Order counts of the user: unpaid, to receive, returned.
     */
    public static class cuntBean {
        /**
         * Each count arrives as text, e.g. "2", not as an integer.
         */
        private String pay_status;
        private String shipping_status;
        private String returned_goods;

        public String getPay_status() {
            return pay_status;
        }

        public String getShipping_status() {
            return shipping_status;
        }

        public String getReturned_goods() {
            return returned_goods;
        }
    }
}
