package com.prireria.food.bean;

/**
 * A menu entry: its title, and url, the drawable id of its icon (0 = none).
 */
public class bean_Hmenus {

    private String userName;
    private int url;

    public bean_Hmenus(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
