/*
 * Receives keyword search results; errors come through the inherited showMsg method.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.Search_bean;

public interface Search_list_View extends BaseView {
    void loadSuccess(Search_bean bean);
}
