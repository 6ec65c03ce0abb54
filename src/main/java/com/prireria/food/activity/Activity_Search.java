/*
 * Search screen. It shows a fixed grid of hot-search terms taken from a string array resource, and
 * sends the typed keyword to the presenter when the search button is pressed. loadSuccess, the
 * Search_list_View callback, opens Activity_SerachList with the results as a Serializable extra
 * when the list has any items, and shows a toast otherwise. The clear button removes the string
 * list stored under "search" in preferences. onResume and onPause report the page to Umeng
 * analytics.
 */
package com.prireria.food.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.adapter.Adapter_history_Search;
import com.prireria.food.adapter.Adapter_hot_Search;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Search_bean;
import com.prireria.food.iview.Search_list_View;
import com.prireria.food.presenter.Search_list_Presenter;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.Str_to_List;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;
import com.prireria.food.view.SimpleDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Activity_Search extends BaseActivity implements Search_list_View {
    List<String> stringList = new ArrayList<>();

    @BindView(R.id.searchEditText)
    EditText searchEditText;


    @BindView(R.id.search_hot_RecyView)
    RecyclerView searchHotRecyView;
    @BindView(R.id.search_history_RecyView)
    RecyclerView searchHistoryRecyView;
    @BindView(R.id.search_ly)
    LinearLayout search_ly;
    @BindView(R.id.history_search_ly)
    LinearLayout history_search_ly;

    Adapter_history_Search adapter_history_search;
    private Search_list_Presenter<Activity_Search> list_presenter;

    @Override
    public void initWidget() {
        // The layout has to exist before ButterKnife.bind, and init uses the bound views, so the
        // order matters.
        setContentView(R.layout.search);
        ButterKnife.bind(this);
        init();
    }


    public void init() {
        // Top padding equal to the status bar height keeps the search bar below the status bar.
        search_ly.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);

        String[] hot = getResources().getStringArray(R.array.search_hot);
        // Hot terms are laid out in three columns with divider decorations.
        searchHotRecyView.setLayoutManager(new GridLayoutManager(this, 3));
        searchHotRecyView.addItemDecoration(new SimpleDividerDecoration(this));
        searchHotRecyView.setAdapter(new Adapter_hot_Search(R.layout.hot_search_item, Str_to_List.initData_leftmenu(hot)));
        // Created before any click can happen, so the search button always has a presenter to
        // call.
        list_presenter = new Search_list_Presenter<>(this, this);

        searchHistoryRecyView.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryRecyView.addItemDecoration(new SimpleDividerDecoration(this));


    }

    @OnClick({R.id.search_button, R.id.search_clear})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "", which
                // gives a toast and sends no request.
                String skeywords = searchEditText.getText().toString().trim();
                if (!skeywords.equals("")) {
                    list_presenter.Search_food(SystemTool.getAppVersion(this), skeywords);
                } else {
                    ViewInject.toast("请输入要查询的商品");
                }

                break;
            case R.id.search_clear:
                PreferenceHelper.removeStrList(this, "search");
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Umeng needs the onResume and onPause calls paired to measure time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }


    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(Search_bean bean) {
        //跳转到列表界面
        if (bean.getData_info().size() > 0) {
            Intent intent = new Intent();
            intent.setClass(Activity_Search.this, Activity_SerachList.class);
            // The cast requires the runtime list to be Serializable; otherwise it throws
            // ClassCastException before the next screen starts.
            intent.putExtra("listobj", (Serializable) bean.getData_info());
            startActivity(intent);
        } else {
            ViewInject.toast("没有商品");

        }


    }
}
