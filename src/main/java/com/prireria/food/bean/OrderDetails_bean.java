/*
 * Holds one order's details: the order summary plus its goods list, both under data_info. All
 * amounts and states are strings, kept as the reply gave them.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * info of the order details reply: the order and its goods.
 */
public class OrderDetails_bean {

    /**
     * A single object, not a list. It stays null if the reply has none.
     */
    private DataInfoBean data_info;

    public DataInfoBean getData_info() {
        return data_info;
    }

    /**
     * Splits the reply into order, which holds one summary, and goods_list, which holds one entry
     * per line item.
     */
    public static class DataInfoBean {
        private OrderBean order;
        private List<GoodsListBean> goods_list;

        public OrderBean getOrder() {
            return order;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Holds the order's money, delivery and status fields. None of these is computed here.
         */
        public static class OrderBean {
            private String order_sn;
            /**
             * order_amount is the raw amount, and the formated_ fields below are text ready for
             * display. Use order_amount for arithmetic and the formated_ values only for showing.
             */
            private String order_amount;
            private String formated_goods_amount;
            private String formated_shipping_fee;
            private String formated_order_amount;
            /**
             * Kept as the server's string. What its values mean is not decided in this class.
             */
            private String pay_status;
            private String consignee;
            private String tel;
            private String address;
            private String formated_add_time;
            private String postscript;
            private String alliance_shop_name;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getFormated_goods_amount() {
                return formated_goods_amount;
            }

            public String getFormated_shipping_fee() {
                return formated_shipping_fee;
            }

            public String getFormated_order_amount() {
                return formated_order_amount;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public String getFormated_add_time() {
                return formated_add_time;
            }

            public String getPostscript() {
                return postscript;
            }

            public String getAlliance_shop_name() {
                return alliance_shop_name;
            }
        }

        /**
         * goods_price and goods_number are strings. A line total means parsing both, for example
         * "12.50" and "2" give 25.00.
         */
        public static class GoodsListBean {
            private String goods_name;
            private String goods_price;
            private String goods_number;
            private String goods_thumb;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }
        }
    }
}
