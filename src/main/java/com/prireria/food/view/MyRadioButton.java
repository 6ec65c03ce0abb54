/*
 * A plain RadioButton subclass with the two standard constructors, so layouts can inflate it by
 * name; it adds no behaviour.
 */
package com.prireria.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Tab button of the main screen's RadioGroup.
 */
public class MyRadioButton extends RadioButton {
    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
