/*
 * Receives loaded goods details; failures come through the inherited showMsg.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.Food_details_bean;

public interface Food_detailed_View extends BaseView {
    void loadSuccess(Food_details_bean bean);
}
