/*
 * Holds the banner entries, each with an ad_code and an ad_link. The list is null until it is
 * filled in.
 */
package com.prireria.food.bean;

import java.util.List;

/**
 * info of the banner ads reply.
 */
public class Banner_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    public static class DataInfoBean {
        private String ad_code;
        private String ad_link;

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_link() {
            return ad_link;
        }
    }
}
