package com.prireria.food.bean;

/**
 * A menu entry: its title, and img, the drawable id of its icon (0 = none).
 */
public class bean_Hmenus {

    private String title;
    private int img;

    public bean_Hmenus(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
