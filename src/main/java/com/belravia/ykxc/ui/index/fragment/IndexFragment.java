/*
 * Shows the home screen: a banner, three day slots with remaining order counts, a scrolling feed
 * of recent grabs and a list of grab tasks, each filled by its own Retrofit call. initRequest
 * builds the service and starts all four calls. It runs on view creation, on resume, on pull to
 * refresh, when the fragment is shown again and after a token login succeeds. Callbacks write into
 * shared fields (image list, marquee list, task list, adapter), so every rerun clears or replaces
 * them instead of appending. Requests go through an OkHttp client whose cookies persist in shared
 * preferences, and the login state read here lives in App.sp.
 */
package com.belravia.ykxc.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.base.SimpleFragment;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.index.adapter.IndexDdAdapter;
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.belravia.ykxc.ui.my.bean.BannerBean;
import com.belravia.ykxc.ui.my.bean.CustomerAdvertListBean;
import com.belravia.ykxc.ui.my.bean.GetRobbingAdvertyBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.Marquee;
import com.belravia.ykxc.ui.my.bean.NewListBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.activity.DfddActivity;
import com.belravia.ykxc.util.BannerImageLoader;
import com.belravia.ykxc.util.DateUtil;
import com.belravia.ykxc.util.MarqueeView;
import com.belravia.ykxc.util.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IndexFragment extends SimpleFragment implements SwipyRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    SpannableString msp = null;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Reused across reloads; the banner callback clears it before adding the new image URLs.
     */
    List<String> bannerImgList = new ArrayList<>();
    @BindView(R.id.btn_notice_message)
    ImageView btnNoticeMessage;
    List<String> newlist = new ArrayList<>();
    private MyAPI service;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_dw)
    ImageView ivDw;
    @BindView(R.id.layout_home_pager_bar)
    LinearLayout layoutHomePagerBar;
    @BindView(R.id.tv_qiangdan_time1)
    TextView tvQiangdanTime1;
    @BindView(R.id.tv_qiangdan_number1)
    TextView tvQiangdanNumber1;
    @BindView(R.id.tv_qiangdan_time2)
    TextView tvQiangdanTime2;
    @BindView(R.id.tv_qiangdan_number2)
    TextView tvQiangdanNumber2;
    @BindView(R.id.tv_qiangdan_time3)
    TextView tvQiangdanTime3;
    @BindView(R.id.tv_qiangdan_number3)
    TextView tvQiangdanNumber3;
    @BindView(R.id.view_dd)
    RecyclerView viewDd;
    @BindView(R.id.refreshLayout)
    SwipyRefreshLayout refreshLayout;
    @BindView(R.id.ll_ksqd)
    LinearLayout llKsqd;
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    @BindView(R.id.ll_day2)
    LinearLayout llDay2;
    @BindView(R.id.ll_day3)
    LinearLayout llDay3;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    private IndexDdAdapter indexDdAdapter;
    private List<GetRobbingAdvertyBean.DataBean> mgList;
    private List<CustomerAdvertListBean.DataBean> mgList2;
    private Call<GetRobbingAdvertyBean> mg;
    private List<Marquee> list;
    @BindView(R.id.ll_kong)
    LinearLayout llKong;
    /**
     * Layout resource for this fragment; every id bound in onCreateView must exist in it, since
     * each lookup there is required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Binds against the host activity, not this fragment; the fragment's own view fields are bound
     * in onCreateView.
     */
    @Override
    protected void initEventAndData() {
        ButterKnife.bind(getActivity());
    }

    /**
     * Runs after onCreateView has bound the views, which initRequest and the llKsqd listener both
     * need. A click on llKsqd goes to the OnButtonClick set by the host and is dropped if none is
     * set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRequest();
        llKsqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onClick(llKsqd);
                }
            }
        });
    }

    /**
     * Banner and recent-grab calls are kept so that a rerun of initRequest, or onStop, can cancel
     * the one still in flight.
     */
    private Call<BannerBean> call2;
    private Call<NewListBean> call4;

    /**
     * Builds a fresh Retrofit service on every call, then starts the day-slot, banner, recent-grab
     * and task-list requests in that order. Retrofit callbacks run later on the main thread, so
     * the adapter created at the end of this method already exists when the task-list response
     * arrives.
     */
    private void initRequest() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        service = retrofit.create(MyAPI.class);

        // The spinner stays on until the day-slot request answers or fails; the other three
        // requests do not touch it.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(this);
        mg = service.getRobbingAdverty();
        mg.enqueue(new Callback<GetRobbingAdvertyBean>() {
            @Override
            public void onResponse(Call<GetRobbingAdvertyBean> call, Response<GetRobbingAdvertyBean> response) {

                // Any response, even an unsuccessful one, ends the pull-to-refresh spinner.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                // Code 1 counts as success. Entries 0, 1 and 2 are read, so the data list must
                // hold at least three items, one per slot.
                if (response.isSuccessful() && response.body().getCode() == 1) {
                    // For example, an orderCount of 5 in the first entry shows 剩余5单 (5 orders
                    // left) in the first slot.
                    tvQiangdanNumber1.setText("剩余" + response.body().getData().get(0).getOrderCount() + "单");
                    tvQiangdanNumber2.setText("剩余" + response.body().getData().get(1).getOrderCount() + "单");
                    tvQiangdanNumber3.setText("剩余" + response.body().getData().get(2).getOrderCount() + "单");

                    // Day offsets 0, 1 and 2 line the three date labels up with the three count
                    // entries above.
                    tvQiangdanTime1.setText(DateUtil.getmoutianstrMD(0) + " " + DateUtil.getWeek(0));
                    tvQiangdanTime2.setText(DateUtil.getmoutianstrMD(1) + " " + DateUtil.getWeek(1));
                    tvQiangdanTime3.setText(DateUtil.getmoutianstrMD(2) + " " + DateUtil.getWeek(2));
                }


            }

            @Override
            public void onFailure(Call<GetRobbingAdvertyBean> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                ToastUtil.shortShow("请检查网络");
            }
        });
        //获取轮播图（上一次的请求不再要）
        if (call2 != null)
            call2.cancel();
        // Cancelling the previous banner call first keeps an older reply from overwriting a newer
        // one; the empty onFailure makes that cancel silent.
        call2 = service.getCusBanner();
        call2.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                // On an unsuccessful reply or null data, the banner keeps its current images.
                if (!response.isSuccessful() || response.body().getData() == null) {
                } else {
                    // Cleared first so repeated loads replace the URLs rather than append them;
                    // two loads of three images leave three entries, not six.
                    bannerImgList.clear();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        bannerImgList.add(response.body().getData().get(i).getImgurl());
                    }

                    banner.setImages(bannerImgList)
                            .setIndicatorGravity(66)
                            .setBannerStyle(1)
                            .setImageLoader(new BannerImageLoader())
                            .start();
                }

            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {

            }
        });

        //最新抢单滚动
        list = new ArrayList<>();
        // A new marquee list is made on each run and the callback reads the field, so the newest
        // list is the one filled. The previous call is cancelled as for the banner.
        if (call4 != null)
            call4.cancel();
        call4 = service.getRecentlyRobbing();
        call4.enqueue(new Callback<NewListBean>() {
            @Override
            public void onResponse(Call<NewListBean> call, Response<NewListBean> response) {
                // Only a successful response with code 1 fills the marquee; otherwise the feed
                // keeps its last contents.
                if (!response.isSuccessful() || response.body().getCode() != 1) {

                } else {

                    Log.i("最新抢单：", "最新抢单：" + response.body().getMessage());
                    list.clear();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        Marquee marquee = new Marquee();
                        // Head pictures that already start with http (so https too) are used as
                        // is. Any other value, such as a relative path like a/b.png, is appended
                        // to the fixed image host prefix.
                        if (response.body().getData().get(i).getHeadPic().startsWith("http")) {
                            marquee.setImgUrl(response.body().getData().get(i).getHeadPic());
                        } else {
                            marquee.setImgUrl("http://img.example:9010/" + response.body().getData().get(i).getHeadPic());
                        }
                        // Each entry becomes two lines: the nickname followed by a success phrase,
                        // and the merchant name joined to the remark with a hyphen.
                        marquee.setTitle(response.body().getData().get(i).getNickName() + "刚刚抢单成功");
                        marquee.setTitle2(response.body().getData().get(i).getMerName() + "-" + response.body().getData().get(i).getRemark());
                        list.add(marquee);
                    }

                    marqueeView.setImage(true);
                    marqueeView.startWithList(list);
                }

            }

            @Override
            public void onFailure(Call<NewListBean> call, Throwable t) {
                // Cancellation from a rerun or from onStop also lands here; the isCanceled check
                // keeps those cases from showing the network toast.
                if (!call.isCanceled()) {
                    ToastUtil.shortShow("请检查网络");
                }
                Log.i("最新抢单获取数据异常", String.valueOf(t.getMessage()));
            }
        });

        //抢单任务列表
        mgList2 = new ArrayList<>();
        // mgList2 is replaced on each run and handed to the new adapter built below, so the
        // response fills the list that adapter shows. This call is not kept in a field.
        Call<CustomerAdvertListBean> call3 = service.getCustomerAdvertList();
        call3.enqueue(new Callback<CustomerAdvertListBean>() {
            @Override
            public void onResponse(Call<CustomerAdvertListBean> call, Response<CustomerAdvertListBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // An empty list shows the llKong placeholder and hides the RecyclerView; a
                        // non-empty list does the reverse.
                        if (response.body().getData().size() == 0) {
                            llKong.setVisibility(View.VISIBLE);
                            viewDd.setVisibility(View.GONE);
                        } else {
                            llKong.setVisibility(View.GONE);
                            viewDd.setVisibility(View.VISIBLE);
                        }
                        mgList2.clear();
                        mgList2.addAll(response.body().getData());
                        indexDdAdapter.notifyDataSetChanged();
                    } else if (response.body().getCode() == 2000) {
                        getToken();
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerAdvertListBean> call, Throwable t) {
            }
        });

        // Created after the task call is enqueued but before its callback can run, since callbacks
        // wait for this main-thread method to return.
        indexDdAdapter = new IndexDdAdapter(getActivity(), mgList2);
        viewDd.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewDd.setAdapter(indexDdAdapter);
        indexDdAdapter.setOnItemClickListener(new IndexDdAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomerAdvertListBean.DataBean goodsListBeanX) {
                // Both user_id and user_token must be non-empty to count as logged in. A missing
                // preference falls back to the empty string, so if either one is absent the user
                // gets a prompt and is sent to LoginActivity. Logged-in users open DfddActivity.
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    ToastUtil.shortShow("请先登录");
                    startActivity(new Intent(getActivity(),LoginActivity.class));

                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DfddActivity.class);
                    startActivity(intent);
                }

            }
        });
        viewDd.setNestedScrollingEnabled(false);
    }

    /**
     * Pull to refresh reruns every request; the day-slot response turns the spinner off.
     */
    @Override
    public void onRefresh(int direction) {
        initRequest();
    }

    /**
     * Loading more fetches nothing here; it only stops the spinner.
     */
    @Override
    public void onLoad(int direction) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the stored city after one second, or 定位失败 (location failed) when none is stored, then
     * reloads everything. On first display onViewCreated has already run initRequest, so this run
     * cancels that run's banner and marquee calls and reissues all four requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (App.sp.getString("city", "").length() > 0) {
                    tvDw.setText(App.sp.getString("city", ""));
                } else {
                    tvDw.setText("定位失败");
                }

            }
        }, 1000);
        initRequest();

    }

    /**
     * Each call makes a new client, but its cookie jar persists through SharedPreferences on the
     * application instance. Cookies saved through one client are therefore seen by the next and
     * survive restarts.
     */
    public static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }

    //token登录
    public void getToken() {
        // Logs in again with the stored user id and token, after the task list reports code 2000.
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
                if (response.isSuccessful() && response.body().getCode() == 1) {
                    // The returned user name and token replace the stored pair. commit writes
                    // synchronously, so the next initRequest and the login check see the new
                    // values.
                    App.editor.putString("user_id", response.body().getData().getUserName());
                    App.editor.putString("user_token", response.body().getData().getTokenId());
                    App.editor.commit();

                    // The reply can arrive after the fragment is detached; the isAdded check skips
                    // the reload in that case.
                    if (isAdded()) {
                        initRequest();
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Cancels the banner and marquee calls when the fragment stops, so no reply for them is
     * applied afterwards; the marquee failure handler shows no toast for these cancels.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (call2 != null)
            call2.cancel();
        if (call4 != null)
            call4.cancel();
    }

    /**
     * Frees Glide's in-memory image cache each time the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();

        Glide.get(getActivity()).clearMemory();
    }

    /**
     * Lets the host react to a click on llKsqd; the clicked view is passed in.
     */
    public interface OnButtonClick {

        void onClick(View view);
    }

    private OnButtonClick onButtonClick;

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Hide and show transactions do not call onResume, so becoming visible again triggers the
     * reload here instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {//从隐藏到显示
            initRequest();
        }

    }
}
