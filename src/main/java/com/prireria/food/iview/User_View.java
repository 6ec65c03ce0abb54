/*
 * Adds no callback to BaseView; a user screen only receives showMsg.
 */
package com.prireria.food.iview;

public interface User_View extends BaseView {
}
