/*
 * Shows a list of orders to grab for a chosen day and sort key, loading pages from the server into
 * a RecyclerView, with pull-down refresh and pull-up load-more. The list field is shared state:
 * each reset path clears it, sets pages to 0 and calls initData(0, ...), and initData only appends
 * to it. Tapping an item while a user id and token are stored asks the server for an invite code,
 * then opens a full-screen popup whose WebView shows a share page and whose button opens the share
 * panel. A server code of 2000 starts a token login, and on success the original request is
 * repeated. Requests share cookies because every client persists them in shared preferences.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.base.SimpleFragment;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.RobbingAdvertyListBean;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.adapter.RobbingAdapter;
import com.belravia.ykxc.util.DateUtil;
import com.belravia.ykxc.util.SystemUtil;
import com.belravia.ykxc.util.ToastUtil;
import com.belravia.ykxc.util.onclkUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RobbingFragment extends SimpleFragment implements SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    Unbinder unbinder;
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    @BindView(R.id.ll_day_2)
    LinearLayout llDay2;
    @BindView(R.id.ll_day3)
    LinearLayout llDay3;
    @BindView(R.id.tv_qiangdan_time2)
    TextView tvQiangdanTime2;
    @BindView(R.id.tv_qiangdan_time1)
    TextView tvQiangdanTime1;
    @BindView(R.id.tv_qiangdan_time3)
    TextView tvQiangdanTime3;
    @BindView(R.id.tv_fj)
    TextView tvFj;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.iv_fujin_xian)
    ImageView ivFujinXian;
    @BindView(R.id.iv_danjia_xian)
    ImageView ivDanjiaXian;
    @BindView(R.id.iv_zongjia_xian)
    ImageView ivZongjiaXian;
    @BindView(R.id.view_qdlb)
    RecyclerView viewQdlb;
    @BindView(R.id.refreshLayout)
    SwipyRefreshLayout refreshLayout;
    @BindView(R.id.ll_kong)
    LinearLayout llKong;
    /**
     * The adapter holds this same list instance, so addAll followed by notifyDataSetChanged shows
     * new rows; replacing the list object would leave the adapter on the old one.
     */
    RobbingAdapter robbingAdapter;
    List<RobbingAdvertyListBean.DataBean> list;
    /**
     * Set from DateUtil.getmoutianMD with an offset of 0, 1 or 2 days, one per day tab, and sent
     * as the postedTime filter.
     */
    private String DAY;//所选日期
    /**
     * Sort key sent to the server: "distance", "hourlyPay" or "totalWages", one per sort tab.
     */
    private String TYPE;//排序条件
    /**
     * Zero-based index of the last page requested; onLoad increments it before requesting, and
     * every reset path sets it back to 0.
     */
    private int pages = 0;
    private final int TOP_REFRESH = 1;
    private final int BOTTOM_REFRESH = 2;
    private MyAPI apis;
    private Call<RobbingAdvertyListBean> call;
    /**
     * Read once from preferences in initEventAndData, empty when nothing is stored, and sent with
     * every list request.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Order id that getToken passes to qiangdan after a successful token login.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_robbing;
    }

    @Override
    protected void initEventAndData() {
        toolBarTitle.setText("抢单");
        Latitude = App.sp.getString("Latitude", "");
        Longitude = App.sp.getString("Longitude", "");
        // Defaults are today and distance sort; the list is created here, and onResume and
        // onHiddenChanged load only once it is non-null.
        DAY = DateUtil.getmoutianMD(0);
        TYPE = "distance";
        list = new ArrayList<>();
        viewQdlb.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        robbingAdapter = new RobbingAdapter(getActivity(), list);
        viewQdlb.setAdapter(robbingAdapter);
        robbingAdapter.setOnItemClickListener(new RobbingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final RobbingAdvertyListBean.DataBean resBean) {
                /**
                 * 使用isFastClick()方法
                 */
                if (onclkUtil.isFastClick()) {
                    // Both the stored user id and token must be non-empty; otherwise a toast is
                    // shown and LoginActivity is opened instead.
                    if (App.sp.getString("user_id", "").length() != 0 && App.sp.getString("user_token", "").length() != 0) {
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                                .addConverterFactory(GsonConverterFactory.create())
                                .client(ReceivedCookie())
                                .build();
                        MyAPI apis = retrofit.create(MyAPI.class);
                        // Asks for an invite for the tapped order; on code 1 the response data
                        // becomes the code parameter of the share URL.
                        Call<YzmBean> call = apis.inviteRobbing(resBean.getId());
                        call.enqueue(new Callback<YzmBean>() {
                            @Override
                            public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                                // A response with a non-2xx HTTP status shows no message.
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 1) {//开始抢单
                                        // Wages, sex and code are appended raw, while the time
                                        // text, company, remark and address go through Uri.encode
                                        // so spaces and non-ASCII characters survive; for a start
                                        // of 08:00 and an end of 17:00 the time parameter encodes
                                        // the posted time, two spaces, then "08:00-17:00".
                                        final String url = "http://share.example/yuk-andriod/index.html?TotalWages=" + resBean.getTotalWages() + "&time=" + Uri.encode(resBean.getPostedTimeStr() + "  " + resBean.getStartYjTimeStr() + "-" + resBean.getEndYjTimeStr()) + "&cmpanyName=" + Uri.encode(resBean.getCompanyName()) + "&WorkRemark=" + Uri.encode(resBean.getWorkRemark()) + "&sex=" + resBean.getSex() + "&address=" + Uri.encode(resBean.getAddress()) + "&code=" + response.body().getData();

                                        View view = View.inflate(getActivity(), R.layout.first_popuwindow, null);
                                        WebView webView = view.findViewById(R.id.view_main);
                                        final ImageView img_x = view.findViewById(R.id.iv_x);
                                        final Button fx = view.findViewById(R.id.btn_yfx);
                                        LinearLayout mLine = view.findViewById(R.id.mLine);

                                        // The popup fills its parent in both directions; the
                                        // setHeight call repeats the same MATCH_PARENT height.
                                        final PopupWindow mPopu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        mPopu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                        // Drawable alpha runs from 0 to 255, so 100 makes the
                                        // background of mLine about 39% opaque.
                                        mLine.getBackground().setAlpha(100);
                                        img_x.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mPopu.dismiss();//关闭窗口
                                            }
                                        });
                                        WebSettings settings = webView.getSettings();
                                        settings.setJavaScriptEnabled(true);
                                        settings.setLoadWithOverviewMode(true); //设置使用够大的窗口
                                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //让网页自适应屏幕宽度
                                        settings.setSupportZoom(true); //设置出现缩放工具
                                        // When online the page uses default caching; offline it
                                        // loads only cached copies, so a page seen before can
                                        // still be shown.
                                        if (SystemUtil.isNetworkConnected()) {
                                            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                                        } else {
                                            //断网
                                            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                                        }

                                        webView.setWebViewClient(new WebViewClient() {

                                            //防止加载网页时调起系统浏览器
                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                view.loadUrl(url);
                                                return true;
                                            }
                                        });
                                        webView.loadUrl(url);
                                        fx.setOnClickListener(new View.OnClickListener() {//分享
                                            @Override
                                            public void onClick(View v) {
                                                // The shared item is a web link to the same URL as
                                                // the popup page, with the app logo as its
                                                // thumbnail, a fixed title and a description that
                                                // includes the order's total wages.
                                                UMImage umImage = new UMImage(mContext, R.mipmap.icon_logo);
                                                UMWeb web = new UMWeb(url);
                                                String shareTitle = "人来也：高薪资，立结算，无费用，有保障！一个自由赚钱的平台！诚邀您的加入！";
                                                String introductions = "本订单" + " ￥" + resBean.getTotalWages() + "，抢单额外得赏金！赏金可以天天有！点击查看详情！";
                                                if (shareTitle.equals("")) {
                                                    shareTitle = "人来也";
                                                }
                                                if (introductions.equals("")) {
                                                    introductions = "人来也";
                                                }
                                                web.setTitle(shareTitle);
                                                web.setThumb(umImage);
                                                web.setDescription(introductions);
                                                // The panel offers four share targets and reports
                                                // the outcome to shareListener; the popup is
                                                // dismissed as soon as the panel opens.
                                                new ShareAction(getActivity())
                                                        .withText(shareTitle)
                                                        .withMedia(web)
                                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                                        .setCallback(shareListener)
                                                        .open();
                                                mPopu.dismiss();
                                            }
                                        });
                                        // With outside touches enabled and focus set, a touch
                                        // outside the popup or the back key dismisses it.
                                        mPopu.setOutsideTouchable(true);
                                        mPopu.setFocusable(true);
                                        mPopu.showAsDropDown(view);
                                    } else {
                                        ToastUtil.shortShow(response.body().getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<YzmBean> call, Throwable t) {
                                ToastUtil.shortShow("请检查网络");
                            }
                        });
                    } else {
                        ToastUtil.shortShow("请先登录");
                        // 缺少参数 跳转到登录界面
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Each outcome callback shows a toast; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {//友盟分享监听
        @Override
        public void onStart(SHARE_MEDIA platform) {
            /*分享开始的回调*/

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.shortShow("分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.shortShow("分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.shortShow("分享取消");
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the root view from SimpleFragment,
        // keeping the Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Sends the grab request for an order id; code 1 and codes other than 2000 show the server
     * message, and code 2000 calls getToken, which logs in again by token and then calls this
     * method with the id field.
     */
    private void qiangdan(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI apis = retrofit.create(MyAPI.class);
        Call<YzmBean> call = apis.customerRobbing(id);
        call.enqueue(new Callback<YzmBean>() {
            @Override
            public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                if (response.body().getCode() == 1) {//开始抢单
                    ToastUtil.shortShow(response.body().getMessage());
                } else if (response.body().getCode() == 2000) {
                    getToken();
                } else {
                    ToastUtil.shortShow(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<YzmBean> call, Throwable t) {
                ToastUtil.shortShow("获取数据异常");
            }
        });
    }

    /**
     * The pages parameter shadows the field. Results are appended to list, so a caller that wants
     * a fresh list must clear it first, as every reset path does. Each call also relabels the
     * three day tabs with the month/day and weekday for today plus 0, 1 and 2 days, shows the
     * spinner and registers this fragment as the refresh listener.
     */
    private void initData(final int pages, String type, String postedTime) {
        tvQiangdanTime1.setText(DateUtil.getmoutianstrMD(0)+" "+DateUtil.getWeek(0));
        tvQiangdanTime2.setText(DateUtil.getmoutianstrMD(1)+" "+DateUtil.getWeek(1));
        tvQiangdanTime3.setText(DateUtil.getmoutianstrMD(2)+" "+DateUtil.getWeek(2));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI apis = retrofit.create(MyAPI.class);
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(this);
        // The page index goes out as a string, so page 0 is sent as "0".
        Call<RobbingAdvertyListBean> call = apis.getRobbingAdvertyList(type, postedTime, Longitude, Latitude, pages + "");
        call.enqueue(new Callback<RobbingAdvertyListBean>() {
            @Override
            public void onResponse(Call<RobbingAdvertyListBean> call, Response<RobbingAdvertyListBean> response) {
                // The spinner stops on any response, successful or not.
                if (refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {//成功
                        // The empty view is chosen only for the first page, so an empty later page
                        // leaves the filled list on screen.
                        if (pages==0) {
                            if (response.body().getData() == null || response.body().getData().size() == 0) {
                                viewQdlb.setVisibility(View.GONE);
                                llKong.setVisibility(View.VISIBLE);
                            } else {
                                viewQdlb.setVisibility(View.VISIBLE);
                                llKong.setVisibility(View.GONE);
                            }
                        }
                        // Rows are appended only when the data is non-null.
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData());
                            robbingAdapter.notifyDataSetChanged();
                        }
                    } else if (response.body().getCode() == 2000) {
                        getToken2();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RobbingAdvertyListBean> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                ToastUtil.shortShow("请检查网络");
                // 该页没有取到，下次加载更多再请求它
                if (pages > 0 && RobbingFragment.this.pages == pages) {
                    RobbingFragment.this.pages--;
                }
            }
        });
    }
    /**
     * 顶部刷新
     */
    @Override
    public void onRefresh(int index) {
        // The index argument is unused; the list restarts from page 0.
        list.clear();
        pages = 0;
        initData(0, TYPE, DAY);
    }
    /**
     * 加载更多
     */
    @Override
    public void onLoad(int index) {
        // The counter rises before the request. The request runs asynchronously, so the scroll
        // goes to the last row already in the adapter, not to the page still loading.
        pages++;
        initData(pages, TYPE, DAY);
        viewQdlb.scrollToPosition(robbingAdapter.getItemCount() - 1);
    }

    //带持久化cookie的OkHttpClient
    public static OkHttpClient ReceivedCookie() {
        // A new client is built on each call, but PersistentCookieJar saves cookies through
        // SharedPrefsCookiePersistor, so cookies set on an earlier response are sent by later
        // clients too.
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)//使用这个方法，自动管理
                .build();
        return okHttpClient;
    }

    /**
     * Logs in with the stored user id and token. On code 1 it stores the returned user name and
     * token id as the new user_id and user_token, then retries qiangdan with the id field. On any
     * other code it shows the message and opens LoginActivity.
     */
    public void getToken() {
        String userid = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call3 = service.cusLoginByToken(userid, token);
        call3.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        // commit writes synchronously, so the new values are stored before the
                        // retry starts.
                        App.editor.commit();
                        qiangdan(id);
                    } else {// 跳转到登录界面
                        ToastUtil.shortShow(response.body().getMessage());
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });
    }
    /**
     * Same token login as getToken, but on success it reloads the first page of the list instead
     * of retrying a grab.
     */
    public void getToken2() {
        String userid = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call3 = service.cusLoginByToken(userid, token);
        call3.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        initData(0, TYPE, DAY);
                    } else {// 跳转到登录界面
                        ToastUtil.shortShow(response.body().getMessage());
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });
    }
    /**
     * Day tabs give the chosen tab the login_login_btn background and reset the others. Sort tabs
     * give the chosen label the noColor text and a visible underline, and set the others to
     * colorHint with hidden underlines. Every case keeps the other filter, clears the list, sets
     * pages to 0 and reloads page 0.
     */
    @OnClick({R.id.ll_day1, R.id.ll_day_2, R.id.ll_day3, R.id.tv_fj, R.id.tv_danjia, R.id.tv_zongjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_day1:
                llDay1.setBackgroundResource(R.drawable.login_login_btn);
                llDay2.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                llDay3.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                // The list is cleared before the reload because initData only appends.
                list.clear();
                DAY = DateUtil.getmoutianMD(0);
                pages = 0;
                initData(0, TYPE, DAY);
                break;
            case R.id.ll_day_2:
                llDay1.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                llDay2.setBackgroundResource(R.drawable.login_login_btn);
                llDay3.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                list.clear();
                DAY = DateUtil.getmoutianMD(1);
                pages = 0;
                initData(0, TYPE, DAY);
                break;
            case R.id.ll_day3:
                llDay1.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                llDay2.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                llDay3.setBackgroundResource(R.drawable.login_login_btn);
                list.clear();
                DAY = DateUtil.getmoutianMD(2);
                pages = 0;
                initData(0, TYPE, DAY);
                break;
            case R.id.tv_fj:
                list.clear();
                tvFj.setTextColor(getResources().getColor(R.color.noColor));
                tvDanjia.setTextColor(getResources().getColor(R.color.colorHint));
                tvZongjia.setTextColor(getResources().getColor(R.color.colorHint));
                ivFujinXian.setVisibility(View.VISIBLE);
                ivDanjiaXian.setVisibility(View.INVISIBLE);
                ivZongjiaXian.setVisibility(View.INVISIBLE);
                TYPE = "distance";
                pages = 0;
                initData(0, TYPE, DAY);
                break;
            case R.id.tv_danjia:
                list.clear();
                tvFj.setTextColor(getResources().getColor(R.color.colorHint));
                tvDanjia.setTextColor(getResources().getColor(R.color.noColor));
                tvZongjia.setTextColor(getResources().getColor(R.color.colorHint));
                ivFujinXian.setVisibility(View.INVISIBLE);
                ivDanjiaXian.setVisibility(View.VISIBLE);
                ivZongjiaXian.setVisibility(View.INVISIBLE);
                TYPE = "hourlyPay";
                pages = 0;
                initData(0, TYPE, DAY);
                break;
            case R.id.tv_zongjia:
                list.clear();
                tvFj.setTextColor(getResources().getColor(R.color.colorHint));
                tvDanjia.setTextColor(getResources().getColor(R.color.colorHint));
                tvZongjia.setTextColor(getResources().getColor(R.color.noColor));
                ivFujinXian.setVisibility(View.INVISIBLE);
                ivDanjiaXian.setVisibility(View.INVISIBLE);
                ivZongjiaXian.setVisibility(View.VISIBLE);
                TYPE = "totalWages";
                pages = 0;
                initData(0, TYPE, DAY);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0; the null check skips loading while initEventAndData
        // has not yet created the list.
        if (list!=null){
            list.clear();
            pages = 0;
            initData(0, TYPE, DAY);
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after it was hidden reloads the list from page 0, the same
        // way as onResume.
        if (!hidden){
            if (list!=null){
                list.clear();
                pages = 0;
                initData(0, TYPE, DAY);
            }
        }
    }
    @Override
    public void onDestroyView() {
        // Only the superclass handling runs here.
        super.onDestroyView();
    }
}
