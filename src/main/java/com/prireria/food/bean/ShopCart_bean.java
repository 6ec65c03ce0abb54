/*
 * Holds the cart reply: the server's cart lines, each with two extra values kept only on the
 * phone. The server fields are filled by parsing. The goods count, checked flag and line total
 * have setters, so a screen can edit a line in place.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * info of the cart reply; data_info is null when the cart is empty.
 */
public class ShopCart_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    public static class DataInfoBean {
        private String rec_id;
        private String goods_name;
        private String goods_price;
        private String goods_number;
        private String goods_thumb;
        // Kept on the phone only: the line is checked, and its total (price x number).
        private transient boolean checkStatus;
        /**
         * transient keeps checkStatus and price out of Gson and out of Java serialization, so they
         * start as false and 0.0 and only change through their setters.
         */
        private transient double price;

        public String getRec_id() {
            return rec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        /**
         * Changing the count does not update price, so call setPrice as well; for example, a count
         * of 3 at 2.50 gives 7.50.
         */
        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public boolean isCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(boolean checkStatus) {
            this.checkStatus = checkStatus;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
