/*
 * Holds the saved-address list of the reply. data_info stays null unless it is filled in, since no
 * empty list is made here.
 */
package com.prireria.food.bean;

import java.io.Serializable;
import java.util.List;

/**
 * info of the address list reply.
 */
public class Address_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    /**
     * Serializable, so a whole entry can be put into an Intent extra. Only address_id and address
     * have setters; every other field is read-only here.
     */
    public static class DataInfoBean implements Serializable {
        private String address_id;
        private String consignee;
        private String sex;
        private String tel;
        private String address_city;
        private String city;
        private String address;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getSex() {
            return sex;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress_city() {
            return address_city;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
