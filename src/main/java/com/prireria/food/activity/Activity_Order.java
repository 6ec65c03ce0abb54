/*
 * Shows the signed-in user's orders filtered by a status tab, and lets an unpaid order be paid
 * through the Alipay SDK. init builds the five status tabs and reads the user id and saved
 * location from preferences. get_Order fetches one page for the selected status and rebuilds the
 * list adapter; it runs on every tab click, in onResume and after a successful payment. A pay
 * button calls Alipay, which asks the server for the order string, runs the payment on a worker
 * thread and posts the result to mHandler on the main thread. Flag holds the selected status and
 * is shared by all of these reloads.
 */
package com.prireria.food.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.adapter.Adapter_OrderList;
import com.prireria.food.adapter.Adapter_orderMenus;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.base.PayResult;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.Order_bean;
import com.prireria.food.bean.bean_Hmenus;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.Order_Service;
import com.prireria.food.service.Pay_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.ItemClickListener;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Order extends BaseActivity  implements ItemClickListener {
    @BindView(R.id.my_order_menulist)
    RecyclerView my_order_menulist;
    @BindView(R.id.my_order_list)
    RecyclerView my_order_list;
    @BindView(R.id.info_toolbar_tv_content)
    TextView info_toolbar_tv_content;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton info_toolbar_ib_left;
    @BindView(R.id.info_head_layout)
    LinearLayout info_head_layout;
    @BindView(R.id.view_empty_order)
    View view_empty_order;
    /**
     * Tab labels in display order. A tab's position minus one is the status sent to the server, so
     * position 0 maps to Flag -1.
     */
    List<bean_Hmenus> orderMenus = new ArrayList<>();
    Adapter_OrderList adapterOrderList;
    /**
     * Saved location whose longitude, latitude and address go with every order request. get_Order
     * dereferences it, so it must already be stored when this screen opens.
     */
    Jw_bean jw_bean;

    Order_Service orderService;
    Pay_Service pay_service;
    private String uid = "";
    /**
     * Page number sent with each request. Nothing here changes it, so every load asks for page 1.
     */
    private int page = 1;
    private int Flag = 0;// 当前订单状态，对应菜单位置减一

    Adapter_orderMenus adapter_orderMenus;
    /**
     * Latest orders from the server, replaced on each load. Click handlers index into it at click
     * time, so a position always refers to the list currently shown.
     */
    List<Order_bean.OrdersBean> ordersBeanList;

    /**
     * The what code the pay thread uses when it posts a payment result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void initWidget() {
        setContentView(R.layout.my_order);
        ButterKnife.bind(this);
        init();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in Alipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Dialog_Utils.showDialog(Activity_Order.this, "支付成功");
                        // Reloads with the current Flag so the list shows the server's order state
                        // after payment; Flag -1 (全部) sends no status.
                        get_Order(uid, page + "", Flag < 0 ? "" : Flag + "");
                        Toast.makeText(Activity_Order.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Dialog_Utils.showDialog(Activity_Order.this, "支付失败");
                        Toast.makeText(Activity_Order.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Needs the views bound first, which is why initWidget calls it after ButterKnife.bind. uid
     * stays empty when no user is stored.
     */
    private void init() {
        pay_service= NetHttpApi.getInstance().getService(Pay_Service.class);
        jw_bean = 	(Jw_bean) PreferenceHelper.getBean(this,"location", "address");

        //获取用户信息bean
        Login_bean.DataInfoBean bean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");
        if (bean != null)
            uid = bean.getUser_id();

        orderMenus.add(new bean_Hmenus("全部"));
        orderMenus.add(new bean_Hmenus("待付款"));
        orderMenus.add(new bean_Hmenus("待收货"));
        orderMenus.add(new bean_Hmenus("待评价"));
        orderMenus.add(new bean_Hmenus("退款/售后"));

        orderService = NetHttpApi.getInstance().getService(Order_Service.class);

        info_head_layout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        info_toolbar_tv_content.setText("我的订单");
        // Five columns, so all five status tabs fit in one row.
        my_order_menulist.setLayoutManager(new GridLayoutManager(this, 5));
        my_order_list.setLayoutManager(new LinearLayoutManager(this));

        adapter_orderMenus = new Adapter_orderMenus(R.layout.item_order_menu, orderMenus);
        my_order_menulist.setAdapter(adapter_orderMenus);


        //区分是否返回，获取返回时的flag，并选中对应得栏目
        Flag = getIntent().getIntExtra("flag_id", 0);
        // The tab position is Flag plus one. For example, flag_id 2 selects position 3 (待评价).
        // Without flag_id, Flag is 0 and 待付款 is selected.
        adapter_orderMenus.setSelectedPosition(Flag + 1);
        adapter_orderMenus.notifyDataSetChanged();



        adapter_orderMenus.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "全部" tab sends an empty status string instead of a number, and so do the
                // reloads while it is selected (Flag -1).
                if (position == 0) {
                    Flag = -1;
                    get_Order(uid, "" + page, "");
                } else {
                    // For example, tapping position 2 (待收货) sets Flag to 1 and requests status
                    // "1".
                    Flag = position - 1;
                    get_Order(uid, "" + page, Flag + "");
                }
                adapter_orderMenus.setSelectedPosition(position);
                adapter_orderMenus.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.info_toolbar_ib_left})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.info_toolbar_ib_left://左边按钮
                // Returns to the main screen with fragment_id 3 and closes this screen through the
                // activity manager.
                startActivity(new Intent(this, Activity_Main.class).putExtra("fragment_id", 3));
                IActivityManager.create().finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Loads one page of orders for a status, with flag "" meaning all. Each load shows its own
     * progress dialog, and every callback path dismisses it. Needs orderService and jw_bean set.
     */
    private void get_Order(String usid, String page, String flag) {
        // A new dialog is created for each call, so overlapping loads each have their own dialog
        // to dismiss.
        final ProgressDialog mDialog = Dialog_Utils.getProgressDialog(this);

        // Longitude and latitude are turned into strings by concatenation. A null jw_bean throws
        // here before any request is sent, and then no dialog path dismisses the one just shown.
        Call<ResponseBody> call = orderService.get_Order("search_order_goods", SystemTool.getAppVersion(this), "order_list", usid, page, jw_bean.getLongitude()+"", jw_bean.getLatitude()+"",jw_bean.getAddress(),flag);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or a missing info or orders key throws here and lands in the
                    // catch. The catch only logs and dismisses the dialog, so the previous list
                    // stays on screen.
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject inforsObject = jsonObject.optJSONObject("info");
                    Gson gson = new Gson();
                    ordersBeanList = gson.fromJson(inforsObject.getJSONArray("orders").toString(), new TypeToken<ArrayList<Order_bean.OrdersBean>>() {
                    }.getType());
                    // A fresh adapter is built for every non-empty result rather than updating the
                    // old one. An empty result hides the list and shows the empty view instead.
                    if (ordersBeanList.size() > 0) {
                        view_empty_order.setVisibility(View.GONE);
                        my_order_list.setVisibility(View.VISIBLE);
                        adapterOrderList = new Adapter_OrderList(Activity_Order.this, ordersBeanList);
                        my_order_list.setAdapter(adapterOrderList);

                        adapterOrderList.setItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion, String fg) {

                                startActivity(new Intent(Activity_Order.this, Activity_Order_details.class).putExtra("order_id", ordersBeanList.get(postion).getOrder_id()));

                            }

                            @Override
                            public void onItemLongClick(View view, int postion) {

                            }

                            @Override
                            public void onItemSubViewClick(View view, int postion) {
                                switch (view.getId()) {

                                    case R.id.item_order_gopay://立即支付

                                        // Currency marks are removed from the total before it is
                                        // sent. For example, "￥12.50元" becomes "12.50".
                                        Alipay(ordersBeanList.get(postion).getOrder_sn(),ordersBeanList.get(postion).getTotal_fee().replace("￥","").replace("元",""));
                                        break;
                                }
                            }
                        }, "");
                    } else {
                        my_order_list.setVisibility(View.GONE);
                        view_empty_order.setVisibility(View.VISIBLE);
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
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen resumes, keeping the current tab's status, so returning
        // from order details shows fresh data.
        get_Order(uid, "" + page, Flag < 0 ? "" : "" + Flag);
        // Analytics page timing starts here and ends in onPause, so the two calls must stay
        // paired.
        MobclickAgent.onPageStart("我的订单页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单页面");
        MobclickAgent.onPause(this);
    }



    //获取支付信息
    private void Alipay(String ordernum, String price) {
      // Asks the server to prepare a payment for the order number and amount. The reply's
      // info.data_info is the order string handed to the SDK.
      Call<ResponseBody> call = pay_service.Alipay("search_order_goods", SystemTool.getAppVersion(this), "disburse",ordernum, price,"1");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    final String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject inforsObject = jsonObject.optJSONObject("info");

                    final String orderInfo = inforsObject.getString("data_info");
                    // payV2 blocks until the user finishes paying, so it runs on its own thread.
                    // Its result map goes back through mHandler with SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(Activity_Order.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            ViewInject.toast(result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("支付异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });

    }

    /**
     * Opens the details of the order at that position in the current list. The list adapter gets
     * its own listener in get_Order.
     */
    @Override
    public void onItemClick(View view, int postion, String flag) {
        startActivity(new Intent(Activity_Order.this, Activity_Order_details.class).putExtra("order_id", ordersBeanList.get(postion).getOrder_id()));
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }
}
