/*
 * Builds the account tab: the stored user's name and avatar, four order-status buttons with count
 * badges, a menu list that opens other screens, and a toolbar with settings and message buttons.
 * onActivityCreated runs init first, which loads the stored location into jw_bean, creates
 * orderService and wires the list and the click listeners. onResume then runs on every return to
 * the screen. It re-reads the stored user and, when one exists, calls get_Order, which depends on
 * both values that init set. The request runs asynchronously, and its callback parses the order
 * counts and writes them into the badges on rb1, rb2 and rb4.
 */
package com.prireria.food.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Order;
import com.prireria.food.activity.info.Activity_Food_Collection;
import com.prireria.food.activity.info.Activity_Info_Setting;
import com.prireria.food.activity.info.Activity_Join;
import com.prireria.food.activity.info.Activity_Register;
import com.prireria.food.activity.info.Activity_Userinfo;
import com.prireria.food.activity.info.Activity_feedback;
import com.prireria.food.activity.info.Activity_message;
import com.prireria.food.activity.info.Activity_set_address;
import com.prireria.food.activity.info.Activity_shop_Collection;
import com.prireria.food.adapter.Adapter_Info_list;
import com.prireria.food.base.BaseFragment;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.Order_bean;
import com.prireria.food.bean.bean_Hmenus;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.Order_Service;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.Str_to_List;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;
import com.prireria.food.view.BadgeRadioButton;
import com.prireria.food.view.CornersTransform;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Info extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.info_recycleview_listid)
    RecyclerView info_recycleview_listid;
    @BindView(R.id.shop_toolbar_ib_left)
    ImageButton ToolbarIbLeft;
    @BindView(R.id.shop_toolbar_tv_content)
    TextView ToolbarTvContent;
    @BindView(R.id.shop_toolbar_ib_search)
    ImageButton ToolbarIbRight;
    @BindView(R.id.shop_toolbar_line)
    View shopToolbarLine;
    @BindView(R.id.info_view_toolbar)
    View info_view_toolbar;
    @BindView(R.id.fragment_info_img)
    ImageView Info_Img;
    @BindView(R.id.fragment_info_name)
    TextView Info_name;
    @BindView(R.id.fragment_info_rg)
    RadioGroup fragment_info_rg;
    @BindView(R.id.fragment_info_rb1)
    BadgeRadioButton fragment_info_rb1;
    @BindView(R.id.fragment_info_rb2)
    BadgeRadioButton fragment_info_rb2;
    @BindView(R.id.fragment_info_rb3)
    BadgeRadioButton fragment_info_rb3;
    @BindView(R.id.fragment_info_rb4)
    BadgeRadioButton fragment_info_rb4;
    /**
     * Retrofit service created once in init; get_Order needs it, so init must run before the first
     * onResume.
     */
    Order_Service orderService;
    /**
     * User id taken from the stored login bean in onResume and passed to get_Order as the order
     * owner.
     */
    String uid;
    /**
     * Stored location read once in init; get_Order sends its longitude, latitude and address with
     * every request.
     */
    Jw_bean jw_bean;
    /**
     * Login state as last read in onResume; null means logged out, and onClick uses it to choose
     * between the profile and register screens.
     */
    private Login_bean.DataInfoBean infoBean;
    /**
     * Progress dialog for the current get_Order call; it is replaced on each call and dismissed in
     * every callback path.
     */
    private ProgressDialog mDialog;
    /**
     * Orders parsed from the last response; only its emptiness decides whether the badges are
     * updated.
     */
    List<Order_bean.OrdersBean> ordersBeanList;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Runs on every resume, so a login or logout made on another screen shows up when the user
     * returns here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timer; onPause ends it with the same page name, so the two
        // strings must stay equal.
        MobclickAgent.onPageStart("我的页面");
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(getActivity(), "user", "info");
        if (infoBean != null) {
            Info_name.setText(infoBean.getUser_name());
            uid = infoBean.getUser_id();
            // Asks for the first page with an empty flag; the callback uses only the count entry,
            // not the orders themselves.
            get_Order(uid, "1", "");
            // With an empty stored avatar only the default image is loaded.
            if (!infoBean.getAvatar().equals("")) {
                Glide.with(this).load(infoBean.getAvatar()).transform(new CornersTransform(getActivity())).into(Info_Img);
            } else {
                Glide.with(this).load(R.mipmap.mrtx).transform(new CornersTransform(getActivity())).into(Info_Img);
            }
        } else {
            // Logged out: the name becomes a login prompt, and each badge is hidden with text size
            // -1 and padding -20, the same values the zero-count branch in get_Order uses. rb3 is
            // never given a badge in this class.
            Info_name.setText("登录");
            fragment_info_rb1.setBadgeTextSize(-1).setBadgePadding(-20);
            fragment_info_rb2.setBadgeTextSize(-1).setBadgePadding(-20);
            fragment_info_rb4.setBadgeTextSize(-1).setBadgePadding(-20);
            Glide.with(this).load(R.mipmap.mrtx).transform(new CornersTransform(getActivity())).into(Info_Img);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的页面");
    }

    /**
     * One-time setup of the location, the service, the menu list and the listeners, called from
     * onActivityCreated.
     */
    private void init() {
        jw_bean = (Jw_bean) PreferenceHelper.getBean(getActivity(), "location", "address");
        orderService = NetHttpApi.getInstance().getService(Order_Service.class);
        // The title array and the image array are paired by Str_to_List.initData, so both resource
        // arrays must list the menu entries in the same order.
        String[] texts = getResources().getStringArray(R.array.info_list_menus_titles);
        // This TypedArray is handed to initData and is not recycled here.
        TypedArray imgs = getResources().obtainTypedArray(R.array.info_list_menus_imgs);

        info_recycleview_listid.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<bean_Hmenus> mDataList = Str_to_List.initData(texts, imgs);
        Adapter_Info_list adapter_infoList = new Adapter_Info_list(R.layout.info_list_item, mDataList);
        info_recycleview_listid.setAdapter(adapter_infoList);

        ToolbarIbLeft.setImageResource(R.mipmap.ic_setting);
        ToolbarIbRight.setImageResource(R.mipmap.ic_message);
        ToolbarTvContent.setVisibility(View.GONE);
        shopToolbarLine.setVisibility(View.GONE);

        // One listener, this fragment, serves all eight views; onClick tells them apart by view
        // id.
        ToolbarIbLeft.setOnClickListener(this);
        ToolbarIbRight.setOnClickListener(this);
        fragment_info_rb1.setOnClickListener(this);
        fragment_info_rb2.setOnClickListener(this);
        fragment_info_rb3.setOnClickListener(this);
        fragment_info_rb4.setOnClickListener(this);
        Info_Img.setOnClickListener(this);
        Info_name.setOnClickListener(this);

        //listiner Button item
        adapter_infoList.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 4 open food favourites, shop favourites, address setup, feedback
                // and join. Any other position does nothing, so new menu entries also need a case
                // here.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), Activity_Food_Collection.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), Activity_shop_Collection.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), Activity_set_address.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), Activity_feedback.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), Activity_Join.class));
                        break;
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Uses infoBean as read at the last resume; no login check is done for the order buttons
        // or the toolbar.
        switch (v.getId()) {
            case R.id.fragment_info_img:
                // The avatar and the name share this rule: a logged-in user goes to the profile
                // screen, anyone else to registration.
                if (infoBean != null) {
                    startActivity(new Intent(getActivity(), Activity_Userinfo.class));
                } else {
                    startActivity(new Intent(getActivity(), Activity_Register.class));
                }
                break;
            case R.id.fragment_info_name:
                if (infoBean != null) {
                    startActivity(new Intent(getActivity(), Activity_Userinfo.class));
                } else {
                    startActivity(new Intent(getActivity(), Activity_Register.class));
                }
                break;
            // The four status buttons open the same order screen and differ only in flag_id, 0 to
            // 3 in button order; for example rb3 sends 2.
            case R.id.fragment_info_rb1:
                startActivity(new Intent(getActivity(), Activity_Order.class).putExtra("flag_id", 0));
                break;
            case R.id.fragment_info_rb2:
                startActivity(new Intent(getActivity(), Activity_Order.class).putExtra("flag_id", 1));
                break;
            case R.id.fragment_info_rb3:
                startActivity(new Intent(getActivity(), Activity_Order.class).putExtra("flag_id", 2));
                break;
            case R.id.fragment_info_rb4:
                startActivity(new Intent(getActivity(), Activity_Order.class).putExtra("flag_id", 3));
                break;
            case R.id.shop_toolbar_ib_left:
                startActivity(new Intent(getActivity(), Activity_Info_Setting.class));
                break;
            case R.id.shop_toolbar_ib_search:
                startActivity(new Intent(getActivity(), Activity_message.class));
                break;
        }
    }

    /**
     * Binds the fields again, this time against the view returned by the base class's
     * onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * page and flag are passed through as strings. The coordinates are turned into strings by
     * concatenation, so a longitude of 116.4 is sent as "116.4".
     */
    private void get_Order(String usid,String page,String flag) {
        // The dialog must exist before enqueue, because both callbacks dismiss it.
        mDialog = Dialog_Utils.getProgressDialog(getActivity());
        Call<ResponseBody> call = orderService.get_Order("search_order_goods",
                SystemTool.getAppVersion(getActivity()),
                "order_list",usid,page,jw_bean.getLongitude()+"",jw_bean.getLatitude()+"",jw_bean.getAddress(),flag);
        // Enqueue returns at once, so badges are updated only when the response arrives.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    // The payload sits under "info"; if that key is missing, innerJson is null and
                    // the next line throws into the catch below.
                    JSONObject innerJson = new JSONObject(res).optJSONObject("info");
                    Gson gson = new Gson();
                    // Gson needs TypeToken to keep the generic element type when turning each JSON
                    // array into a typed list.
                    ordersBeanList = gson.fromJson(innerJson.getJSONArray("orders").toString(), new TypeToken<ArrayList<Order_bean.OrdersBean>>() {
                    }.getType());
                    List<Order_bean.cuntBean> cuntBeanList = gson.fromJson(innerJson.getJSONArray("cunt").toString(), new TypeToken<ArrayList<Order_bean.cuntBean>>() {
                    }.getType());

                    // Badges change only when at least one order comes back; with zero orders they
                    // keep whatever state they had before.
                    if (ordersBeanList.size()>0){
                        // Only the first count entry is read. A pay_status of "3" shows badge 3 on
                        // rb1 with offset (10, 0) and padding 12. A value of "0" hides the badge.
                        if (!cuntBeanList.get(0).getPay_status().equals("0")){
                            // Integer.valueOf throws NumberFormatException on a non-numeric count;
                            // the catch below absorbs it and leaves the badges unchanged.
                            fragment_info_rb1.setBadgeNumber(Integer.valueOf(cuntBeanList.get(0).getPay_status())).setBadgeOffX(10).setBadgeOffY(0).setBadgePadding(12);
                        }else{
                            fragment_info_rb1.setBadgeTextSize(-1).setBadgePadding(-20);
                        }
                        if (!cuntBeanList.get(0).getShipping_status().equals("0")){
                            fragment_info_rb2.setBadgeNumber(Integer.valueOf(cuntBeanList.get(0).getShipping_status())).setBadgeOffX(10).setBadgeOffY(0).setBadgePadding(12);
                        }else{
                            fragment_info_rb2.setBadgeTextSize(-1).setBadgePadding(-20);
                        }
                        if (!cuntBeanList.get(0).getReturned_goods().equals("0")){
                            fragment_info_rb4.setBadgeNumber(Integer.valueOf(cuntBeanList.get(0).getReturned_goods())).setBadgeOffX(10).setBadgeOffY(0).setBadgePadding(12);
                        }else{
                            fragment_info_rb4.setBadgeTextSize(-1).setBadgePadding(-20);
                        }
                    }
                    mDialog.dismiss();
                } catch (Exception e) {
                    // Covers a null body, missing keys, an empty "cunt" array and bad numbers
                    // alike: the error is only printed, with no message to the user.
                    e.printStackTrace();
                    // The dialog is dismissed here as well, so a parse error does not leave it on
                    // screen.
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers transport failures only. A server reply that arrives but cannot be parsed
                // goes to the catch in onResponse and shows no toast.
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }
}
