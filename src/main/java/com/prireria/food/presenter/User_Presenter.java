/*
 * Stores a BaseView-typed view and a Context next to its own User_Model, but declares no request
 * methods, so only the constructor's two arguments are assigned.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.User_View;
import com.prireria.food.model.User_Model;

public class User_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;
    private User_View user_view;
    private User_Model user_model=new User_Model();
    RxSubscribe rxSubscribe;

    public User_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }


}
