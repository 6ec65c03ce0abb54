/*
 * Shows one order's details and lets an unpaid order be paid through Alipay. init asks the
 * presenter for the order named by the "order_id" intent extra. loadSuccess, the OrderDetails_View
 * callback, then fills the views, stores the order number and amount in num and price, and lists
 * the first three goods with a control that appends the rest. The pay button sends num and price
 * to the server, which replies with an order string; a background thread hands that string to
 * Alipay's PayTask and posts the result map to mHandler on the main thread. A successful payment
 * repeats the detail request, so the screen redraws with the new pay status.
 */
package com.prireria.food.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.prireria.food.R;
import com.prireria.food.adapter.Adapter_OrderDetails;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.base.PayResult;
import com.prireria.food.bean.OrderDetails_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.iview.OrderDetails_View;
import com.prireria.food.presenter.OrderDetails_Presenter;
import com.prireria.food.service.Pay_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class Activity_Order_details extends BaseActivity implements OrderDetails_View {


    @BindView(R.id.order_details_tv_num1)
    TextView orderDetailsTvNum1;
    @BindView(R.id.order_details_tv_num2)
    TextView orderDetailsTvNum2;
    @BindView(R.id.order_details_recyclerView)
    RecyclerView orderDetailsRecyclerView;
    @BindView(R.id.settlement_goods_price)
    TextView settlementGoodsPrice;
    @BindView(R.id.settlement_shipping_fee)
    TextView settlementShippingFee;
    @BindView(R.id.order_details_qiyu)
    TextView order_details_qiyu;
    @BindView(R.id.order_details_tv_price)
    TextView order_details_tv_price;
    @BindView(R.id.order_details_name)
    TextView order_details_name;
    @BindView(R.id.order_details_time)
    TextView order_details_time;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_toolbar_tv_submit)
    Button infoToolbarTvSubmit;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.order_details_postscript)
    TextView order_details_postscript;
    @BindView(R.id.order_details_shop)
    TextView order_details_shop;
    @BindView(R.id.order_details_btnpay)
    Button order_details_btnpay;
    /**
     * Created in init before the first request, so it exists by the time any callback or pay
     * result uses it.
     */
    private OrderDetails_Presenter<Activity_Order_details> presenter;
    /**
     * Stays null until loadSuccess receives a non-null goods list; the expand click appends to its
     * data.
     */
    private Adapter_OrderDetails adapter_orderDetails;
    /**
     * Built in init from NetHttpApi and used only by Alipay to request the signed order string.
     */
    Pay_Service pay_service;
    /**
     * Order number and amount of the last loaded order. loadSuccess fills them, and the pay click
     * passes them to Alipay unchanged.
     */
    private String num = "", price = "";
    /**
     * Full goods list from the last load; the expand click takes items from index 3 onward out of
     * it.
     */
    private List<OrderDetails_bean.DataInfoBean.GoodsListBean> listBeen = new ArrayList<>();
    /**
     * The part first handed to the adapter: the whole list when it has three items or fewer,
     * otherwise a subList view of its first three.
     */
    private List<OrderDetails_bean.DataInfoBean.GoodsListBean> listBeen3 = new ArrayList<>();

    @Override
    public void initWidget() {
        // The layout must be set before ButterKnife.bind, because binding looks views up in it;
        // init runs last because it uses the bound fields.
        setContentView(R.layout.order_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Top padding equal to the status bar height keeps the header from being drawn under the
        // status bar.
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        infoToolbarTvContent.setText("订单详情");
        infoToolbarTvSubmit.setText("在线客服");

        pay_service = NetHttpApi.getInstance().getService(Pay_Service.class);
        // New wrap-content params aligned to the parent's right edge replace the button's own
        // params before it is made visible.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        infoToolbarTvSubmit.setLayoutParams(params);
        infoToolbarTvSubmit.setVisibility(View.VISIBLE);
        presenter = new OrderDetails_Presenter<>(this, this);
        orderDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Sends the app version, the "order_detail" action and the order id from the intent; the
        // reply arrives in loadSuccess.
        presenter.get_OrderDetails(SystemTool.getAppVersion(this), "order_detail", getIntent().getStringExtra("order_id"));
    }

    /**
     * The generated binding routes all three views here, and the switch dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.info_toolbar_ib_left, R.id.order_details_qiyu, R.id.order_details_btnpay})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.info_toolbar_ib_left:
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.order_details_qiyu:
                // Appends the remaining goods after the first three, e.g. 5 goods: the adapter
                // shows items 0 to 2, and the click adds items 3 and 4. The control is then
                // hidden, so the same items cannot be appended twice.
                adapter_orderDetails.getData().addAll(listBeen.subList(3, listBeen.size()));
                adapter_orderDetails.notifyDataSetChanged();
                order_details_qiyu.setVisibility(View.GONE);
                break;
            case R.id.order_details_btnpay:
                // Pays with the order number and amount from the most recent loadSuccess.
                Alipay(num, price);

                break;
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(OrderDetails_bean order_detailsBean) {
        // Kept in fields because the pay click runs later, outside this callback.
        num = order_detailsBean.getData_info().getOrder().getOrder_sn();
        price = order_detailsBean.getData_info().getOrder().getOrder_amount();
        orderDetailsTvNum1.setText("订单号：" + order_detailsBean.getData_info().getOrder().getOrder_sn());
        orderDetailsTvNum2.setText("提货码：");
        settlementGoodsPrice.setText(order_detailsBean.getData_info().getOrder().getFormated_goods_amount());
        settlementShippingFee.setText(order_detailsBean.getData_info().getOrder().getFormated_shipping_fee());
        String ys;
        // A pay_status of "0" gets the first label and shows the pay button; any other value gets
        // the second label and hides the button.
        if (order_detailsBean.getData_info().getOrder().getPay_status().equals("0")) {
            ys = "应付";
            order_details_btnpay.setVisibility(View.VISIBLE);
        } else {
            ys = "实付";
            order_details_btnpay.setVisibility(View.GONE);
        }

        // Html.fromHtml lets the label and the formatted amount share one TextView in different
        // font colours.
        order_details_tv_price.setText(Html.fromHtml("<font size=\"4\" color=\"#333333\">" + ys + "</font><font size=\"6\" color=\"#fb5676\">" + order_detailsBean.getData_info().getOrder().getFormated_order_amount() + "</font>"));
        // The <br> tags put the consignee and phone on one line and the address on the next, both
        // below the label.
        order_details_name.setText(Html.fromHtml("<font size=\"4\" color=\"#949494\">收货人：</font><font size=\"6\" color=\"#333333\" style=\"line-height:0px\"><br/>" + order_detailsBean.getData_info().getOrder().getConsignee() + "        " + order_detailsBean.getData_info().getOrder().getTel() +
                "<br>" + order_detailsBean.getData_info().getOrder().getAddress() + "</font>"));
        order_details_time.setText(Html.fromHtml("<font size=\"4\" color=\"#949494\">下单时间：</font><font size=\"6\" color=\"#333333\">    " + order_detailsBean.getData_info().getOrder().getFormated_add_time() + "</font>"));

        order_details_postscript.setText(Html.fromHtml("<font size=\"4\" color=\"#949494\">备注信息：</font><font size=\"6\" color=\"#333333\">    " + order_detailsBean.getData_info().getOrder().getPostscript() + "</font>"));

        order_details_shop.setText(Html.fromHtml("<font size=\"4\" color=\"#949494\">配送店铺：</font><font size=\"6\" color=\"#333333\" style=\"line-height:0px\"><br/>" + order_detailsBean.getData_info().getOrder().getAlliance_shop_name() + "</font>"));
        // With a null goods list, no adapter is set and the expand control stays hidden.
        if (order_detailsBean.getData_info().getGoods_list() != null) {
            order_details_qiyu.setVisibility(View.VISIBLE);
            listBeen3 = order_detailsBean.getData_info().getGoods_list();
            listBeen = order_detailsBean.getData_info().getGoods_list();
            // Only more than three goods keep the control visible, e.g. 2 goods: both are shown
            // and the control is hidden.
            if (listBeen3.size() > 3) {
                order_details_qiyu.setVisibility(View.VISIBLE);
                listBeen3 = listBeen3.subList(0, 3);
            } else {
                order_details_qiyu.setVisibility(View.GONE);

            }
            // A new adapter on every load means the reload after payment replaces the earlier list
            // and any items the expand click appended.
            adapter_orderDetails = new Adapter_OrderDetails(R.layout.item_orderdetails, listBeen3);
            orderDetailsRecyclerView.setAdapter(adapter_orderDetails);
        } else {
            order_details_qiyu.setVisibility(View.GONE);

        }
    }


    /**
     * Value of Message.what that marks an Alipay pay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Dialog_Utils.showDialog(Activity_Order_details.this, "支付成功");
                        // Repeats the initial detail request; loadSuccess then reads the new
                        // pay_status and hides the pay button when it is no longer "0".
                        presenter.get_OrderDetails(SystemTool.getAppVersion(Activity_Order_details.this), "order_detail", getIntent().getStringExtra("order_id"));
                        Toast.makeText(Activity_Order_details.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Dialog_Utils.showDialog(Activity_Order_details.this, "支付失败");


                        Toast.makeText(Activity_Order_details.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void Alipay(String order_sn, String amount) {


        // The order number and amount go into the request unchanged, alongside fixed action
        // strings and the app version.
        retrofit2.Call<ResponseBody> call = pay_service.Alipay("search_order_goods", SystemTool.getAppVersion(this), "disburse", order_sn, amount, "1");

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx response, Retrofit's body() is null, so this line throws and
                    // the catch below shows the error toast. A reply with no "info" object or no
                    // "data_info" string ends the same way.
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    final JSONObject info = jsonObject.optJSONObject("info");
                    final String orderInfo = info.getString("data_info");

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(Activity_Order_details.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            ViewInject.toast(result.toString());

                            // Wraps the result map with SDK_PAY_FLAG so the handler's switch
                            // treats it as a pay result.
                            Message msg = new Message();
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
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }

}
