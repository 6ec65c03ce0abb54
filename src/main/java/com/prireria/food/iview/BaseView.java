/*
 * Shows a message: the server's msg or a network error text.
 */
package com.prireria.food.iview;

public interface BaseView {
    void showMsg(String msg);
}
