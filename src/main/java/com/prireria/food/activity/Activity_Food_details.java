/*
 * Shows one product's details. init reads the stored location and user and asks the presenter for
 * the product named by the "id" extra, and loadSuccess fills the text and images. Clicks go
 * through Onclick to share text, open the main screen with a fragment extra, or call the collect
 * and add-to-cart services directly, each with a progress dialog. The "id" extra and the stored
 * location feed the detail, collect and cart requests, so both must be present when the screen
 * opens.
 */
package com.prireria.food.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Food_details_bean;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.iview.Food_detailed_View;
import com.prireria.food.presenter.Food_detailed_Presenter;
import com.prireria.food.service.Food_Service;
import com.prireria.food.service.ShopCart_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Food_details extends BaseActivity implements Food_detailed_View {

    @BindView(R.id.food_details_headimg)
    ImageView food_details_headimg;

    @BindView(R.id.food_details_texts)
    TextView food_details_texts;
    @BindView(R.id.food_details_back)
    ImageButton food_details_back;
    @BindView(R.id.food_details_fx)
    ImageButton food_details_fx;
    @BindView(R.id.food_details_name)
    TextView foodDetailsName;
    @BindView(R.id.food_details_title)
    TextView foodDetailsTitle;
    @BindView(R.id.food_details_price)
    TextView foodDetailsPrice;
    @BindView(R.id.food_details_gg)
    TextView foodDetailsGg;
    @BindView(R.id.food_details_day)
    TextView foodDetailsDay;
    @BindView(R.id.food_details_imgs)
    ImageView foodDetailsImg;


    Food_detailed_Presenter<Activity_Food_details> presenter;
    ShopCart_Service shopCart_service;
    Food_Service food_service;
    /**
     * Stored login, read once in init. While it is null, the add-to-cart click only shows a toast.
     */
    Login_bean.DataInfoBean infoBean;
    /**
     * Read once in init; unlike the list screen, it is not re-read on resume.
     */
    Jw_bean jw_bean;
    /**
     * Stays null when no user is stored.
     */
    private String uid;

    /**
     * Dialog of the latest collect or cart request; each call replaces it.
     */
    private ProgressDialog mDialog;

    @Override
    public void initWidget() {
        setContentView(R.layout.food_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Read before the presenter call because the detail request needs its coordinates and
        // address.
        jw_bean = (Jw_bean) PreferenceHelper.getBean(this, "location", "address");
        presenter = new Food_detailed_Presenter<>(this, this);
        // Sends the literal version "1.0" here, while the collect and cart requests send
        // SystemTool.getAppVersion.
        presenter.getFood_detailed("1.0", getIntent().getStringExtra("id"), jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());


        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");

        if (infoBean != null) {
            uid = infoBean.getUser_id();
        }

        // Services are obtained after the detail request starts; only click handlers use them.
        shopCart_service = NetHttpApi.getInstance().getService(ShopCart_Service.class);
        food_service = NetHttpApi.getInstance().getService(Food_Service.class);
    }

    private int fnum = 1;

    @OnClick({R.id.food_details_fx, R.id.food_details_back, R.id.food_details_Cart, R.id.food_details_add, R.id.food_details_ib_add, R.id.food_details_ib_reduce, R.id.food_details_sc})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.food_details_back:
                // Back closes this activity through IActivityManager.
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.food_details_fx: // 分享

                // Opens the system share chooser with a plain-text subject and a fixed text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.putExtra(Intent.EXTRA_TEXT, "示例零食店加盟_专业量贩零食加盟品牌示例零食http://www.snack-brand.example");
                startActivity(intent);
                break;

            case R.id.food_details_sc: // 收藏


                KLog.i(uid);
                // Uses the same "id" extra as the detail request; the uid is passed as it is.
                Collect_Good(SystemTool.getAppVersion(this), "collect", getIntent().getStringExtra("id"), uid);
                break;

            case R.id.food_details_Cart: // 跳转购物车

                // Opens Activity_Main with the "fragment_id" extra set to 2.
                startActivity(new Intent(this, Activity_Main.class).putExtra("fragment_id", 2));
                break;

            case R.id.food_details_add: // 添加到购物车


                // Without a stored user, shows the tips_add string and sends nothing.
                if (infoBean == null) {
                    ViewInject.toast(getResources().getString(R.string.tips_add));
                } else {
                    Add_to_Shop(SystemTool.getAppVersion(this), "add_to_cart", "1", this.getIntent().getStringExtra("id"), uid);
                }

                break;
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(Food_details_bean bean) {
        // Makes the header image a square as wide as the screen; for example, a screen 1080 px
        // wide gives a 1080×1080 image.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.getScreenW(this), DensityUtils.getScreenW(this));
        food_details_headimg.setLayoutParams(layoutParams);
        foodDetailsName.setText(bean.getData_info().getBrand_name());
        foodDetailsTitle.setText(bean.getData_info().getName());
        // The price gets a yen sign in front.
        foodDetailsPrice.setText("¥" + bean.getData_info().getPrice());
        // Weight and unit are joined with no space; for example, "500" and "g" give "500g".
        foodDetailsGg.setText(bean.getData_info().getWeight() + bean.getData_info().getUnit());
        // Shelf life is shown with a month unit appended.
        foodDetailsDay.setText(bean.getData_info().getShelf_life() + "个月");
        // goods_desc is HTML. Html.fromHtml without an image getter renders its text and styling
        // but no images.
        food_details_texts.setText(Html.fromHtml(bean.getData_info().getGoods_desc()));
        KLog.i(bean.getData_info().getGoods_desc());
        // The same default image fades into both the header and the lower image view.
        Glide.with(this).load(bean.getData_info().getImage_default()).crossFade().into(food_details_headimg);
        Glide.with(this).load(bean.getData_info().getImage_default()).crossFade().into(foodDetailsImg);
    }


    /**
     * Shows a progress dialog during the request and dismisses it in both response branches and on
     * a network failure. Only
     * coordinates are sent, with no address text.
     */
    private void Collect_Good(String version, String step, String goodid, String uid) {
        mDialog = Dialog_Utils.getProgressDialog(this);
        // Sends coordinates only; the address text is not part of this call.
        Call<ResponseBody> call = food_service.Collect_Good("search_collection_list", version, step, goodid, uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body on unsuccessful responses throws here. This catch only dismisses
                    // the dialog and shows no toast, unlike Add_to_Shop.
                    String res = response.body().string();
                    KLog.i(res);
                    // optString returns an empty string when "msg" is missing.
                    ViewInject.toast(new JSONObject(res).optString("msg"));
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
    }

    /**
     * Adds one unit of the product through the cart service. The dialog closes on any response or
     * network failure, and the server's "msg" (or the network message) is shown as a toast.
     */
    private void Add_to_Shop(String version, String step, String number, String goodid, String uid) {
        mDialog = Dialog_Utils.getProgressDialog(this);
        // Same cart call and parameters as the list screen, with this screen's "id" extra as the
        // goods id.
        Call<ResponseBody> call = shopCart_service.Add_to_ShopCart("search_flow_cart", version, step, number, goodid, uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body on unsuccessful responses throws into the catch, which shows the
                    // network error.
                    String res = response.body().string();
                    KLog.i(res);
                    ViewInject.toast(new JSONObject(res).optString("msg"));
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                    ViewInject.toast(ViewInject.NETWORK_ERROR);

                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics timing for this page; onPause ends it under the same name.
        MobclickAgent.onPageStart("商品详情页面");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品详情页面");
        MobclickAgent.onPause(this);
    }
}
