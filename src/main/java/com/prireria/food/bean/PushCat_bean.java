package com.prireria.food.bean;

import java.util.List;

/**
 * info of the article titles reply (home marquee).
 */
public class PushCat_bean {

    private List<DataInfoBean> data_info;

    public List<DataInfoBean> getData_info() {
        return data_info;
    }

    public static class DataInfoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
