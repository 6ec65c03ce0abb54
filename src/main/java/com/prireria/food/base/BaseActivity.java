/*
 * On creation, makes the status bar translucent and transparent and applies light status-bar mode,
 * then calls initWidget. Subclasses set up their views there, after the status bar is configured.
 */
package com.prireria.food.base;

import android.app.Activity;
import android.os.Bundle;

import com.prireria.food.util.StatusBarUtil;

import qiu.niorgai.StatusBarCompat;

abstract public class BaseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarCompat.translucentStatusBar(this);

        StatusBarUtil.transparencyBar(BaseActivity.this);
        StatusBarUtil.StatusBarLightMode(BaseActivity.this, StatusBarUtil.StatusBarLightMode(BaseActivity.this));

        initWidget();
    }

    public abstract void initWidget();
}
