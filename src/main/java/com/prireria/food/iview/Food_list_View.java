/*
 * Receives each loaded goods page, first or next; errors go to showMsg.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.Food_list_bean;

public interface Food_list_View extends BaseView {
    void loadSuccess(Food_list_bean bean);
}
