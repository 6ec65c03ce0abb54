/*
 * Receives the loaded cart, whose data_info may be null when the cart is empty.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.ShopCart_bean;

public interface ShopCart_View extends BaseView {
    void loadSuccess(ShopCart_bean bean);
}
