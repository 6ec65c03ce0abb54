/*
 * Holds one goods item's details as a single object, not a list.
 */
package com.prireria.food.bean;

/**
 * info of the goods details reply.
 */
public class Food_details_bean {

    private DataInfoBean data_info;

    public DataInfoBean getData_info() {
        return data_info;
    }

    /**
     * Every value is kept as a string, price and weight included, so numeric use needs parsing. A
     * field missing from the reply stays null.
     */
    public static class DataInfoBean {
        private String brand_name;
        private String name;
        private String price;
        private String weight;
        private String unit;
        private String shelf_life;
        private String goods_desc;
        private String image_default;

        public String getBrand_name() {
            return brand_name;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getWeight() {
            return weight;
        }

        public String getUnit() {
            return unit;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public String getImage_default() {
            return image_default;
        }
    }
}
