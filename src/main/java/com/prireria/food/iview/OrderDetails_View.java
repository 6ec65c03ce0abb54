/*
 * Receives loaded order details; errors come through the inherited showMsg.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.OrderDetails_bean;

public interface OrderDetails_View extends BaseView {
    void loadSuccess(OrderDetails_bean bean);
}
