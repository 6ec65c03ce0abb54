/*
 * Receives a loaded collection list; failures come through showMsg instead.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.Collection_bean;

public interface Collection_View extends BaseView {
    void loadSuccess(Collection_bean bean);
}
