/*
 * Receives the loaded Food_fl_bean; errors come through the inherited showMsg.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.Food_fl_bean;

public interface Food_fl_View extends BaseView {
    void loadSuccess(Food_fl_bean bean);
}
