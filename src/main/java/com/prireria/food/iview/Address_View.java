/*
 * Receives a loaded address list; failures arrive through showMsg instead.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.Address_bean;

public interface Address_View extends BaseView {
    void loadSuccess(Address_bean bean);
}
