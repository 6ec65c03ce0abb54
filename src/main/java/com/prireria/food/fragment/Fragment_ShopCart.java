/*
 * Shows the logged-in user's shopping cart as a pull-to-refresh list where lines can be checked,
 * their quantities changed or removed, and the checked lines sent to checkout. Cart data is loaded
 * through ShopCart_Presenter.Select_ShopCart, which reports back through loadSuccess or showMsg.
 * Quantity edits, deletes and checkout are sent directly through ShopCart_Service as async calls
 * that share one progress dialog. all_price is the running total of checked lines, and each line
 * caches its own price through item_price; the select-all box, row checkboxes, quantity buttons
 * and deletes all adjust it. A FirstEvent received between onStart and onStop reloads the cart
 * when a delivery address is saved.
 */
package com.prireria.food.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_FoodList;
import com.prireria.food.activity.Activity_Settlement;
import com.prireria.food.activity.info.Activity_set_address;
import com.prireria.food.adapter.Adapter_Shop_list;
import com.prireria.food.base.BaseFragment;
import com.prireria.food.bean.Address_bean;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.Settlement_bean;
import com.prireria.food.bean.ShopCart_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.iview.ShopCart_View;
import com.prireria.food.presenter.ShopCart_Presenter;
import com.prireria.food.service.ShopCart_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.FirstEvent;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.StringUtils;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ShopCart_View so the presenter can push cart results into loadSuccess and showMsg.
 */
public class Fragment_ShopCart extends BaseFragment implements ShopCart_View {


    //全选
    @BindView(R.id.shop_all_chekbox)
    CheckBox shopAllChekbox;
    //小计
    @BindView(R.id.shop_all_price)
    TextView shopAllPrice;
    //列表
    @BindView(R.id.shop_recyclerView)
    RecyclerView shopRecyclerView;
    //配送地址
    @BindView(R.id.full_shop_address_text1)
    TextView full_shop_address_text1;

