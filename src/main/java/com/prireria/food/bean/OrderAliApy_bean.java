package com.prireria.food.bean;

/**
 * Parts of the submit-order reply, parsed one by one: info.order and info.total.
 */
public class OrderAliApy_bean {

    public static class OrderBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }

    public static class TotalBean {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
