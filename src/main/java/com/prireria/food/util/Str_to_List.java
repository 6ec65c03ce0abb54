/*
 * Builds ArrayLists of menu beans from parallel arrays: titles with image resources, titles alone,
 * or titles with prices. Each method loops over the title array, so any companion array must be at
 * least as long or indexing fails.
 */
package com.prireria.food.util;

import android.content.res.TypedArray;

import com.prireria.food.bean.bean_Food;
import com.prireria.food.bean.bean_Hmenus;

import java.util.ArrayList;

public class Str_to_List {

    //每个菜的名稱還有图片
    public static ArrayList<bean_Hmenus> initData(String[] title,TypedArray imgs) {
        ArrayList<bean_Hmenus> mDataList = new ArrayList<bean_Hmenus>();
        for (int i = 0; i < title.length; i++) {
            bean_Hmenus menu = new bean_Hmenus(title[i]);
            menu.setTitle(title[i]);
            // If entry i is not a resource, getResourceId returns the fallback, here the index
            // itself, so a missing image at position 2 yields id 2.
            menu.setImg(imgs.getResourceId(i,i));
            mDataList.add(menu);
        }
        return mDataList;
    }
    //左邊位生成分類
    public static ArrayList<bean_Hmenus> initData_leftmenu(String[] title) {
        ArrayList<bean_Hmenus> mDataList = new ArrayList<bean_Hmenus>();
        for (int i = 0; i < title.length; i++) {
            bean_Hmenus menu = new bean_Hmenus(title[i]);
            menu.setTitle(title[i]);
            mDataList.add(menu);
        }
        return mDataList;
    }

    //右邊的清單+項目數量價格
    public static ArrayList<bean_Food> initData_text(String[] title,String[]price) {
        ArrayList<bean_Food> mDataList = new ArrayList<bean_Food>();
        for (int i = 0; i < title.length; i++) {
            bean_Food food = new bean_Food();
            food.setTitle(title[i]);
            food.setPrice(price[i]);
            // Every item starts at a quantity of one.
            food.setNum(1);
            // Double.valueOf turns "12.5" into 12.5 and throws NumberFormatException for a
            // non-numeric price string.
            food.setItem_price(Double.valueOf(price[i]));
            mDataList.add(food);
        }
        return mDataList;
    }

}
