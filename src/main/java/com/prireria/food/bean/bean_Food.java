package com.prireria.food.bean;

/**
 * A goods line built from string arrays: title, unit price, count and line price.
 */
public class bean_Food {

    private String title;
    private String price;
    private int num;
    private double item_price;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setItem_price(double item_price) {
        this.item_price = item_price;
    }
}