    //整个头布局
    @BindView(R.id.shop_head_layout)
    LinearLayout shopHeadLayout;
    //一开始的视图
    @BindView(R.id.View_empty_cart)
    View View_empty_cart;
    //购物车不为空的视图
    @BindView(R.id.View_full_cart)
    View View_full_cart;
    //底部视图
    @BindView(R.id.View_RelativeLayout)
    RelativeLayout View_RelativeLayout;
    //下拉刷新控件
    @BindView(R.id.shop_ptr_frame)
    PtrClassicFrameLayout shopPtrFrame;
    //选中条目总价格
    private double all_price = 0.000d;
    //选中商品的id集合  逗号分隔
    private String rec_id = "";
    //购物车列表适配器
    Adapter_Shop_list adapter_shop_list;
    //全局变量，当前商品的数量
    private int food_num;
    //全局集合列表变量
    List<ShopCart_bean.DataInfoBean> dataInfoBeen;
    //请求网络服务
    ShopCart_Service shopCart_service;
    //登陆相关信息
    Login_bean.DataInfoBean infoBean;
    //网络返回关键字段
    private String result;
    //返回地址相关信息
    Address_bean.DataInfoBean address_bean;
    //定位返回地址相关信息
    Jw_bean jw_bean;
    /**
     * User id from the saved login info, set in init; it stays null when nobody is logged in, and
     * every cart, edit, delete and checkout request here sends it.
     */
    private String uid;
    //加载框
    private ProgressDialog mDialog;
    //确认订单
    ArrayList<Settlement_bean.CartGoodsBean> cartGoodsBeanArrayList;
    /**
     * Consignee and totals are parsed from the checkout reply in Send_ShopCart and passed to
     * Activity_Settlement as extras, together with cartGoodsBeanArrayList.
     */
    Settlement_bean.ConsigneeBean consigneeBean;
    Settlement_bean.TotalBean totalBean;
    //购物车
    ShopCart_Presenter<Fragment_ShopCart> shopCart_presenter;
    private String ads_id = "";
    //取消单个条目时为true，全选框取消时保留其余条目的选中状态
    private boolean is_c_check = false;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates the cart layout and binds the annotated view fields to it.
        View view = inflater.inflate(R.layout.fragment_shopcart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs once the view exists and is bound, because it sets up the bound views and
        // reads preferences through getActivity().
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so FirstEvent only reaches the fragment
        // between onStart and the matching unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // On any FirstEvent the saved delivery address is read again. Only when one exists is it
        // shown and the cart reloaded, using the location last read in init or in a refresh.
        address_bean = (Address_bean.DataInfoBean) PreferenceHelper.getBean(getActivity(), "user", "address");
        if (address_bean != null) {
            full_shop_address_text1.setText(address_bean.getAddress());
            shopCart_presenter.Select_ShopCart(SystemTool.getAppVersion(getActivity()), "cart", uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
        }
    }

    /**
     * Reads the saved address and location, sets up pull-to-refresh and the presenter, and then
     * loads the cart only if login info is stored. The select-all listener is attached last and
     * works on adapter_shop_list, which loadSuccess creates.
     */
    private void init() {

        //获取上次退出程序时保存的配送地址
        address_bean = (Address_bean.DataInfoBean) PreferenceHelper.getBean(getActivity(), "user", "address");
//        获取用户定位地址的经纬度和地址
        jw_bean = (Jw_bean) PreferenceHelper.getBean(getActivity(), "location", "address");
        if (address_bean != null) {
//                设置配送地址名称
            full_shop_address_text1.setText(address_bean.getAddress());

        }

        /**
         * *******************************网络请求*******************************************************************
         */
        shopCart_service = NetHttpApi.getInstance().getService(ShopCart_Service.class);
        // Ties the refresh header's last-update time to this fragment.
        shopPtrFrame.setLastUpdateTimeRelateObject(this);
        // 如果其中一个页面I item占有水平滑动的能力，需要设置这里获得更好的体验, 比如左右拉动
        shopPtrFrame.disableWhenHorizontalMove(true);
        // The presenter must exist before the refresh handler or the first load below calls
        // Select_ShopCart.
        shopCart_presenter = new ShopCart_Presenter<Fragment_ShopCart>(getActivity(), this);
        shopPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts when the RecyclerView is scrolled to its top, so an ordinary
                // scroll up the list does not trigger a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, shopRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Runs 100 ms later. It re-reads the saved location so the refresh uses the newest
                // one and reloads only when logged in. It then ends the refresh animation at once
                // instead of waiting for the reply.
                shopPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取用户定位地址的经纬度和地址
                        jw_bean = (Jw_bean) PreferenceHelper.getBean(getActivity(), "location", "address");
                        if (infoBean != null) {
                            shopCart_presenter.Select_ShopCart(SystemTool.getAppVersion(getActivity()), "cart", uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
                        }
                        shopPtrFrame.refreshComplete();
                    }
                }, 100);
            }

        });

//        获取状态栏高度并设置成和状态栏一样高
        shopHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);

        shopRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
