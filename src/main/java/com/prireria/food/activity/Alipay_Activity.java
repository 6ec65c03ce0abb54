package com.prireria.food.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;

/**
 * Payment screen holding a text and a pay button. Nothing opens it.
 */
public class Alipay_Activity extends BaseActivity {
    @BindView(R.id.paty_text)
    TextView textView;
    @BindView(R.id.paty_btn)
    Button paty_btn;

    @Override
    public void initWidget() {
        setContentView(R.layout.alipay);
        ButterKnife.bind(this);
    }
}
