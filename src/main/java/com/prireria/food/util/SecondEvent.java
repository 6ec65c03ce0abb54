package com.prireria.food.util;

/**
 * EventBus event carrying a new nickname.
 */
public class SecondEvent {
    private String mMsg;

    public SecondEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