//      获取登陆的本地字段
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(getActivity(), "user", "info");

        // Login info decides the first screen. If logged in, a load is sent and its outcome
        // arrives in loadSuccess or showMsg. If not, the empty-cart view is shown and no request
        // is made.
        if (infoBean != null) {
            uid = infoBean.getUser_id();
            shopCart_presenter.Select_ShopCart(SystemTool.getAppVersion(getActivity()), "cart", uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());

        } else {
            //未登录，显示空购物车
            View_empty_cart.setVisibility(View.VISIBLE);
            View_full_cart.setVisibility(View.GONE);

        }
        shopAllChekbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The total is rebuilt from zero on every change of the select-all box, not
                // adjusted.
                all_price = 0.000d;
                if (shopAllChekbox.isChecked()) {
                    is_c_check = false;
                    // Checking select-all marks every line, caches each line's price from
                    // item_price and sums them. For example, 12.50 x 2 and 3.10 x 1 give 25.00 +
                    // 3.10 = 28.10.
                    for (int i = 0; i < adapter_shop_list.getData().size(); i++) {
                        adapter_shop_list.getData().get(i).setCheckStatus(true);
                        adapter_shop_list.getData().get(i).setPrice(item_price(i));
                        all_price = all_price + adapter_shop_list.getData().get(i).getPrice();
                    }
                    // The summed doubles are rounded half-up to two places, so a sum such as
                    // 28.0999999 becomes 28.1 and is shown as "共¥28.1".
                    BigDecimal bd = new BigDecimal(all_price);
                    all_price = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    shopAllPrice.setText("共¥" + all_price);

                    adapter_shop_list.notifyDataSetChanged();
                } else {
                    // A direct uncheck clears every line and the total. When is_c_check is set,
                    // the uncheck came from a row checkbox: the other rows keep their state, and
                    // the total is re-summed from the rows still checked.
                    if (!is_c_check) {
                        for (int i = 0; i < adapter_shop_list.getData().size(); i++) {
                            adapter_shop_list.getData().get(i).setCheckStatus(false);
                        }
                        all_price = 0.000d;
                        shopAllPrice.setText("");
                    } else {
                        for (int i = 0; i < adapter_shop_list.getData().size(); i++) {
                            adapter_shop_list.getData().get(i).setCheckStatus(adapter_shop_list.getData().get(i).isCheckStatus());
                            if (adapter_shop_list.getData().get(i).isCheckStatus()) {
                                adapter_shop_list.getData().get(i).setPrice(item_price(i));
                                all_price = all_price + adapter_shop_list.getData().get(i).getPrice();
                            }
                        }
                    }
                    adapter_shop_list.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Request code 1 is the address picker started from the address row, and result code 2 carries
     * the chosen text in the "ads" extra. The full address bean is re-read from preferences so
     * that checkout sends its address_id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    String ads = data.getStringExtra("ads");
                    full_shop_address_text1.setText(ads);
                    address_bean = (Address_bean.DataInfoBean) PreferenceHelper.getBean(getActivity(), "user", "address");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * 计算单品的总价格
     */
    private double item_price(int position) {
        // Parses the line's price and quantity strings and multiplies them. The product is rounded
        // through a two-decimal format and parsed back. For example, "12.5" x "3" = 37.5,
        // formatted "37.50", returns 37.5. A non-numeric string throws NumberFormatException.
        double unit_price = Double.valueOf(adapter_shop_list.getData().get(position).getGoods_price());
        double number = Double.valueOf(adapter_shop_list.getData().get(position).getGoods_number());
        // US symbols keep the decimal separator a dot, so Double.valueOf can read the text back
        // even in locales that write a comma; the format's default half-even rounding applies.
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(df.format(unit_price * number));
    }

    /**
     * Shows all_price. A negative total is clamped to zero and shown as empty text rather than a
     * negative amount.
     */
    private void show_all_price() {
        if (all_price < 0.000d) {
            all_price = 0.000d;
            shopAllPrice.setText("");
        } else {
            shopAllPrice.setText("共¥" + StringUtils.get_double(all_price));
        }
    }


    @OnClick({R.id.shopCart_go, R.id.empty_iv_go, R.id.empty_ib_go, R.id.full_shop_address})
    public void Onclick(View v) {
        switch (v.getId()) {
            // The two browse buttons both open the food list: one passes fl_id 0 and the other
            // passes no extra.
            case R.id.empty_ib_go://随意逛逛
                startActivity(new Intent(getActivity(), Activity_FoodList.class).putExtra("fl_id", 0));
                break;
            case R.id.empty_iv_go://随意逛逛
                startActivity(new Intent(getActivity(), Activity_FoodList.class));
                break;
            case R.id.full_shop_address:
                // Address picking is offered only to logged-in users; the choice comes back
                // through onActivityResult with request code 1.
                if (infoBean != null)
                    startActivityForResult(new Intent(getActivity(), Activity_set_address.class).putExtra("flag", true), 1);
                break;
            // Builds a comma-separated list of the checked rec_ids, starting empty so an earlier
            // checkout's ids are not sent again, e.g. checked 5, 9 and 12 give "5,9,12".
            case R.id.shopCart_go://去结算
                ArrayList<ShopCart_bean.DataInfoBean> mDateInfo = new ArrayList<>();
                rec_id = "";
                // mDateInfo collects only the checked lines, so its size tells whether the current
                // line is the first checked one and needs no leading comma.
                for (int i = 0; i < dataInfoBeen.size(); i++) {
                    if (dataInfoBeen.get(i).isCheckStatus()) {
                        mDateInfo.add(dataInfoBeen.get(i));
                        if (mDateInfo.size() > 1) {
                            rec_id = rec_id + "," + dataInfoBeen.get(i).getRec_id();
                        } else {
                            rec_id = dataInfoBeen.get(i).getRec_id();
                        }
                    }
                }
                // A saved or picked address is required. When no line is checked, rec_id stays
                // empty and the request is still sent, leaving the server's reply to decide.
                if (address_bean == null) {
                    ViewInject.toast("请选择收货地址");
                } else {
                    Send_ShopCart(SystemTool.getAppVersion(getActivity()), "checkout", rec_id, address_bean.getAddress_id(), uid);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // The presenter's message is not displayed; the empty-cart layout replaces the list and
        // the bottom bar.
        View_empty_cart.setVisibility(View.VISIBLE);
        View_full_cart.setVisibility(View.GONE);
        shopRecyclerView.setVisibility(View.GONE);
        View_RelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadSuccess(ShopCart_bean bean) {

        KLog.i((bean.getData_info() == null ? 0 : bean.getData_info().size()) + "  " + jw_bean.getLatitude());
        if (bean.getData_info() != null) {
            // Each load starts from a clean selection: the total is reset to zero, every line is
            // unchecked and select-all is cleared.
            all_price = 0.000d;
            shopAllPrice.setText("共¥" + StringUtils.get_double(all_price));
            // dataInfoBeen holds the same list object that is handed to the adapter below, and the
            // click handlers index both by the same position.
            dataInfoBeen = bean.getData_info();
            for (int i = 0; i < dataInfoBeen.size(); i++) {
                dataInfoBeen.get(i).setCheckStatus(false);
            }
            shopAllChekbox.setChecked(false);
            //有内容显示
            View_empty_cart.setVisibility(View.GONE);
            View_full_cart.setVisibility(View.VISIBLE);
            shopRecyclerView.setVisibility(View.VISIBLE);
            View_RelativeLayout.setVisibility(View.VISIBLE);

            // A new adapter replaces the old one on every load, and the child-click listener is
            // attached to it again.
            adapter_shop_list = new Adapter_Shop_list(R.layout.item_shopcart_product, bean.getData_info());

            shopRecyclerView.setAdapter(adapter_shop_list);
            //设置子控件监听
            adapter_shop_list.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {

                        case R.id.shop_item_ib_reduce:
                            // Minus button: above one, the quantity drops by one both locally and
                            // on the server. At one, the line is deleted instead, so quantity 1
                            // sends drop_goods rather than update_cart with 0.
                            food_num = Integer.parseInt(dataInfoBeen.get(position).getGoods_number());
                            if (food_num > 1) {
                                food_num--;
                                dataInfoBeen.get(position).setGoods_number(food_num + "");
                                // The update is sent without waiting for the reply; the local
                                // quantity and total change straight away.
                                Add_num_Shop(SystemTool.getAppVersion(getActivity()), "update_cart", food_num + "", dataInfoBeen.get(position).getRec_id(), uid);
                                // The total only changes when the changed line is selected.
                                if (dataInfoBeen.get(position).isCheckStatus()) {
                                    // The old line price comes out and the recomputed one goes in.
                                    // For example, a checked line of 3 x 4.50 in a total of 20.00
                                    // gives 20.00 - 13.50 + 9.00 = 15.50.
                                    all_price = all_price - dataInfoBeen.get(position).getPrice();
                                    dataInfoBeen.get(position).setPrice(item_price(position));
                                    all_price = all_price + dataInfoBeen.get(position).getPrice();
                                    show_all_price();

                                }
                                adapter_shop_list.notifyDataSetChanged();
                            } else {

                                Del_Shop(SystemTool.getAppVersion(getActivity()), "drop_goods", dataInfoBeen.get(position).getRec_id(), uid, position);
                            }

                            break;
                        case R.id.shop_item_ib_add:
                            // Plus button: no upper limit is checked here, and the quantity rises
                            // by one through the same update_cart path as minus.
                            food_num = Integer.parseInt(dataInfoBeen.get(position).getGoods_number());
                            food_num++;
                            dataInfoBeen.get(position).setGoods_number(food_num + "");
                            Add_num_Shop(SystemTool.getAppVersion(getActivity()), "update_cart", food_num + "", dataInfoBeen.get(position).getRec_id(), uid);
                            if (dataInfoBeen.get(position).isCheckStatus()) {
                                all_price = all_price - dataInfoBeen.get(position).getPrice();
                                dataInfoBeen.get(position).setPrice(item_price(position));
                                all_price = all_price + dataInfoBeen.get(position).getPrice();
                                show_all_price();
                            }
                            adapter_shop_list.notifyDataSetChanged();
                            break;
                        case R.id.shop_item_check_box:

                            CheckBox checkBox = (CheckBox) view;
                            if (checkBox.isChecked()) {
                                dataInfoBeen.get(position).setCheckStatus(true);
                                // Checking a row re-sums all checked rows from scratch and
                                // refreshes each one's cached price, so the total does not rely on
                                // earlier running values.
                                all_price = 0.000d;
                                for (int i = 0; i < dataInfoBeen.size(); i++) {
                                    if (dataInfoBeen.get(i).isCheckStatus()) {
                                        dataInfoBeen.get(i).setPrice(item_price(i));
                                        all_price = all_price + dataInfoBeen.get(i).getPrice();

                                    }
                                }

                            } else {
                                // is_c_check tells the select-all listener, fired by the next
                                // line, to keep the other rows' states. That listener re-sums
                                // while this row is still checked, so subtracting this row's price
                                // afterwards gives the right total. If select-all was already
                                // unchecked, the listener is not called and the running total is
                                // adjusted directly.
                                is_c_check = true;
                                shopAllChekbox.setChecked(false);
                                dataInfoBeen.get(position).setCheckStatus(false);
                                all_price = all_price - item_price(position);
                            }


                            // show_all_price clears the text and resets the total if the
                            // subtractions take it below zero.
                            show_all_price();
                            adapter_shop_list.notifyDataSetChanged();
                            break;
                    }
                }
            });
        } else {
            View_empty_cart.setVisibility(View.VISIBLE);
            View_full_cart.setVisibility(View.GONE);
            shopRecyclerView.setVisibility(View.GONE);
            View_RelativeLayout.setVisibility(View.GONE);
        }


    }


    //加减商品，需要更新数据
    private String Add_num_Shop(String version, String step, String number, String recid, String uid) {
        // One progress dialog is shared by the three requests: the first call creates it through
        // Dialog_Utils, and later calls show it again.
        if (mDialog == null) {
            mDialog = Dialog_Utils.getProgressDialog(getActivity());
        } else {
            //显示
            mDialog.show();
        }
        // Sends the new quantity for one rec_id, together with the saved location's coordinates
        // and address text.
        Call<ResponseBody> call = shopCart_service.Edit_num_ShopCart("search_flow_cart", version, step, number, recid, uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing body or unparsable JSON throws into the catch, which only dismisses
                // the dialog and shows no toast.
                try {
                    String res = response.body().string();
                    KLog.i(res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.optString("msg") != null) {
                        ViewInject.toast(jsonObject.optString("msg"));
                        result = jsonObject.optString("result");
                    }

                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
        return result;
    }

    /**
     * Asks the server for the checkout summary of the given rec_ids and address.
     * Activity_Settlement opens only when the returned cart_goods list is non-empty; otherwise the
     * server's msg is shown.
     */
    private String Send_ShopCart(String version, String step, String recid, String addressid, String uid) {
        if (mDialog == null) {
            mDialog = Dialog_Utils.getProgressDialog(getActivity());
        } else {
            //显示
            mDialog.show();
        }
        Call<ResponseBody> call = shopCart_service.send_ShopCart("search_order_goods", version, step, recid, addressid, uid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The dialog closes before parsing. A missing info, consignee, total or
                    // cart_goods field throws into the catch, which shows the data error toast.
                    mDialog.dismiss();
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    result = jsonObject.optString("result");
                    JSONObject innerJson = jsonObject.optJSONObject("info");
                    Gson gson = new Gson();
                    consigneeBean = gson.fromJson(innerJson.getJSONObject("consignee").toString(), Settlement_bean.ConsigneeBean.class);
                    totalBean = gson.fromJson(innerJson.getJSONObject("total").toString(), Settlement_bean.TotalBean.class);
                    // A TypeToken subclass gives Gson the element type of the generic ArrayList,
                    // which a plain class literal cannot carry.
                    cartGoodsBeanArrayList = gson.fromJson(innerJson.getJSONArray("cart_goods").toString(), new TypeToken<ArrayList<Settlement_bean.CartGoodsBean>>() {
                    }.getType());
                    if (cartGoodsBeanArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), Activity_Settlement.class);
                        intent.putExtra("consignee", consigneeBean);
                        intent.putExtra("total", totalBean);
                        intent.putExtra("cartgoods", cartGoodsBeanArrayList);
                        startActivity(intent);
                    } else {
                        ViewInject.toast(jsonObject.optString("msg"));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("数据异常，请联系客服人员");
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
        return result;
    }

    //删除商品
    private String Del_Shop(String version, String step, String recid, String uid, final int pos) {
        // Deletes one line by rec_id; pos is the adapter row removed once the server confirms.
        if (mDialog == null) {
            mDialog = Dialog_Utils.getProgressDialog(getActivity());
        } else {
            //显示
            mDialog.show();
        }
        // Unlike the quantity update, only the coordinates are sent here, without the address
        // text.
        Call<ResponseBody> call = shopCart_service.Del_ShopCart("search_flow_cart", version, step, recid, uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    /**
                     * 删除信息代码*/
                    KLog.i(res + jsonObject.optString("msg"));
                    if (jsonObject.optString("msg") != null) {
                        ViewInject.toast(jsonObject.optString("msg"));
                        result = jsonObject.optString("result");
                        // The row is removed only when the server's msg is exactly this text; any
                        // other message leaves the list unchanged. A checked line leaves the total.
                        if (jsonObject.optString("msg").equals("删除成功")) {
                            if (dataInfoBeen.get(pos).isCheckStatus()) {
                                all_price = all_price - dataInfoBeen.get(pos).getPrice();
                                show_all_price();
                            }
                            // The checked test and price lookup above must run before remove,
                            // because removal shifts later rows into pos.
                            adapter_shop_list.remove(pos);
                            adapter_shop_list.notifyDataSetChanged();
                        }
                    }

                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
        return result;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause bracket the time the cart page is in the
        // foreground, for analytics page statistics.
        MobclickAgent.onPageStart("购物车页面"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购物车页面");
    }
}
