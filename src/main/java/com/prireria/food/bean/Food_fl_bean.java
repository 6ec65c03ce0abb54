/*
 * Holds the category list, each entry an id with its display name. The list is null until filled.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * info of the category list reply.
 */
public class Food_fl_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    public static class DataInfoBean {
        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }
}
