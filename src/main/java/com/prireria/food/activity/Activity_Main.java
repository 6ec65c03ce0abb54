/*
 * Hosts four tab screens (home, category, shop cart, info) in one container and switches among
 * them with a bottom RadioGroup. setTabSelection handles every switch: it opens one
 * FragmentTransaction, hides each fragment created so far, then adds the chosen one on its first
 * visit or shows the kept instance, and commits. Fragments are created only when first needed and
 * stay in the four fields, so a tab keeps its state while hidden. The first tab comes from the
 * launching intent; later switches come from the RadioGroup listener set in onCreate.
 */
package com.prireria.food.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.fragment.Fragment_Category;
import com.prireria.food.fragment.Fragment_Info;
import com.prireria.food.fragment.Fragment_ShopCart;
import com.prireria.food.fragment.Fragment_home;
import com.prireria.food.util.FirstEvent;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.StatusBarUtil;
import com.prireria.food.view.MyRadioButton;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * 主页
 */
public class Activity_Main extends Activity {
    /**
     * 四个Fragment的实例
     */
    private Fragment_home mFragment_home;
    private Fragment_Category mFragment_category;
    private Fragment_ShopCart mFragment_shopCart;
    private Fragment_Info mFragment_info;
    /**
     * Fetched once in init, and setTabSelection uses it, so init must run before any tab switch.
     */
    private FragmentManager fragmentManager;
    Jw_bean jw_bean;//定位
    @BindView(R.id.tab_rb_1)
    MyRadioButton tabRb1;
    @BindView(R.id.tab_rb_2)
    MyRadioButton tabRb2;
    @BindView(R.id.tab_rb_3)
    MyRadioButton tabRb3;
    @BindView(R.id.tab_rb_4)
    MyRadioButton tabRb4;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;


    /**
     * Order matters here. Views must be bound before init() touches tabRgMenu. The listener is
     * attached only after init(), so the first tabRgMenu.check() inside setTabSelection cannot
     * start a second, nested selection. No fragments are restored from a saved state (after a
     * rotation or process restore), since the null fields make init() add the tab fragments anew.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        PreferenceHelper.write(this, "start", "flag", "1");
        init();
        // A tap arrives with the tapped button already checked, so the check() inside
        // setTabSelection passes the current id and RadioGroup ignores it, which keeps this
        // handler from re-entering.
        tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_rb_1:
                        setTabSelection(0);
                        break;
                    case R.id.tab_rb_2:
                        setTabSelection(1);
                        break;
                    case R.id.tab_rb_3:
                        setTabSelection(2);
                        break;
                    case R.id.tab_rb_4:
                        setTabSelection(3);
                        break;
                }
            }
        });
    }

    private void init() {
        IActivityManager.create().addActivity(this);

        fragmentManager = getFragmentManager();
        // Values 0 to 3 pick the tab, and no extra gives 0. Any other value, e.g. 5, reaches the
        // default case, so only hiding is committed and the container stays empty on first launch.
        int fragment_id = getIntent().getIntExtra("fragment_id", 0);
        setTabSelection(fragment_id);

    }


    /**
     * index 0 maps to home, 1 to category, 2 to shop cart and 3 to info, matching tab_rb_1 to
     * tab_rb_4. Each call builds a fresh transaction, so two quick switches give two separate
     * commits, applied in order.
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                // Keeps the radio buttons in step with a switch that did not come from a tap, such
                // as the initial index from the intent.
                tabRgMenu.check(R.id.tab_rb_1);
                if (mFragment_home == null) {
                    // 如果Fragment_home为空，则创建一个并添加到界面上
                    mFragment_home = new Fragment_home();
                    // add() both attaches and shows the new fragment; the field was null, so
                    // hideFragments had nothing of it to hide.
                    transaction.add(R.id.fragment_container, mFragment_home);

                } else {
                    // 如果Fragment_home不为空，则直接将它显示出来
                    transaction.show(mFragment_home);
                    if (mFragment_category != null) {
                        transaction.hide(mFragment_category);
                    }
                    if (mFragment_shopCart != null) {
                        transaction.hide(mFragment_shopCart);
                    }
                    if (mFragment_info != null) {
                        transaction.hide(mFragment_info);
                    }
                }
                break;

            case 1:
                tabRgMenu.check(R.id.tab_rb_2);
                if (mFragment_category == null) {
                    // 如果Fragment_Category为空，则创建一个并添加到界面上
                    mFragment_category = new Fragment_Category();
                    transaction.add(R.id.fragment_container, mFragment_category);

                } else {
                    // 如果Fragment_Category不为空，则直接将它显示出来
                    transaction.show(mFragment_category);
                    if (mFragment_home != null) {
                        transaction.hide(mFragment_home);
                    }
                    if (mFragment_shopCart != null) {
                        transaction.hide(mFragment_shopCart);
                    }
                    if (mFragment_info != null) {
                        transaction.hide(mFragment_info);
                    }
                }
                break;

            case 2:
                // Posted on each selection of this tab, before the fragment is created or shown. A
                // non-sticky EventBus post reaches only subscribers registered at that moment, so
                // a shop cart fragment created in this same call cannot receive it.
                EventBus.getDefault().post(new FirstEvent("sel"));
                tabRgMenu.check(R.id.tab_rb_3);
                if (mFragment_shopCart == null) {
                    // 如果Fragment_ShopCart为空，则创建一个并添加到界面上
                    mFragment_shopCart = new Fragment_ShopCart();
                    transaction.add(R.id.fragment_container, mFragment_shopCart);

                } else {
                    // 如果Fragment_ShopCart不为空，则直接将它显示出来
                    transaction.show(mFragment_shopCart);
                    if (mFragment_category != null) {
                        transaction.hide(mFragment_category);
                    }
                    if (mFragment_home != null) {
                        transaction.hide(mFragment_home);
                    }
                    if (mFragment_info != null) {
                        transaction.hide(mFragment_info);
                    }
                }
                break;

            case 3:
                tabRgMenu.check(R.id.tab_rb_4);
                if (mFragment_info == null) {
                    // 如果Fragment_Info为空，则创建一个并添加到界面上
                    mFragment_info = new Fragment_Info();
                    transaction.add(R.id.fragment_container, mFragment_info);
                } else {
                    // 如果Fragment_Info不为空，则直接将它显示出来
                    transaction.show(mFragment_info);
                    if (mFragment_category != null) {
                        transaction.hide(mFragment_category);
                    }
                    if (mFragment_home != null) {
                        transaction.hide(mFragment_home);
                    }
                    if (mFragment_shopCart != null) {
                        transaction.hide(mFragment_shopCart);
                    }
                }
                break;

            default:
                break;
        }
        // commit() schedules the transaction to run later on the main thread rather than at once;
        // committing after the activity state is saved throws IllegalStateException.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks skip tabs never visited. Hiding a fragment that a later show() in the same
        // transaction targets still leaves it visible, because operations apply in order.
        if (mFragment_home != null) {
            transaction.hide(mFragment_home);
        }
        if (mFragment_category != null) {
            transaction.hide(mFragment_category);
        }
        if (mFragment_shopCart != null) {
            transaction.hide(mFragment_shopCart);
        }
        if (mFragment_info != null) {
            transaction.hide(mFragment_info);
        }
    }

    /**
     * Leaves Back and every other key to the default Activity handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume call here is matched by the onPause below, and the
        // pair marks this activity's time in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
