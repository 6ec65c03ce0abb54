/*
 * Builds the home screen: a banner carousel, a fixed grid of menu shortcuts, a marquee showing two
 * titles per row, and a stack of category cards with up to three goods each. onActivityCreated
 * sets up the pull-to-refresh frame and calls init, which creates the Home_Presenter. onResume and
 * each pull-to-refresh read the saved location from preferences and ask the presenter for banner,
 * push and category data. The presenter answers through the loadSuccess_ callbacks, which rebuild
 * the views. The header background fades in as the page scrolls past the banner, and a card's add
 * button posts an add-to-cart request with the stored user id and saved location.
 */
package com.prireria.food.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_FoodList;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.activity.Activity_Search;
import com.prireria.food.activity.Activity_Web;
import com.prireria.food.activity.info.Activity_location;
import com.prireria.food.adapter.Adapter_HomeClassify;
import com.prireria.food.adapter.Adapter_HomeMenu;
import com.prireria.food.base.BaseFragment;
import com.prireria.food.bean.Banner_bean;
import com.prireria.food.bean.Home_fl_bean;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.PushCat_bean;
import com.prireria.food.bean.bean_Hmenus;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.iview.Home_View;
import com.prireria.food.presenter.Home_Presenter;
import com.prireria.food.service.ShopCart_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.GlideImageLoader;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.Str_to_List;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;
import com.prireria.food.view.ObservableScrollView;
import com.prireria.food.view.UPMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class Fragment_home extends BaseFragment implements Home_View, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.home_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_gridview_id)
    RecyclerView home_GridviewId;
    @BindView(R.id.upview1)
    UPMarqueeView upview1;
    @BindView(R.id.home_ly)
    LinearLayout home_ly;
    @BindView(R.id.home_ly2)
    LinearLayout home_ly2;
    /**
     * Created in init with this fragment as its view. onResume and pull-to-refresh call getBanner,
     * getPush and getHomefl on it, so init must run before the first of those calls.
     */
    private Home_Presenter<Fragment_home> home_presenter;
    /**
     * Marquee rows built by setView; loadSuccess_push hands the whole list to upview1.
     */
    List<View> views = new ArrayList<>();
    List<View> views2 = new ArrayList<>();
    //声明ObservableScrollView选项
    @BindView(R.id.rotate_header_scroll_view)
    ObservableScrollView HeaderScrollView;
    //banner对应的图片高度
    int imageHeight;
    @BindView(R.id.toolbar_edit_content)
    TextView toolbarEditContent;//定位地址
    @BindView(R.id.toolbar_right_search)
    ImageView toolbar_right_search;//搜索
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.divide_line)
    View divideLine;
    private ProgressDialog mDialog;
    /**
     * Static, so every instance shares them. They start at -1, and nothing in this class assigns
     * them.
     */
    public static double longitude = -1;//当前经度
    public static double latitude = -1;//当前纬度
    /**
     * Saved location, read again from preferences on every onResume. Its name fills the toolbar,
     * and Add_to_Shop sends its longitude, latitude and address, so it must be loaded before any
     * add-to-cart tap.
     */
    Jw_bean jw_bean;
    /**
     * Logged-in user, read once in init. When it is null, uid stays null and the add button only
     * shows a tip instead of calling the cart service.
     */
    Login_bean.DataInfoBean infoBean;
    ShopCart_Service shopCart_service;
    private String uid;
    /**
     * Link for each banner slide, at the same index as its image. A slide whose link is an empty
     * string opens nothing when tapped.
     */
    private List<String> list_url = new ArrayList<>();
    /**
     * Category id sent as the "fl_id" extra to Activity_FoodList; the menu grid's click listener
     * sets it.
     */
    int fl_id = 0;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // Ties the last-update time to this fragment and stops horizontal drags, such as swiping
        // the banner, from starting a pull.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the scroll view is at its top; a downward drag
                // mid-page scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, HeaderScrollView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 100 ms this repeats the onResume reload without re-reading preferences:
                // clear the category cards, reset the toolbar text, then request banner "160",
                // push "12" and category "161".
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        home_ly2.removeAllViews();
                        toolbarEditContent.setText(jw_bean.getName());
                        home_presenter.getBanner(SystemTool.getAppVersion(getActivity()),
                                "160");
                        home_presenter.getPush(SystemTool.getAppVersion(getActivity()),
                                "12");
                        home_presenter.getHomefl(SystemTool.getAppVersion(getActivity()),
                                "161");
                        // Closes the header as soon as the three requests have been issued; it
                        // does not wait for the loadSuccess_ callbacks.
                        mPtrFrame.refreshComplete();
                    }
                }, 100);
            }
        });
        // Drag resistance is 1.7, and a refresh needs a pull of 1.2 header heights. Because
        // pull-to-refresh is off, the refresh fires on release rather than when the threshold is
        // crossed, and the header stays shown while it runs.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    private void init() {
        // Registers the layout listener first; that listener attaches the scroll listener only
        // once the banner has been measured.
        initListener();

        home_presenter = new Home_Presenter<>(getActivity(), this);
        // Pads the header by the status bar height so its content sits below the status bar.
        headLayout.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Titles and icons come from two parallel resource arrays. Str_to_List.initData pairs them
        // into one bean per cell, and the grid shows four cells per row.
        String[] texts = getResources().getStringArray(R.array.home_menu_titless);
        TypedArray imgs = getResources().obtainTypedArray(R.array.home_menu_imgs);
        home_GridviewId.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<bean_Hmenus> mDataList = Str_to_List.initData(texts, imgs);
        final Adapter_HomeMenu adapter_homeMenu = new Adapter_HomeMenu(R.layout.home_menu_item, mDataList);
        home_GridviewId.setAdapter(adapter_homeMenu);
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(getActivity(), "user", "info");
        if (infoBean != null) {
            uid = infoBean.getUser_id();
        }
        shopCart_service = NetHttpApi.getInstance().getService(ShopCart_Service.class);
        adapter_homeMenu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped cell to a category id. For example, the second cell (position 1)
                // opens Activity_FoodList with fl_id 3. Positions 5 and 6 both send 0, and a
                // position outside 0–7 resends the id left by the previous tap.
                switch (position) {
                    case 0:
                        fl_id = 14;
                        break;
                    case 1:
                        fl_id = 3;
                        break;
                    case 2:
                        fl_id = 7;
                        break;
                    case 3:
                        fl_id = 6;
                        break;
                    case 4:
                        fl_id = 2;
                        break;
                    case 5:
                        fl_id = 0;

                        break;
                    case 6:
                        fl_id = 0;

                        break;
                    case 7:
                        fl_id = 5;
                        break;
                    default:
                        break;
                }
                startActivity(new Intent(getActivity(), Activity_FoodList.class).putExtra("fl_id", fl_id));
            }
        });

        initView();
    }

    @OnClick({R.id.toolbar_edit_content, R.id.toolbar_right_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_edit_content://跳转到定位页面
                startActivity(new Intent(getActivity(), Activity_location.class));
                break;
            case R.id.toolbar_right_search://搜索页
                startActivity(new Intent(getActivity(), Activity_Search.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the old category cards first, because loadSuccess_home_fl appends cards to
        // home_ly2. Without this, every resume would stack another full set.
        home_ly2.removeAllViews();
        // Re-read on every resume, so a location chosen on Activity_location appears in the
        // toolbar when the user comes back.
        jw_bean = (Jw_bean) PreferenceHelper.getBean(getActivity(), "location", "address");
        toolbarEditContent.setText(jw_bean.getName());
        home_presenter.getBanner(SystemTool.getAppVersion(getActivity()),
                "160");
        home_presenter.getPush(SystemTool.getAppVersion(getActivity()),
                "12");
        home_presenter.getHomefl(SystemTool.getAppVersion(getActivity()),
                "161");
        // Page analytics: this onPageStart pairs with the onPageEnd in onPause, and both use the
        // same page name string.
        MobclickAgent.onPageStart("\u9996\u9875");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("\u9996\u9875");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay restarts when loadSuccess_banner calls banner.start() after the next load.
        banner.stopAutoPlay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views again, this time on the root view returned by the base class.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {
        upview1.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes list_url, which loadSuccess_banner fills in the same order as
                // the images.
                if (!list_url.get(position).equals("")) {
                    // Opens the slide's link in Activity_Web.
                    startActivity(new Intent(getActivity(), Activity_Web.class).putExtra("url", list_url.get(position)));
                }
            }
        });
    }


    private void setView(final List<PushCat_bean.DataInfoBean> dataInfoBeen) {
        // Packs two titles into each marquee row. With 5 items, i takes 0, 2 and 4, giving rows
        // (0,1), (2,3) and (4); the last row hides its second slot rl2.
        for (int i = 0; i < dataInfoBeen.size(); i += 2) {
            LinearLayout moreView = null;
            moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                    R.layout.upview_item, null);
            //初始化布局，可添加点击事件
            TextView tv1 = (TextView) moreView.findViewById(R.id.upview_title_tv1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.upview_title_tv2);


            //添加点击事件
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The first slot always gets item i; the second slot gets item i+1 only when it
            // exists.
            tv1.setText(dataInfoBeen.get(i).getTitle());
            if (dataInfoBeen.size() > i + 1) {
                tv2.setText(dataInfoBeen.get(i + 1).getTitle());
            } else {
                moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
            }

            // Appends; loadSuccess_push empties views before each load.
            views.add(moreView);
        }
    }

    /**
     * 设置首页分类商品卡片
     *
     * @param dataInfoBeen
     */
    private void setView2(final List<Home_fl_bean.DataInfoBean> dataInfoBeen) {
        for (int i = 0; i < dataInfoBeen.size(); i++) {
            LinearLayout moreView = null;
            // Each category becomes one card that is inflated without a parent and appended to
            // home_ly2 at the end of the loop.
            moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                    R.layout.home_food_classify, null);
            RecyclerView homeFoodClassifyRecyid = (RecyclerView) moreView.findViewById(R.id.home_food_classify_recyid);
            TextView name = (TextView) moreView.findViewById(R.id.food_classift_htv_name);
            TextView more = (TextView) moreView.findViewById(R.id.food_classift_htv_more);
            ImageView img = (ImageView) moreView.findViewById(R.id.food_classift_htv_img);
            homeFoodClassifyRecyid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            Adapter_HomeClassify adapter_homeClassify;
            // Shows at most the first three goods, which is one row of the three-column grid.
            // subList is a view of the bean's own list, not a copy.
            if (dataInfoBeen.get(i).getGid().size() >= 3) {
                adapter_homeClassify = new Adapter_HomeClassify(R.layout.include_food_mould, dataInfoBeen.get(i).getGid().subList(0, 3));
            } else {
                adapter_homeClassify = new Adapter_HomeClassify(R.layout.include_food_mould, dataInfoBeen.get(i).getGid());
            }

            homeFoodClassifyRecyid.setAdapter(adapter_homeClassify);
            name.setText(dataInfoBeen.get(i).getAd_name());
            // The category's ad_code is loaded into the card's header image with Glide and faded
            // in.
            Glide.with(getActivity())
                    .load(dataInfoBeen.get(i).getAd_code())
                    .crossFade()
                    .into(img);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "More" opens the full food list with no fl_id extra.
                    startActivity(new Intent(getActivity(), Activity_FoodList.class));
                }
            });


            adapter_homeClassify.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The add button adds one unit of the tapped goods to the cart if a user is
                    // logged in. A tap on any other child view opens the goods details, using the
                    // goods id.
                    final Home_fl_bean.DataInfoBean.Gid goods = (Home_fl_bean.DataInfoBean.Gid) adapter.getData().get(position);
                    if (view.getId() == R.id.food_mould_btn_add) {
                        if (infoBean != null) {
                            Add_to_Shop(SystemTool.getAppVersion(getActivity()), "add_to_cart", "1", goods.getGoods_id(), uid);
                        } else {
                            ViewInject.toast(getResources().getString(R.string.tips_add));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), Activity_Food_details.class).putExtra("id", goods.getGoods_id()));
                    }
                }
            });
            home_ly2.addView(moreView);
        }
    }

    /**
     * 设置滚动悬停及渐变
     */
    private void initListener() {
        // Waits for the first global layout so that banner.getHeight() returns the real size. The
        // listener removes itself, so imageHeight is measured only once.
        ViewTreeObserver treeObserver = banner.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                imageHeight = banner.getHeight();
                // The scroll listener is attached only here, so onScrollChanged always sees the
                // measured imageHeight.
                HeaderScrollView.setScrollViewListener(Fragment_home.this);
            }
        });
    }

    /**
     * 将上啦高度设置为透明色
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // Header opacity follows the scroll offset: transparent with the divider hidden at the
        // top, fully opaque with the divider shown past the banner. In between, only the alpha
        // changes and the divider keeps its last state.
        if (y <= 0) {
            headLayout.setBackgroundColor(Color.argb(0, 255, 226, 50));
            divideLine.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / imageHeight;
            // Example: with a 400 px banner and y = 100, scale is 0.25 and alpha is 63.75, which
            // the cast truncates to 63.
            float alpha = (255 * scale);
            headLayout.setBackgroundColor(Color.argb((int) alpha, 255, 226, 50));
        } else {
            headLayout.setBackgroundColor(Color.rgb(255, 226, 50));
            divideLine.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void loadSuccess_banner(Banner_bean bean) {
        // Fills the image list and list_url in step, so slide i links to list_url at index i.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bean.getData_info().size(); i++) {
            list.add(i, bean.getData_info().get(i).getAd_code());
            list_url.add(i, bean.getData_info().get(i).getAd_link());
        }
        banner.setImages(list);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void loadSuccess_push(PushCat_bean bean) {
        // views is emptied first, so the marquee gets only this load's rows.
        views.clear();
        setView(bean.getData_info());
        upview1.setViews(views);
    }

    @Override
    public void loadSuccess_home_fl(Home_fl_bean bean) {
        // Appends one card per category. onResume and pull-to-refresh clear home_ly2 before
        // requesting, so the cards never double.
        setView2(bean.getData_info());
    }


    /**
     * 添加购物车
     *
     * @param version
     * @param step
     * @param number
     * @param goodid
     * @param uid
     */
    private void Add_to_Shop(String version, String step, String number, String goodid, String uid) {
        // The dialog is dismissed on every outcome below: success, a failed parse and a transport
        // failure.
        mDialog = Dialog_Utils.getProgressDialog(getActivity());
        // Sends action "search_flow_cart" with the step, quantity, goods id and user id, plus the
        // saved location's coordinates as strings and its address.
        Call<ResponseBody> call = shopCart_service.Add_to_ShopCart("search_flow_cart", version, step, number, goodid, uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx response has a null body; the resulting exception falls into the
                    // catch, which also dismisses the dialog and tells the user.
                    String res = response.body().string();
                    KLog.i(res);
                    // Shows the "msg" field of the JSON reply as a toast.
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
                // Transport failures, such as no connection, get the same cleanup and message as
                // an unreadable reply.
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }


}
