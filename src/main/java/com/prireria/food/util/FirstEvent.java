package com.prireria.food.util;

/**
 * EventBus event: "sel" (cart reload), a chosen city or a chosen date.
 */
public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
