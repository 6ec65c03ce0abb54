/*
 * Three callbacks, one per home request. Each arrives on its own and in any order, and errors go
 * to showMsg.
 */
package com.prireria.food.iview;

import com.prireria.food.bean.Banner_bean;
import com.prireria.food.bean.Home_fl_bean;
import com.prireria.food.bean.PushCat_bean;

public interface Home_View extends BaseView {
    void loadSuccess_banner(Banner_bean bean);

    void loadSuccess_push(PushCat_bean bean);

    void loadSuccess_home_fl(Home_fl_bean bean);
}
