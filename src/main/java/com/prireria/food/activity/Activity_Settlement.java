/*
 * Order confirmation and payment screen. It shows the cart goods, consignee and totals passed in
 * the Intent, records the chosen payment method, and submits the order. For the Alipay method it
 * then fetches a signed order string and runs the Alipay SDK payment. Control goes from Onclick to
 * Send_Order, then either to Alipay, a background PayTask and mHandler, or straight to the order
 * list. Pay_Flag is the shared state linking the radio group to that branch. Once a payment result
 * arrives, both outcomes open Activity_Order and finish this screen.
 */
package com.prireria.food.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.adapter.Adapter_List;
import com.prireria.food.adapter.Adapter_food_settlement;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.base.PayResult;
import com.prireria.food.bean.OrderAliApy_bean;
import com.prireria.food.bean.Settlement_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.Pay_Service;
import com.prireria.food.service.ShopCart_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Settlement extends BaseActivity {


    @BindView(R.id.settlement_recyclerView)
    RecyclerView settlement_recyclerView;
    @BindView(R.id.settlement_rb1)
    RadioButton settlement_rb1;
    @BindView(R.id.settlement_rb2)
    RadioButton settlement_rb2;
    @BindView(R.id.settlement_rg)
    RadioGroup settlement_rg;
    @BindView(R.id.settlement_tv_price)
    TextView settlement_tv_price;
    @BindView(R.id.shop_toolbar_tv_content)
    TextView shop_toolbar_tv_content;
    @BindView(R.id.view_settlement_head)
    View view_settlement_head;
    @BindView(R.id.shop_toolbar_ib_left)
    ImageButton shop_toolbar_ib_left;
    @BindView(R.id.include_settlement_num)
    TextView include_settlement_num;
    @BindView(R.id.settlement_shipping_fee)
    TextView shipping_fee;
    @BindView(R.id.settlemet_postscript)
    EditText settlemet_postscript;

    @BindView(R.id.full_shop_address_text1)
    TextView full_shop_address_text1;
    @BindView(R.id.full_shop_address_text2)
    TextView full_shop_address_text2;

    @BindView(R.id.settlement_goods_price)
    TextView goods_price;
    @BindView(R.id.include_settlement_hj)
    TextView include_settlement_hj;

    Adapter_food_settlement adapterFoodSettlement;
    ArrayList<Settlement_bean.CartGoodsBean> listObj;
    Adapter_List adapter_list;
    /**
     * Starts as "1", the same value the first radio button sets; the second button sets "3". After
     * the order is submitted, "1" or "2" leads to Alipay, and any other value goes straight to the
     * order list.
     */
    private String Pay_Flag = "1";
    ShopCart_Service shopCart_service;
    Pay_Service pay_service;
    Settlement_bean.ConsigneeBean consigneeBean;
    /**
     * Its goods price, shipping fee and amount fill the price texts in init.
     */
    Settlement_bean.TotalBean totalBean;

    @Override
    public void initWidget() {
        setContentView(R.layout.settlement);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        pay_service  =  NetHttpApi.getInstance().getService(Pay_Service.class);
        shopCart_service = NetHttpApi.getInstance().getService(ShopCart_Service.class);
        shop_toolbar_ib_left.setVisibility(View.VISIBLE);
        shop_toolbar_tv_content.setText("结算付款");
        full_shop_address_text1.setText("");
        full_shop_address_text2.setVisibility(View.GONE);
        view_settlement_head.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        // The "cartgoods", "consignee" and "total" extras must all be present, since each is
        // dereferenced below.
        listObj = (ArrayList<Settlement_bean.CartGoodsBean>) getIntent().getSerializableExtra("cartgoods");
        consigneeBean = (Settlement_bean.ConsigneeBean) getIntent().getSerializableExtra("consignee");
        totalBean = (Settlement_bean.TotalBean) getIntent().getSerializableExtra("total");

        // Three columns, which matches the three-item preview below.
        settlement_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // More than two items means at least three, so subList(0, 3) stays in range. For example,
        // 5 goods show 3 thumbnails while the count text still says 5. With two or fewer, the
        // whole list is shown.
        if (listObj.size() > 2) {
            adapterFoodSettlement = new Adapter_food_settlement(R.layout.item_food_settlement, listObj.subList(0, 3));
        } else {
            adapterFoodSettlement = new Adapter_food_settlement(R.layout.item_food_settlement, listObj);
        }
        settlement_recyclerView.setAdapter(adapterFoodSettlement);
        include_settlement_num.setText(listObj.size() + "件  ");
        goods_price.setText("￥"+totalBean.getGoods_price());
        shipping_fee.setText("￥" + totalBean.getShipping_fee());
        // The total line uses the goods price, while the payable line below shows the amount.
        include_settlement_hj.setText("合计￥" + totalBean.getGoods_price());
        // The HTML gives the label and the amount different sizes and colours in one TextView.
        settlement_tv_price.setText(Html.fromHtml("<font size=\"4\" color=\"#333333\">应付金额</font><font size=\"6\" color=\"#fb5676\">￥" + totalBean.getAmount() + "</font>"));
        full_shop_address_text1.setText(consigneeBean.getConsignee() + "  " + consigneeBean.getTel() + "\n\n" + consigneeBean.getAddress_city() + consigneeBean.getAddress());

        // Built over the full goods list, unlike the three-item preview, for the dialog opened by
        // list_dialog.
        adapter_list = new Adapter_List(this, listObj);
        settlement_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.settlement_rb1:
                        Pay_Flag = "1";
                        break;
                    case R.id.settlement_rb2:
                        Pay_Flag = "3";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.shop_toolbar_ib_left, R.id.settlement_ly_dialog, R.id.settlement_btn_go})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.shop_toolbar_ib_left:
                IActivityManager.create().finishActivity(Activity_Settlement.this);
                break;
            case R.id.settlement_ly_dialog:
                list_dialog();
                break;
            case R.id.settlement_btn_go:
                // Prefixes each rec_id with a comma, so ids 5 and 7 give ",5,7".
                String recid="";
                for(int i=0;i<listObj.size();i++){
                    recid=recid+","+listObj.get(i).getRec_id();
                }
                // The postscript is trimmed. The address and user ids both come from the consignee
                // bean passed in.
                Send_Order("done",recid,consigneeBean.getAddress_id(),consigneeBean.getUser_id(),settlemet_postscript.getText().toString().trim());
                break;
        }
    }

    public void list_dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon);
        // The dialog lists the goods through adapter_list. Its item click handler takes no action.
        builder.setAdapter(adapter_list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    private void Send_Order(String step, String rec_id, String address_id, String uid, String postscript){
        KLog.i(step+"--"+rec_id+"--"+address_id+"==="+uid);
        Call<ResponseBody> call = shopCart_service.send_Order("search_order_goods","1.0",step,rec_id,address_id,uid,postscript);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    ViewInject.toast(jsonObject.optString("msg"));
                    // Only an exact match of msg with the success text continues; any other
                    // message ends after the toast above.
                    if (jsonObject.optString("msg").equals("提交成功")){
                        JSONObject innerJson =jsonObject.optJSONObject("info");
                        Gson gson = new Gson();
                        // info.order and info.total are parsed with Gson. A missing key throws a
                        // JSONException, and the catch shows the data-error toast.
                        OrderAliApy_bean.OrderBean order = gson.fromJson(innerJson.getJSONObject("order").toString(), OrderAliApy_bean.OrderBean.class);
                        OrderAliApy_bean.TotalBean total = gson.fromJson(innerJson.getJSONObject("total").toString(), OrderAliApy_bean.TotalBean.class);
                            // Here Pay_Flag decides between paying now and opening the order list
                            // directly; for example, "3" from the second radio skips payment.
                            if (Pay_Flag.equals("1")||Pay_Flag.equals("2")){
                                Alipay(order.getOrder_sn(),total.getAmount());
                            }else {
                                startActivity(new Intent(Activity_Settlement.this, Activity_Order.class));
                                IActivityManager.create().finishActivity(Activity_Settlement.this);
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("数据异常，请联系客服人员");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The result is shown both as a dialog and as a toast before moving on.
                        Dialog_Utils.showDialog(Activity_Settlement.this,"支付成功");
                        Toast.makeText(Activity_Settlement.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Activity_Settlement.this, Activity_Order.class));
                        IActivityManager.create().finishActivity(Activity_Settlement.this);
                    } else {
                        Dialog_Utils.showDialog(Activity_Settlement.this,"支付失败");
                        Toast.makeText(Activity_Settlement.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Activity_Settlement.this, Activity_Order.class));
                        IActivityManager.create().finishActivity(Activity_Settlement.this);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("订单确认页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("订单确认页面");
        MobclickAgent.onPause(this);
    }

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Message code for payment results, handled in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private void Alipay(String order, String amount) {
        // Asks the server to sign the payment for this order number and amount. The reply carries
        // the order string for the Alipay SDK.
        Call<ResponseBody> call = pay_service.Alipay("search_order_goods", SystemTool.getAppVersion(this), "disburse", order, amount, "1");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject info = jsonObject.optJSONObject("info");
                    // info.data_info is the string handed to payV2. If it is missing, getString
                    // throws and the payment error toast is shown.
                    final String orderInfo = info.getString("data_info");
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(Activity_Settlement.this);
                            // payV2 returns only after the Alipay flow ends, which is why it runs
                            // on payThread rather than in this callback.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            KLog.i("msp", result.toString());
                            Message msg = new Message();
                            // Tagged with SDK_PAY_FLAG so that mHandler takes the payment-result
                            // branch.
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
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


}
