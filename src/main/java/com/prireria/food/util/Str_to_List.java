package com.prireria.food.util;

import android.content.res.TypedArray;

import com.prireria.food.bean.bean_Food;
import com.prireria.food.bean.bean_Hmenus;

import java.util.ArrayList;

public class Str_to_List {

    //每个菜的名稱還有图片
    public static ArrayList<bean_Hmenus> initData(String[] title,TypedArray imgs) {
        // The caller keeps ownership of imgs; it is not recycled here.
        ArrayList<bean_Hmenus> mDataList = new ArrayList<bean_Hmenus>();
        for (int i = 0; i < title.length; i++) {
            bean_Hmenus text = new bean_Hmenus(title[i]);
            text.setUserName(title[i]);
            text.setUrl(imgs.getResourceId(i,i));
            mDataList.add(text);
        }
        return mDataList;
    }
    //左邊位生成分類
    public static ArrayList<bean_Hmenus> initData_leftmenu(String[] title) {
        ArrayList<bean_Hmenus> mDataList1 = new ArrayList<bean_Hmenus>();
        for (int i = 0; i < title.length; i++) {
            bean_Hmenus text = new bean_Hmenus(title[i]);
            text.setUserName(title[i]);
            mDataList1.add(text);
        }
        return mDataList1;
    }

    //右邊的清單+項目數量價格
    public static ArrayList<bean_Food> initData_text(String[] title,String[]price) {
        ArrayList<bean_Food> mDataList2 = new ArrayList<bean_Food>();
        // price needs at least title.length entries, or indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < title.length; i++) {
            bean_Food text = new bean_Food();
            text.setTitle(title[i]);
            text.setPrice(price[i]);
            text.setNum(1);
            // Throws NumberFormatException on non-numeric prices; with num 1, item price equals
            // unit price, so "12.5" gives 12.5.
            text.setItem_price(Double.valueOf(price[i]));
            mDataList2.add(text);
        }
        return mDataList2;
    }

}
