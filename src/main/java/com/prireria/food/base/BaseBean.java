package com.prireria.food.base;

/**
 * Reply envelope of the shop server: {result, msg, info}. info is the screen's bean.
 */
public class BaseBean<T> {

    private String result;
    private String msg;
    private T info;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }
}
